/*
 * Mutable holder for latitude, longitude and city name, all non-null.
 */
package com.jalrara.home.bean

data class HourDeliveryBody(var lat: Double, var lng: Double, var cityName: String)
