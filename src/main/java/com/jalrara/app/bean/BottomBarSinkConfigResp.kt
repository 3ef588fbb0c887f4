/*
 * Gson-mapped types for a bottom-bar theme: the outer class holds the theme's version, archive,
 * time window and md5, and the nested classes describe the page background, tab bar and tab items.
 */
package com.jalrara.app.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null and must be checked before
 * use.
 */
class BottomBarSinkConfigResp(
    @SerializedName("version")
    val version: String?,
    @SerializedName("theme_id")
    val themeId: String?,
    @SerializedName("theme_zip")
    val themeZip: String?,
    @SerializedName("start_time")
    val startTime:Long?,
    @SerializedName("end_time")
    val endTime:Long?,
    @SerializedName("md5")
    val md5:String?
) {

    /**
     * No field of the outer response holds this type.
     */
    data class Detail (
        @SerializedName("homeBgColor")
        val homeBgColor: String?,// 页面主题背景色
        @SerializedName("tabBar")
        val tabBar:TabBar?
    )

    data class TabBar (
        @SerializedName("bgImgName")
        val bgImgName: String?,
        @SerializedName("bgColor")
        val bgColor: String?,  //背景色
        @SerializedName("items")
        val items: List<DetailItem>?
    )

    /**
     * Gson sets fields by reflection, so the non-null name and uri can still end up null if the
     * JSON lacks them.
     */
    data class DetailItem (
        @SerializedName("normalIcon")
        val normalIcon: String?,
        @SerializedName("normalIconType")
        val normalIconType: String?,
        @SerializedName("normalTextColor")
        val normalTextColor: String?,
        @SerializedName("selectedIcon")
        val selectedIcon: String?,
        @SerializedName("selectedIconType")
        val selectedIconType: String?,
        @SerializedName("selectedTextColor")
        val selectedTextColor: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("uri")
        val uri: String,
    )
}
