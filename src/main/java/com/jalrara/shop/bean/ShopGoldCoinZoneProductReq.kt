/*
 * Carries one required, non-null zone id string for a request.
 */
package com.jalrara.shop.bean

class ShopGoldCoinZoneProductReq(
    val zoneId: String,
)
