/*
 * Gson maps the JSON "records" array onto the records list.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

data class ShopCategory(
        @SerializedName("records")
        val records: List<CategoryRecord>,
)
