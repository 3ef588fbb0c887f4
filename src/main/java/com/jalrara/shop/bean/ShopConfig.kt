package com.jalrara.shop.bean

/**
 * Holds both banner lists, menus, KfcMdl entries, the category names and the activity image; all
 * lists are mutable and non-null, so callers can edit them in place.
 */
class ShopConfig(
    val banners: MutableList<Banner>,
    val banners2: MutableList<Banner>,
    val menus: MutableList<Menu>,
    val kfcMdls: MutableList<KfcMdl>,
    val categoryNames: MutableList<String>,
    val activityBanner: ActivityBanner?
) {

    class Banner(
        val imgUrl: String, val bgColor: String?, val urlPath: String?,
        val jumpUrl: String? = ""
    )

    class Menu(val id: String, val icon: String, val name: String, val urlPath: String?)

    class KfcMdl(val key: String, val name: String, val pic: String, val gif: List<KfcMdlGif>)

    class KfcMdlGif(val title: String, val imageUrl: String)

    class ActivityBanner(val url: String)
}
