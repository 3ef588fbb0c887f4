/*
 * Models a paged CMS product response for Gson: page count, total and records, each record holding
 * an optional image card, product card and type.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName
import com.jalrara.base.business.bean.CmsGoods

data class CmsPageProductResp(
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("records")
    val records: MutableList<Record>?,
    @SerializedName("total")
    val total: Int?
) {
data class Record(
    @SerializedName("imgCard")
    val imgCard: ImgCard?,
    @SerializedName("productCard")
    val productCard: CmsGoods?,
    @SerializedName("type")
    val type: Int?
)

/**
 * Groups images under one order value; the image list is mutable and may be null.
 */
data class ImgCard(
    val order: Int?,
    val imgs: MutableList<Img>?
)

data class Img(
    val id: String?,
    val uriType: String?,
    val uriName: String?,
    val uri: String?,
    val clickType: String?,
    val imgUrl: String?,
    val order: String,
    val bgColor: String,
    val param: Param?
)

data class Param(
    val id: String?,
)
}
