/*
 * Holds one category record as Gson reads it from JSON, each field taken from the key in its
 * SerializedName annotation. Besides its own id, parent id, icon, shop count, sort and status, a
 * record carries a list of CategoryVO entries, jump fields giving a method, link and target
 * category, and a supported client type.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * Only categoryName is declared non-null; every other field, including the numeric shopCount and
 * jumpMethod, may be null.
 */
data class CategoryRecord(
        @SerializedName("categoryId")
        val categoryId: String?,

        @SerializedName("categoryParentId")
        val categoryParentId: String?,

        @SerializedName("categoryIcon")
        val categoryIcon: String?,

        @SerializedName("shopCount")
        val shopCount: Int?,

        @SerializedName("categoryName")
        val categoryName: String,

        @SerializedName("categorySort")
        val categorySort: String?,

        @SerializedName("categoryStatus")
        val categoryStatus: String?,

        @SerializedName("categoryVOList")
        val categoryVOList: List<CategoryVO>?,

        @SerializedName("jumpMethod")
        val jumpMethod: Int?,

        @SerializedName("jumpLink")
        val jumpLink: String?,

        @SerializedName("jumpCategoryName")
        val jumpCategoryName: String?,

        @SerializedName("jumpCategoryId")
        val jumpCategoryId: String?,

        @SerializedName("jumpCategoryLevel")
        val jumpCategoryLevel: String?,

        @SerializedName("supportClientType")
        val supportClientType: String?
)
