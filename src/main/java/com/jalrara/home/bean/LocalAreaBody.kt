/*
 * Carries a category-visibility flag and a latitude and longitude pair; every field must be
 * supplied.
 */
package com.jalrara.home.bean

data class LocalAreaBody(
    var categoryShow: Boolean,
    var lat: Double,
    var lng: Double,
)
