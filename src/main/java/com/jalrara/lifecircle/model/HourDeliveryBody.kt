/*
 * Holds a latitude/longitude pair and city name; all three are required and mutable.
 */
package com.jalrara.lifecircle.model

data class HourDeliveryBody(
    // 纬度坐标
    var lat: Double,
    // 经度坐标
    var lng: Double,
    // 城市名称
    var cityName: String
)
