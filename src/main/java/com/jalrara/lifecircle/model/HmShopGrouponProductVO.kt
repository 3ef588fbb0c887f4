/*
 * Holds one group-buy product as Gson reads it from JSON: sale time window, prices, discount,
 * stock, purchase-limit flag and status, linked to its shop by ID.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null; shopID is
 * read from the key "shopId".
 */
data class HmShopGrouponProductVO(
    // 团购结束时间
    val buyEndTime: String? = null,
    // 团购开始时间
    val buyStartTime: String? = null,
    // 折扣
    val discount: Double? = null,
    // 当前活动是否限购
    val limitFlag: Long? = null,
    // 团购商品封面
    val masterPicture: String? = null,
    // 原价
    val oriPrice: Double? = null,
    // 团购商品ID
    val productId: Long? = null,
    // 团购商品名称
    val productName: String? = null,
    // 团购商品状态
    val productStatus: String? = null,
    // 团购价
    val sellingPrice: Double? = null,
    // 商家ID，当前商品所属的商家ID
    @SerializedName("shopId")
    val shopID: Long? = null,
    // 库存
    val stock: Long? = null
)
