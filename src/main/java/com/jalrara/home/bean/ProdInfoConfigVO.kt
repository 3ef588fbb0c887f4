/*
 * Wraps an optional prod_info_config object whose nested Detail holds four display switches, read
 * from snake_case keys.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

data class ProdInfoConfigVO(
    @SerializedName("prod_info_config")
    val prodInfoConfig: Detail?,
) {
    /**
     * Every flag is Boolean?, so callers must tell null apart from false.
     */
    data class Detail(
        @SerializedName("sales_volume")
        val salesVolume: Boolean?,
        @SerializedName("selling_point_label")
        val sellingPointLabel: Boolean?,
        @SerializedName("supplier_info")
        val supplierInfo: Boolean?,
        @SerializedName("underlined_price")
        val underlinedPrice: Boolean?
    )
}
