/*
 * Gson-mapped response for a timed sale: the activity's display fields and rules, its products and
 * its time slots. Every field and every list element is nullable, so callers must null-check
 * before use. Prices, stock counts and times arrive as strings, not numbers.
 */
package com.jalrara.shop.bean

import com.google.gson.annotations.SerializedName

data class SekillListResp(
    @SerializedName("activityName")
    val activityName: String?,
    @SerializedName("bannerImage")
    val bannerImage: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("productList")
    val productList: List<Product?>?,
    @SerializedName("ruleExplain")
    val ruleExplain: String?,
    @SerializedName("seckillList")
    val seckillList: List<Seckill?>?,
    @SerializedName("valid")
    val valid: String?
) {
    /**
     * One product entry; the two category names are typed Any?, so Gson fills them with whatever
     * JSON shape arrives, such as a String, or a map for an object.
     */
    data class Product(
        @SerializedName("firstCategoryName")
        val firstCategoryName: Any?,
        @SerializedName("goldCoin")
        val goldCoin: String?,
        @SerializedName("initInvent")
        val initInvent: String?,
        @SerializedName("oriPrice")
        val oriPrice: String?,
        @SerializedName("pic")
        val pic: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("prodId")
        val prodId: String?,
        @SerializedName("prodName")
        val prodName: String?,
        @SerializedName("seckillInvent")
        val seckillInvent: String?,
        @SerializedName("secondCategoryName")
        val secondCategoryName: Any?,
        @SerializedName("skuId")
        val skuId: String?
    )

    /**
     * One time slot; start and end each come as two string fields, plus a nullable showFlag.
     */
    data class Seckill(
        @SerializedName("coinSeckillId")
        val coinSeckillId: String?,
        @SerializedName("coinSeckillNo")
        val coinSeckillNo: String?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("endTimes")
        val endTimes: String?,
        @SerializedName("showFlag")
        val showFlag: Boolean?,
        @SerializedName("startTime")
        val startTime: String?,
        @SerializedName("startTimes")
        val startTimes: String?
    )
}
