/*
 * Gson data model for the home screen's JSON payload, with HomeData as the root and each nested
 * class mirroring one JSON object by the key in its SerializedName. Gson fills these classes by
 * reflection, so there is no parsing code here. Gson does not check Kotlin nullability, so a field
 * declared non-null can still hold null when its key is missing. CoolOffFestival.drawable is the
 * one mutable field, and because it is transient Gson neither reads nor writes it, leaving it for
 * code to set after parsing.
 */
package com.jalrara.home.bean

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * Root object with five top-level blocks, each read from the JSON key named in its annotation.
 */
data class HomeData(
    @SerializedName("position")
    val position: Position,
    @SerializedName("announcement")
    val announcement: Announcement,
    @SerializedName("popup")
    val popup: Popup,
    @SerializedName("brand_float_window")
    val brandFloatWindow: BrandFloatWindow,
    @SerializedName("cool_off_festival")
    val coolOffFestival: CoolOffFestival
) {
    /**
     * Groups the home page sections; only homeActivity is declared nullable, so the
     * "home_activity" key may be absent or null.
     */
    data class Position(
        @SerializedName("index_category_root")
        val indexCategoryRoot: Content, // 顶级栏目
        @SerializedName("index_super_brand_root")
        val indexSuperBrandRoot: Content,
        @SerializedName("index_ace_goods_root")
        val indexAceGoodsRoot: Content,
        @SerializedName("index_recommend_box_root")
        val indexRecommendBoxRoot: RecommendBoxRoot,
        @SerializedName("index_activity_box_root")
        val indexActivityBoxRoot: Content, // 活动位置
        @SerializedName("index_search_goods_info_arr")
        val indexSearchGoodsInfoArr: StringContent, // 默认搜索词等位置
        @SerializedName("home_activity")
        val homeActivity: HomeActivity?
    )

    /**
     * Shape shared by four Position slots: an optional imageUrl plus a list of items.
     */
    data class Content(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("contents")
        val contents: List<ContentItem>
    )

    /**
     * 首页公告信息
     */
    data class Announcement(
        @SerializedName("version")
        val version: String,
        @SerializedName("isShow")
        val isShow: Boolean,
        @SerializedName("text")
        val text: String,
        @SerializedName("imgUrl")
        val imgUrl: String
    )

    /**
     * Same version, isShow, text and imgUrl as Announcement, plus btnUrl and jumpUrl.
     */
    data class Popup(
        @SerializedName("version")
        val version: String,
        @SerializedName("isShow")
        val isShow: Boolean,
        @SerializedName("text")
        val text: String,
        @SerializedName("imgUrl")
        val imgUrl: String,
        @SerializedName("btnUrl")
        val btnUrl: String,
        @SerializedName("jumpUrl")
        val jumpUrl: String
    )

    data class BrandFloatWindow(
        @SerializedName("isShow")
        val isShow: Boolean,// 是否显示
        @SerializedName("imgUrl")
        val imgUrl: String,
        @SerializedName("jumpUrl")
        val jumpUrl: String
    )

    /**
     * 解渴节
     */
    data class CoolOffFestival(
        @SerializedName("bannerIsShow")
        val bannerIsShow: Boolean,// 是否显示
        @SerializedName("bannerImgUrl")
        val bannerImgUrl: String,
        @SerializedName("version")
        val version: String,
        @SerializedName("isShow")
        val isShow: Boolean,
        @SerializedName("imgUrl")
        val imgUrl: String,
        @SerializedName("jumpUrl")
        val jumpUrl: String,
        @Transient
        var drawable: Drawable?
    )

    /***********************************具体的数据实体*********************************************/
    /**
     * 从index_recommend_box_root 字段中
     */
    data class RecommendBoxRoot(
        @SerializedName("autotrophy")
        val autotrophy: Autotrophy,
        @SerializedName("recommendList")
        val recommendList: List<RecommendItem>
    )

    /**
     * Identical in shape to RecommendItem but kept as a separate type for the single autotrophy
     * entry.
     */
    data class Autotrophy(
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("jumpUrl")
        val jumpUrl: String
    )

    data class RecommendItem(
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("jumpUrl")
        val jumpUrl: String
    )

    /**
     * Every field is nullable, so a null isShow must be handled apart from false.
     */
    data class HomeActivity(
        @SerializedName("imgUrl")
        val imgUrl: String?,
        @SerializedName("isShow")
        val isShow: Boolean?,
        @SerializedName("jumpUrl")
        val jumpUrl: String?
    )

    /**
     * Unlike Content, its array holds plain strings rather than objects, and it has no imageUrl.
     */
    data class StringContent(
        @SerializedName("contents")
        val contents: List<String>
    )
}
