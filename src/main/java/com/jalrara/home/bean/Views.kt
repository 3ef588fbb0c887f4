/*
 * Gson model pairing a CSS string with a list of ViewItem entries.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class Views(
    @SerializedName("css")
    val css: String,
    @SerializedName("list")
    val list: List<ViewItem>
)
