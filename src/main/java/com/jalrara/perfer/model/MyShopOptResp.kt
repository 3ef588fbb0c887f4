/*
 * Gson model of one page of CmsGoods with its page index, page count, size and total; only records
 * may be null.
 */
package com.jalrara.perfer.model

import com.google.gson.annotations.SerializedName
import com.jalrara.base.business.bean.CmsGoods

data class MyShopOptResp(
    @SerializedName("current")
    val current: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("records")
    val records: List<CmsGoods>?,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int
)
