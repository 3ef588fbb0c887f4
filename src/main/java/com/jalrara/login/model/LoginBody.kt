/*
 * Carries a user name and password together as one immutable value.
 */
package com.jalrara.login.model

data class LoginBody(val userName: String, val password: String)
