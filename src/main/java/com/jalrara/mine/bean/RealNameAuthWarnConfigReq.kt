/*
 * Request for the config value named by configKey, sent with the open id under both spellings.
 */
package com.jalrara.mine.bean

class RealNameAuthWarnConfigReq(
    val openId: String = "OPENID_PLACEHOLDER",
    val openid: String = "OPENID_PLACEHOLDER",
    val configKey: String = "REAL_NAME_AUTH_WARN_CONFIG"
)
