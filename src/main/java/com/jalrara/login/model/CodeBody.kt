/*
 * Holds a phone number and a validate string as one immutable value.
 */
package com.jalrara.login.model

data class CodeBody(val phone: String,val validate : String)
