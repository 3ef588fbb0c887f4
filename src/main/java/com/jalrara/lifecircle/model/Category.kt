/*
 * Describes a shop category as Gson maps it from JSON, with each field bound to the key named in
 * its SerializedName annotation. Categories nest through subCategoryList, so one parsed category
 * can form a tree of any depth.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * Only pcode and subCategoryList are nullable; level, sort, shopQty, show, valid and deleted are
 * kept as raw integers from the JSON.
 */
data class Category(
        @SerializedName("shopCategoryId")
        val shopCategoryId: String,

        @SerializedName("pid")
        val pid: String,

        @SerializedName("pcode")
        val pcode: String?,

        @SerializedName("categoryCode")
        val categoryCode: String,

        @SerializedName("categoryName")
        val categoryName: String,

        @SerializedName("level")
        val level: Int,

        @SerializedName("sort")
        val sort: Int,

        @SerializedName("shopQty")
        val shopQty: Int,

        @SerializedName("show")
        val show: Int,

        @SerializedName("valid")
        val valid: Int,

        @SerializedName("createTime")
        val createTime: String,

        @SerializedName("updateTime")
        val updateTime: String,

        @SerializedName("deleted")
        val deleted: Int,

        @SerializedName("subCategoryList")
        val subCategoryList: List<Category>?
)
