/*
 * Describes a paged coupon-list response that Gson maps from JSON by the @SerializedName keys. The
 * paging counters sit on the outer class, and each coupon is a nested Record inside records. Every
 * property is nullable, so readers must handle absent keys and null list entries.
 */
package com.jalrara.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * current arrives as a String while pages, size and total are Int, so convert current before
 * comparing it with them; maxLimit and orders stay untyped as Any.
 */
data class CouponListResp(
    @SerializedName("countId")
    val countId: String?,
    @SerializedName("current")
    val current: String?,
    @SerializedName("maxLimit")
    val maxLimit: Any?,
    @SerializedName("optimizeCountSql")
    val optimizeCountSql: Boolean?,
    @SerializedName("orders")
    val orders: List<Any?>?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("records")
    val records: List<Record?>?,
    @SerializedName("searchCount")
    val searchCount: Boolean?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * One coupon entry; startTime, endTime and useState stay raw strings, not parsed here.
     */
    data class Record(
        @SerializedName("addTotalPv")
        val addTotalPv: Int?,
        @SerializedName("category")
        val category: String?,
        @SerializedName("couponId")
        val couponId: String?,
        @SerializedName("couponImg")
        val couponImg: String?,
        @SerializedName("couponTitle")
        val couponTitle: String?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("openid")
        val openid: Any?,
        @SerializedName("orderNumber")
        val orderNumber: Any?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("shopId")
        val shopId: String?,
        @SerializedName("shopName")
        val shopName: String?,
        @SerializedName("startTime")
        val startTime: String?,
        @SerializedName("useDesc")
        val useDesc: String?,
        @SerializedName("useState")
        val useState: String?,
        @SerializedName("userId")
        val userId: String?
    )
}
