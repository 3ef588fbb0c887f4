/*
 * Gson-parsed payment ratio record; the JSON key qrCodeUrl fills qrCodeURL, and absent fields stay
 * null.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

data class ShopPaymentRatio(
    @SerializedName("qrCodeUrl")
    val qrCodeURL: String? = null,
    val ratio: Double? = null,
    val status: String? = null,
    val type: String? = null
)
