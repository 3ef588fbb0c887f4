/*
 * Gson fills these nullable fields from the beCanLogout, desc and msg keys; missing keys leave
 * null.
 */
package com.jalrara.mine.bean

import com.google.gson.annotations.SerializedName

data class CanBeLogoutResp(@SerializedName("beCanLogout") val beCanLogout: Boolean?,@SerializedName("desc") val desc: String?,@SerializedName("msg") val msg: String?)
