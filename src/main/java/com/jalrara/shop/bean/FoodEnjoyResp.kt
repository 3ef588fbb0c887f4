/*
 * Gson models for a JSON response listing food products; each Record carries time windows, titles,
 * prices and stock, plus nested Sku variants and ProductItem content lists grouped by string key.
 * Every field is nullable, so keys absent from the JSON are left null instead of failing the
 * parse.
 */
package com.jalrara.shop.bean

import com.google.gson.annotations.SerializedName

/**
 * Wraps the top-level records array, which is null when the JSON omits it, so callers must handle
 * null as well as an empty list.
 */
data class FoodEnjoyResp(
    @SerializedName("records")
    val records: List<Record>?
) {
    /**
     * Times, dates, stock, sale counts and isSoldOut all stay as strings here, while the prices
     * and coin are Double. Any conversion to numbers or flags happens outside this class.
     */
    data class Record(
        @SerializedName("beginTime")
        val beginTime: String?,
        @SerializedName("validBeginDate")
        val validBeginDate: String?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("validEndDate")
        val validEndDate: String?,
        @SerializedName("prodId")
        val prodId: String?,
        @SerializedName("prodName")
        val prodName: String?,
        @SerializedName("productTitle")
        val productTitle: String?,
        @SerializedName("mainTitle")
        val mainTitle: String?,
        @SerializedName("productDesc")
        val productDesc: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("itemStock")
        val itemStock: String?,
        @SerializedName("stockAmount")
        val stockAmount: String?,
        @SerializedName("distance")
        val distance: String?,
        @SerializedName("pic")
        val pic: String?,
        @SerializedName("oriPrice")
        val oriPrice: Double?, // 原价
        @SerializedName("price")
        val price: Double?,
        @SerializedName("coin")
        val coin: Double?,
        @SerializedName("saleAmount")
        val saleAmount: String?,
        @SerializedName("shareText")
        val shareText: String?,
        @SerializedName("isSoldOut")
        val isSoldOut: String?,
        @SerializedName("skuList")
        val skuList: List<Sku>?,
        @SerializedName("productItemsContentMap")
        val productItemsContentMap: Map<String, List<ProductItem>>?
    )

    /**
     * One variant under Record.skuList, with its own prices and stock values kept in the same raw
     * JSON types as Record.
     */
    data class Sku(
        @SerializedName("skuId")
        val skuId: String?,
        @SerializedName("skuName")
        val skuName: String?,
        @SerializedName("oriPrice")
        val oriPrice: Double?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("coin")
        val coin: Double?,
        @SerializedName("saleAmount")
        val saleAmount: String?,
        @SerializedName("stock")
        val stock: String?,
        @SerializedName("singleMax")
        val singleMax: String?
    )

    /**
     * Values inside productItemsContentMap lists. Unlike Record.oriPrice, originPrice here is a
     * String, so the two price fields need different handling.
     */
    data class ProductItem(
        @SerializedName("id")
        val id: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("productItemId")
        val productItemId: String?,
        @SerializedName("contentDesc")
        val contentDesc: String?,
        @SerializedName("numberAndUnit")
        val numberAndUnit: String?,
        @SerializedName("originPrice")
        val originPrice: String?
    )
}
