/*
 * Gson-mapped parameters for a paged keyword search near given coordinates; by default page 1
 * holds 10 results ordered by distance, and only latitude and longitude have no default.
 */
package com.jalrara.shop.bean

import com.google.gson.annotations.SerializedName

data class FoodEnjoyBody(
    @SerializedName("keyword")
    val keyword: String = "",
    @SerializedName("current")
    val current: Int = 1,
    @SerializedName("size")
    val size: Int = 10,
    @SerializedName("orderBy")
    val orderBy: String = "DISTANCE",
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
