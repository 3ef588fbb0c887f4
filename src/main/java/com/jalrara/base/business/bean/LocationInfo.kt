/*
 * Holds a location's address parts and two coordinate pairs. Every field is optional, so a partial
 * fix still fits.
 */
package com.jalrara.base.business.bean

/**
 * The user's location: from the device's location service, or an address the user chose in the
 * web pages ([addrId] then names it).
 */
data class LocationInfo(
    val name: String? = null,
    val address: String? = null,
    val area: String? = null,
    val city: String? = null,
    val latitude: Double? = null,
    val wgs84Latitude: Double? = null,
    val longitude: Double? = null,
    val wgs84Longitude: Double? = null,
    val townName: String? = null,
    val province: String? = null,
    val addrId: String? = null
) {
    /**
     * lat and lng read latitude and longitude, never the wgs84 pair.
     */
    val lat: Double? get() = latitude

    val lng: Double? get() = longitude
}
