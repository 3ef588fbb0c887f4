/*
 * Accepts only strings of exactly 11 ASCII digits that start with 1.
 */
package com.jalrara.baselibs.utils

/**
 * 手机号验证
 */
object PhoneValidator {

    fun isValidMobile(mobile: String): Boolean {
        return Regex("^1[0-9]{10}$").matches(mobile)
    }
}
