/*
 * Groups a list of BannerItem entries with a shared css string, mapped from JSON by Gson.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("css")
    val css: String,
    @SerializedName("list")
    val list: List<BannerItem>
)
