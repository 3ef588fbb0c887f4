/*
 * Gson maps this response of a user's account figures; every field is nullable and amounts arrive
 * as strings, so callers must null-check and parse them.
 */
package com.jalrara.mine.bean

import com.google.gson.annotations.SerializedName

data class UserAccountResp(
    @SerializedName("accountBizIds") val accountBizIds: List<String>?,
    @SerializedName("availableChiobeans") val availableChiobeans: String?,
    @SerializedName("availableCoin") val availableCoin: String?,
    @SerializedName("cumulativeChiobeans") val cumulativeChiobeans: String?,
    @SerializedName("ineffectiveChiobeans") val ineffectiveChiobeans: String?,
    @SerializedName("pv") val pv: String?
)
