/*
 * Models one banner entry that Gson reads from JSON, with each property bound to the key named in
 * its annotation.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so building one in Kotlin code needs every value.
 */
data class BannerItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("cssType")
    val cssType: Int,
    @SerializedName("css")
    val css: String,
    @SerializedName("sort")
    val sort: Int,

    // ---------- 跳转相关 ----------
    @SerializedName("jumpUrl")
    val jumpUrl: String,          // 跳转地址

    @SerializedName("jumpType")
    val jumpType: Int,

    @SerializedName("jumpParam")
    val jumpParam: String,        // 跳转参数

    @SerializedName("color")
    val color: String
)
