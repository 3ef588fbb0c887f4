package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * @param firstCategoryId 一级分类
 * @param secondCategoryId 二级分类
 * @param thirdCategoryId 三级分类
 * @param distanceLimit 距离限制
 * @param size 每页商家数量
 * @param sort 排序列表
 */
data class ProductInfoReq(
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("firstCategoryId") val firstCategoryId: String? = "",
    @SerializedName("secondCategoryId") val secondCategoryId: String? = "",
    @SerializedName("thirdCategoryId") val thirdCategoryId: String? = "",
    val distanceLimit: Int,
    @SerializedName("activityFlagList") val activityFlagList: List<String> = listOf("GROUPON_SHARE"),

    @Transient val sort: List<String>,
    @Transient val page: Int,
    @Transient val size: Int,
)
