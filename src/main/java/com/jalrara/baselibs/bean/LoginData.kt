package com.jalrara.baselibs.bean

/**
 * The tokens a login or registration answers with; [expiresIn] is in seconds.
 */
data class LoginData(
    val accessToken: String,
    val refreshToken: String,
    val isNew: Boolean,
    val expiresIn: Long
)
