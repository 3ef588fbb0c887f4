/*
 * Gson-mapped image metadata: color model, format, width, height and size, each nullable so absent
 * keys give null.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class QiniuImageInfo(
    @SerializedName("colorModel")
    val colorModel: String?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("width")
    val width: Int?
)
