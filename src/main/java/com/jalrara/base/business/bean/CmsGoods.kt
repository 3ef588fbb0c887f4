/*
 * Describes a goods record received as JSON, which Gson maps onto an immutable data class with
 * three nested value types. Every property is nullable, so a key that is absent or sent as null
 * becomes null instead of failing the parse. Prices and identifiers stay as String and are not
 * converted here, while loosely typed keys are held as Any?.
 */
package com.jalrara.base.business.bean

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson may build it without running the Kotlin
 * constructor. Because of that, nullable types are the only guard against missing keys, and
 * callers must null-check each property. An Any? property holds whatever Gson's default mapping
 * gives for that JSON value, such as a Double for a number or a map for an object, so it needs a
 * type check before use.
 */
data class CmsGoods(
    @SerializedName("activityFlags") val activityFlags: Any?,
    @SerializedName("activitySort") val activitySort: Int?,
    @SerializedName("actualSoldNum") val actualSoldNum: Int?,
    @SerializedName("akcActivityId") val akcActivityId: Any?,
    @SerializedName("akcDefaultSort") val akcDefaultSort: Any?,
    @SerializedName("akcNewSort") val akcNewSort: Any?,
    @SerializedName("buyingPointTags") val buyingPointTags: String?,
    @SerializedName("jdLogisticsType") val jdLogisticsType: String?,
    @SerializedName("cmsCornerMarkInfoList") val cmsCornerMarkInfoList: List<CmsCornerMarkInfo?>?,
    @SerializedName("cmsCornerMarkUseShowList") val cmsCornerMarkUseShowList: Any?,
    @SerializedName("costPrice") val costPrice: String?,
    @SerializedName("deliveryType") val deliveryType: String?,
    @SerializedName("firstPlatCategoryName") val firstPlatCategoryName: String?,
    @SerializedName("gainPv") val gainPv: String?,
    @SerializedName("goldCoin") val goldCoin: String?,
    @SerializedName("highestAvailableChiobeans") val highestAvailableChiobeans: Any?,
    @SerializedName("homeDisplay") val homeDisplay: String?,
    @SerializedName("maxOutInfo") val maxOutInfo: List<MaxOutInfo?>?,
    @SerializedName("maxPrice") val maxPrice: String?,
    @SerializedName("minPrice") val minPrice: String?,
    @SerializedName("mold") val mold: Int?,
    @SerializedName("oriPrice") val oriPrice: String?,
    @SerializedName("pic") val pic: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("prodGlobalConfigVO") val prodGlobalConfigVO: ProdGlobalConfigVO?,
    @SerializedName("prodId") val prodId: String?,
    @SerializedName("prodName") val prodName: String?,
    @SerializedName("prodSource") val prodSource: Int?,
    @SerializedName("promoType") val promoType: String?,
    @SerializedName("promoTypeDesc") val promoTypeDesc: Any?,
    @SerializedName("properties") val properties: Any?,
    @SerializedName("rankName") val rankName: String?,
    @SerializedName("rankSort") val rankSort: String?,
    @SerializedName("secondPlatCategoryName") val secondPlatCategoryName: String?,
    @SerializedName("shopId") val shopId: String?,
    @SerializedName("shopLogo") val shopLogo: Any?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("soldNum") val soldNum: Int?,
    @SerializedName("supplierIcon") val supplierIcon: Any?,
    @SerializedName("supplierId") val supplierId: Any?,
    @SerializedName("supplierName") val supplierName: Any?,
    @SerializedName("thirdBrandId") val thirdBrandId: Any?,
    @SerializedName("thirdBrandLogoUrl") val thirdBrandLogoUrl: Any?,
    @SerializedName("thirdBrandName") val thirdBrandName: Any?,
    @SerializedName("thirdProductCategorySearchCode") val thirdProductCategorySearchCode: Any?,
    @SerializedName("totalStocks") val totalStocks: Int?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("variety") val variety: Boolean?,
    @SerializedName("waterSoldNum") val waterSoldNum: Int?,
    @SerializedName("zoneId") val zoneId: String?,
) {
    // One entry of cmsCornerMarkInfoList. The list allows null elements, so an entry may itself be
    // null as well as any of its three strings.
    data class CmsCornerMarkInfo(
        @SerializedName("cornerMarkImg") val cornerMarkImg: String?,
        @SerializedName("cornerMarkName") val cornerMarkName: String?,
        @SerializedName("useType") val useType: String?,
    )

    // Without @SerializedName, these properties bind to the keys max, out and url under Gson's
    // default field naming, so renaming a property stops it from being filled.
    data class MaxOutInfo(
        val max: String?,
        val out: String?,
        val url: String?,
    )

    // Maps the prodGlobalConfigVO object. configJsonValue is kept as a raw string, so any JSON
    // inside it is not parsed here.
    data class ProdGlobalConfigVO(
        @SerializedName("configJsonValue") val configJsonValue: String?,
        @SerializedName("configName") val configName: String?,
        @SerializedName("id") val id: String?,
    )
}
