/*
 * Gson-mapped user profile response with a nested promoter object. Every field is nullable, so a
 * key missing from the JSON leaves that property null instead of failing the parse.
 */
package com.jalrara.base.business.bean

import com.google.gson.annotations.SerializedName

/**
 * status is the only numeric field. sex, userType and the time fields stay raw strings, so callers
 * must parse or compare them themselves.
 */
data class UserInfoResp(
    @SerializedName("accountBizId")
    val accountBizId: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("myRegisterTime")
    val myRegisterTime: String?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("parentNickName")
    val parentNickName: String?,
    @SerializedName("parentPic")
    val parentPic: String?,
    @SerializedName("pic")
    val pic: String?,
    @SerializedName("promoter")
    val promoter: Promoter?,
    @SerializedName("sex")
    val sex: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userMobile")
    val userMobile: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userType")
    val userType: String?
) {
    data class Promoter(
        @SerializedName("promoter")
        val promoter: String?,
        @SerializedName("promoterMobile")
        val promoterMobile: String?,
        @SerializedName("promoterNickName")
        val promoterNickName: String?
    )
}
