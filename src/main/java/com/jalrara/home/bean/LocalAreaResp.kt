/*
 * Maps a response through @SerializedName keys to a supplier id, a list of categories and one
 * activity record, with nested types for each.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class LocalAreaResp(
    @SerializedName("supplierId")
    val supplierId: String,
    @SerializedName("categoryList")
    val categoryList: List<Category>,
    @SerializedName("maxOutActivityInfo")
    val maxOutActivityInfo: MaxOutActivityInfo,
) {
    /**
     * Only picId may be null; pic, categoryName and categoryId are declared non-null.
     */
    data class Category(
        @SerializedName("pic")
        val pic: String,
        @SerializedName("categoryName")
        val categoryName: String,
        @SerializedName("categoryId")
        val categoryId: String,
        @SerializedName("picId")
        val picId: String?,
    )

    /**
     * isOpen is a plain Boolean, while activityPic may be null.
     */
    data class MaxOutActivityInfo(
        @SerializedName("activityFlag")
        val activityFlag: String,
        @SerializedName("isOpen")
        val isOpen: Boolean,
        @SerializedName("activityPic")
        val activityPic: String?,
    )
}
