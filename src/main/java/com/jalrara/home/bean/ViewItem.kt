/*
 * Gson model for one titled entry, holding main and sub titles with their CSS strings, a data type
 * and id, and a sort value.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

/**
 * zoneCards is typed Any?, so Gson fills it with its generic map, list or number types.
 */
data class ViewItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("mainTitle")
    val mainTitle: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("mainTitleCss")
    val mainTitleCss: String,
    @SerializedName("subTitleCss")
    val subTitleCss: String,
    @SerializedName("dataType")
    val dataType: Int,
    @SerializedName("dataId")
    val dataId: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("zoneCards")
    val zoneCards: Any?
)
