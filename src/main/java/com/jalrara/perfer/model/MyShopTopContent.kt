/*
 * Gson model for the top of the shop screen: the nav items plus four section objects, each read
 * from its snake_case JSON key.
 */
package com.jalrara.perfer.model

import com.google.gson.annotations.SerializedName
import com.jalrara.baselibs.bean.TopNavItem

data class MyShopTopContent(
    // 购组介绍列表
    val topNavList:List<TopNavItem>,
    // 优选专区商品
    @SerializedName("optimization_prefecture_root")
    val optimizationPrefectureRoot:OptimizationPrefectureRoot,
    // hapi爆品妙购专区
    @SerializedName("optimization_prefecture_else_root")
    val optimizationPrefectureElseRoot:OptimizationPrefectureElseRoot,
    // 爆品活动专区
    @SerializedName("explosive_activity_info")
    val explosiveActivityInfo:ExplosiveActivityInfo,
    // 居家必备
    @SerializedName("family_must_info")
    val familyMustInfo:FamilyMustInfo
)
