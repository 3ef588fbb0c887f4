/*
 * Binds the JSON keys banners, views and notice to non-null properties via Gson.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class HomeBanner(
    @SerializedName("banners")
    val banners: Banners,
    @SerializedName("views")
    val views: Views,
    @SerializedName("notice")
    val notice: String,
)
