/*
 * Shop location and category; categoryId defaults to an empty string, while distanceLimit is
 * required.
 */
package com.jalrara.lifecircle.model

data class ShopInfo(
        val latitude: Double?,
        val longitude: Double?,
        val categoryId:String?="",
        val distanceLimit: Int,
)
