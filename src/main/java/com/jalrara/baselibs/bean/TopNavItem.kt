/*
 * Adapts a navigation entry to CommonTabEntry so the tab layout can read its id, name and icons.
 */
package com.jalrara.baselibs.bean

import com.jalrara.baselibs.widget.tablayout.CommonTabEntry

/**
 * One tab of a page's top navigation, naming the section whose content it shows.
 */
data class TopNavItem(
    val sectionId: String?,
    val title: String?,
    val icon: String?,
    val selectIcon: String?
) : CommonTabEntry {
    override fun getId(): String? = sectionId

    override fun getTabName(): String? = title

    override fun getTabIcon(): String? = icon

    override fun getTabSelectIcon(): String? = selectIcon

    /**
     * No tab has tip text or a tip icon.
     */
    override fun getTabTipText(): String? = null

    override fun getTabTipIcon(): String? = null

    /**
     * False for a null or empty icon, so such a tab reports no icon to show.
     */
    override fun hasShowTabIcon(): Boolean = !icon.isNullOrEmpty()
}
