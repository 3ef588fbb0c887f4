/*
 * Describes one life-circle tab: id takes one of the ID_ constants below, icon is a drawable
 * resource, and text1 defaults to empty.
 */
package com.jalrara.lifecircle.model

import androidx.annotation.DrawableRes

/**
 * 生活圈Tab 列表 对象
 */
class LifeCircleTabLayoutVO(
    val id: Int,
    @DrawableRes val icon: Int,
    val text1: String = "",
    val text2: String,
) {

    companion object {
        /** 本地商家列表 */
        const val ID_SHOP_LIST = 0

        /** 美团外卖 */
        const val ID_TAKE_AWAY_MEITUAN = 1

        /** 美团团购 */
        const val ID_GROUP_BUYING_MEITUAN = 2

        /** 本应用团购 */
        const val ID_GROUP_BUYING_WOODY = 3
    }
}
