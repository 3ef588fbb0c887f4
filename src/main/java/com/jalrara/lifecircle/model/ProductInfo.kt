/*
 * Product record whose IDs, keyword and coordinates are all required; the activity flag list is a
 * val but can still be changed in place.
 */
package com.jalrara.lifecircle.model

data class ProductInfo(
        val activityFlagList: MutableList<String>,
        val firstCategoryID: Long,
        val keyword: String,
        val latitude: Double,
        val longitude: Double,
        val secondCategoryID: Long,
        val shopID: Long,
)
