package com.jalrara.base.business.bean

/**
 * A request to put [count] of a product's SKU into the user's cart.
 */
data class AddToCartReq(
    val skuId: String,
    val count: Int,
    val prodId: String
)
