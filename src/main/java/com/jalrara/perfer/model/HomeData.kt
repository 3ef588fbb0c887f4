/*
 * Gson model of the home data: the hot-search keywords are a list of strings read from
 * position.index_search_goods_info_arr.contents.
 */
package com.jalrara.perfer.model

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("position")
    val position: Position
){
    data class Position(
        // 热搜关键词
        @SerializedName("index_search_goods_info_arr")
        val indexSearchGoodsInfoArr: StringContent
    )

    data class StringContent(
        @SerializedName("contents")
        val contents: List<String>
    )
}
