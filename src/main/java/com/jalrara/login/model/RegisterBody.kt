/*
 * Groups registration fields; token, nickname and user name may be null, both passwords may not.
 */
package com.jalrara.login.model

data class RegisterBody(val token: String?,val nickname : String?,val userName : String?,val password: String, val reTryPassword: String)
