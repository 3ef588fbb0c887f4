/*
 * Gson binds each property to the JSON key named in its SerializedName, giving four Int counters
 * plus a nullable list of nested Record items.
 */
package com.jalrara.shop.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection without honoring Kotlin nullability, so an absent counter reads
 * as 0 and records may be null; check before iterating.
 */
data class ShopgoldCoinZoneProductResp(
    @SerializedName("current")
    val current: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("records")
    val records: List<Record>?,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int,
) {
    /**
     * Every field, prices, stock and limits included, is a nullable string, so numeric use needs
     * parsing and a null check.
     */
    data class Record(
        @SerializedName("amountPrice")
        val amountPrice: String?,
        @SerializedName("buyingPointTags")
        val buyingPointTags: String?,
        @SerializedName("coinPrice")
        val coinPrice: String?,
        @SerializedName("costPrice")
        val costPrice: String?,
        @SerializedName("oriPrice")
        val oriPrice: String?,
        @SerializedName("prodSource")
        val prodSource: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("productName")
        val productName: String?,
        @SerializedName("productPic")
        val productPic: String?,
        @SerializedName("purchaseLimit")
        val purchaseLimit: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("stock")
        val stock: String?,
        @SerializedName("thirdProductId")
        val thirdProductId: String?,
        @SerializedName("totalStocks")
        val totalStocks: String?,
        @SerializedName("zoneId")
        val zoneId: String?,
    )
}
