/*
 * Bundles a phone number and a code for code-based login requests.
 */
package com.jalrara.login.model

data class CodeLoginBody(val phone: String,val code : String)
