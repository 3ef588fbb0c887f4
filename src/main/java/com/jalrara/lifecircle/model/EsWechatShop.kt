/*
 * Holds one shop record, apparently parsed from JSON by Gson, with location, contact, rating, open
 * state, groupon products, payment ratios and supply types. Every property is nullable and
 * defaults to null, except open, which defaults to false.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so keys missing from the JSON keep these defaults. Properties without a
 * SerializedName annotation are matched by their exact Kotlin name, so renaming one changes the
 * JSON key it reads.
 */
data class EsWechatShop(
    val allDay: Long?=null,
    val allTime: Long?=null,
    val area: String?=null,
    @SerializedName("categoryId")
    val categoryID: Long?=null,
    val city: String?=null,
    val createTime: String? =null,
    val dayRange: String?=null,
    val distance: Double?=null,
    val distanceUnit: String? =null,
    val email: String?=null,
    val enable: Boolean?=null,
    val evaluateScore: Double?=null,
    val fansConcern: String?=null,
    @SerializedName("fansPvRate")
    val fansPvRate: Double?=null,
    val grouponProductVOS: List<HmShopGrouponProductVO?>?=null,
    val intro: String?=null,
    @SerializedName("memberPvRate")
    val memberPVRate: Double?=null,
    val mobileBackgroundPic: ShopBg?=null,
    val open: Boolean=false,
    val pcBackgroundPic: ShopBg?=null,
    val property: Long?=null,
    val province: String?=null,
    val pvRate: Double?=null,
    val pvRatio: Double?=null,
    val sameCityFlag: Boolean?=null,
    val selfMentionFlag: Boolean?=null,
    val shopAddress: String?=null,
    @SerializedName("shopId")
    val shopID: Long?=null,
    val shopLat: String?=null,
    val shopLng: String?=null,
    val shopLogo: String?=null,
    val shopName: String?=null,
    val shopNumber: String?=null,
    val shopPaymentRatios: List<ShopPaymentRatio>?=null,
    val shopStatus: String?=null,
    val shopType: String?=null,
    val sort:Long?=null,
    val supplier:Boolean?=null,
    val supplyType: String?=null,
    val supplyUnionTypeList: List<SupplyUnionType>?=null,
    val tel: String? =null,
    val timeRange: String? =null,
)
