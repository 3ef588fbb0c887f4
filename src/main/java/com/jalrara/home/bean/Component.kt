/*
 * Gson-mapped, parcelable models for a page built from components: each Component carries an id, a
 * template id and name, and an Info holding style and content fields. Info's list of Items can
 * serve directly as tab entries, and Items nest ChildItems that reuse the same link fields. The
 * companion holds string constants whose comments describe page parts such as navigation bars, the
 * search bar and dividers.
 */
package com.jalrara.home.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jalrara.baselibs.widget.tablayout.CommonTabEntry
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, because JSON keys missing from a payload leave the field null.
 */
@Parcelize
data class Component(
    @SerializedName("id") val id: String?,
    @SerializedName("templateId") val templateId: String?,
    @SerializedName("templateName") val templateName: String?,
    @SerializedName("info") val info: Info?
) : Parcelable {
    /**
     * One shape serves every template, so any field the payload leaves out stays null and callers
     * must null-check each one.
     */
    @Parcelize
    data class Info(
        @SerializedName("textColor") val textColor: String?,
        @SerializedName("bgColor") val bgColor: String?,
        @SerializedName("bkColor") val bkColor: String?,
        @SerializedName("isBglucency") val isBglucency: Boolean?,
        @SerializedName("isTransparent") val isTransparent: Boolean?,
        @SerializedName("iconType") val iconType: String?,
        @SerializedName("isSearchSwiperWords") val isSearchSwiperWords: Boolean?,
        @SerializedName("searchPageId") val searchPageId: String?,
        @SerializedName("rollingWordsId") val rollingWordsId: String?,
        @SerializedName("searchPageName") val searchPageName: String?,
        @SerializedName("rollingWords") val rollingWords: List<String>?,
        @SerializedName("list") val list: List<Item>?,
        @SerializedName("lineHeight") val lineHeight: Int?,
        @SerializedName("text") val text: String?,
        @SerializedName("bkChange") val bkChange: Boolean?,
        @SerializedName("style") val style: String?
    ) : Parcelable

    @Parcelize
    data class Item(
        @SerializedName("id") @get:JvmName("itemId") val id: String?,
        @SerializedName("param") val param: Param?,
        @SerializedName("uriType") val uriType: String?,
        @SerializedName("uriName") val uriName: String?,
        @SerializedName("uri") val uri: String?,
        @SerializedName("clickType") val clickType: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("imgUrl") var imgUrl: String?,
        @SerializedName("children") val children: List<ChildItem>?,
        @SerializedName("bgColor") val bgColor: String?
    ) : CommonTabEntry, Parcelable {
        // CommonTabEntry is a Java interface: its getters are overridden as functions.
        override fun getId(): String? = id

        override fun getTabName(): String? = name

        /**
         * Items supply no icon, selected-icon, tip-icon or tip-text values, only the id and the
         * name.
         */
        override fun getTabIcon(): String? = null
        override fun getTabSelectIcon(): String? = null

        override fun getTabTipIcon(): String? = null

        /**
         * These only forward to the interface's default checks.
         */
        override fun hasShowTabIcon(): Boolean = CommonTabEntry.TabEntryChecks.hasTabContent(this)
        /**
         * Unlike the neighbouring members, this is not an override, so callers must call it on
         * Item directly.
         */
        fun hanShowTips(): Boolean = CommonTabEntry.TabEntryChecks.hasTabTip(this)
        override fun getTabTipText(): String? = null
    }

    @Parcelize
    data class ChildItem(
        @SerializedName("id") val id: String?,
        @SerializedName("param") val param: Param?,
        @SerializedName("uriType") val uriType: String?,
        @SerializedName("uriName") val uriName: String?,
        @SerializedName("uri") val uri: String?,
        @SerializedName("clickType") val clickType: String?,
        @SerializedName("name") val name: String?
    ) : Parcelable

    @Parcelize
    data class Param(
        @SerializedName("id") val id: String?
    ) : Parcelable

    /**
     * NavItem, unlike the other nested types, is not Parcelable, so it cannot be written into a
     * Parcel.
     */
    data class NavItem(
        @SerializedName("order") val order: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("children") val children: List<ChildItem>?
    )

    companion object {
        /*首页导航名称 */
        const val HOME_PAGE_TITLE = "homePageTitle"

        /*子页导航名称*/
        const val SUB_PAGE_TITLE = "subPageTitle"

        /*独立导航栏*/
        const val NAV_SINGLE = "navSingle"

        /*联动导航栏，如各楼层锚点*/
        const val NAV_LINKAGE = "navLinkage"

        /*内容区域*/
        const val CONTENT = "content"

        /*搜索栏*/
        const val SEARCH = "search"

        /*通知栏*/
        const val NOTICE = "notice"

        /*分割线*/
        const val DIVIDER = "divider"
        /**
         * These four constants carry no description comment.
         */
        const val BRAND = "brand"
        const val GOODS = "goods"
        const val ADVERT = "advert"
        const val CUBE = "cube"
    }

}
