/*
 * Maps a banner response parsed with Gson: a list of banner items plus three optional Config
 * blocks read from separate JSON keys, all sharing one shape.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

data class CycleBanner(
    @SerializedName("data")
    val datas: List<ItemData>,
    @SerializedName("rx_config")
    val rxConfig:Config?,
    @SerializedName("ct_config")
    val ctConfig:Config?,
    @SerializedName("xbk_config")
    val xbkConfig:Config?
) {
    data class Config(
        @SerializedName("popImgUrl")
        val popImgUrl:String?,
        @SerializedName("serverState")
        val serverState:String?,
    )

    /**
     * Every field is a nullable string, so a JSON key that is absent leaves that field null.
     */
    data class ItemData(
        @SerializedName("imgUrl")
        val imgUrl: String?, // 图片地址
        @SerializedName("bgColor")
        val bgColor: String?, // 背景色
        @SerializedName("type")
        val type: String?, // 类型
        @SerializedName("jumpUrl")
        val jumpUrl: String?, // 跳转地址
        @SerializedName("name")
        val name: String?
    )
}
