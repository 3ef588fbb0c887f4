/*
 * Gson-mapped settings for one shop tab: id and name, integer switches for search and the banner
 * carousel, the banner scroll interval, and its categories and banners.
 */
package com.jalrara.perfer.model

import com.google.gson.annotations.SerializedName

data class ShopTabData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("searchEnabled")
    val searchEnabled: Int,
    @SerializedName("bannerCarouselEnabled")
    val bannerCarouselEnabled: Int,
    @SerializedName("bannerScrollInterval")
    val bannerScrollInterval: Int,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("banners")
    val banners: List<Any>
)
