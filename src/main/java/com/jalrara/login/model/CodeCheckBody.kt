/*
 * Pairs a phone number with a code string in an immutable value.
 */
package com.jalrara.login.model

data class CodeCheckBody(val phone: String,val code : String)
