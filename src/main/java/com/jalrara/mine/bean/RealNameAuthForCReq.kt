/*
 * Request body sending the open id under both key spellings, openId and openid.
 */
package com.jalrara.mine.bean

class RealNameAuthForCReq(val openId: String = "OPENID_PLACEHOLDER",
                          val openid: String = "OPENID_PLACEHOLDER")
