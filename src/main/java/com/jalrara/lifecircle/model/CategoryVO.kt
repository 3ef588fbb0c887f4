/*
 * Maps one JSON category node with Gson; categoryVOList nests child nodes of the same type, so one
 * response yields a whole category tree.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * Only categoryName is declared non-null; the child list and each entry in it may be null.
 */
data class CategoryVO(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("categoryParentId")
    val categoryParentId: String?,
    @SerializedName("categoryIcon")
    val categoryIcon: String?,
    @SerializedName("shopCount")
    val shopCount: Int?,
    @SerializedName("categoryName")
    val categoryName: String, // 类目名称
    @SerializedName("categorySort")
    val categorySort: String?,
    @SerializedName("categoryStatus")
    val categoryStatus: String?,
    @SerializedName("categoryVOList")
    val categoryVOList: List<CategoryVO?>?,
    @SerializedName("jumpMethod")
    val jumpMethod: Int?,
    @SerializedName("jumpLink")
    val jumpLink: String?
)
