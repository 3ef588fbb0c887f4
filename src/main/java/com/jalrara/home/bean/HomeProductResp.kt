/*
 * Models a paged product listing read by Gson: the outer object carries page and total counts, and
 * each record may wrap one product card with shop, price and image fields.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class HomeProductResp(
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("records")
    val records: List<Record>?
) {
    /**
     * Pairs an integer type with an optional product card, so readers must check the card for null
     * before using it.
     */
    data class Record(
        @SerializedName("type")
        val type: Int?,
        @SerializedName("productCard")
        val productCard: ProductCard?
    )

    /**
     * Prices and gainPv arrive as Double, while highestAvailableChiobeans stays a String and needs
     * parsing before any arithmetic.
     */
    data class ProductCard(
        @SerializedName("prodId")
        val prodId: String?,
        @SerializedName("shopId")
        val shopId: String?,
        @SerializedName("shopName")
        val shopName: String?,
        @SerializedName("shopLogo")
        val shopLogo: String?,
        @SerializedName("prodName")
        val prodName: String?,
        @SerializedName("properties")
        val properties: String?,
        @SerializedName("variety")
        val variety: Boolean?,
        @SerializedName("skuId")
        val skuId: String?,
        @SerializedName("gainPv")
        val gainPv: Double?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("costPrice")
        val costPrice: Double?,
        @SerializedName("pic")
        val pic: String?,
        @SerializedName("oriPrice")
        val oriPrice: Double?,
        @SerializedName("highestAvailableChiobeans")
        val highestAvailableChiobeans: String?
    )
}
