/*
 * Maps one category from JSON through Gson field names and exposes it as a tab entry labelled with
 * displayName. It supplies no icons or tip text, and reports sortOrder rather than the category id
 * as its entry id.
 */
package com.jalrara.perfer.model

import com.google.gson.annotations.SerializedName
import com.jalrara.baselibs.widget.tablayout.CommonTabEntry

data class Category(
    @SerializedName(value = "id")
    val categoryId: String,
    @SerializedName(value = "sectionId")
    val sectionId: String,
    @SerializedName(value = "displayName")
    val displayName: String,
    @SerializedName(value = "sortOrder")
    val sortOrder: String,
    @SerializedName(value = "status")
    val status: Int,
    @SerializedName(value = "statusName")
    val statusName: String,
    @SerializedName(value = "productCount")
    val productCount: Any?
) : CommonTabEntry {

    override fun getTabName(): String? {
        return displayName
    }

    /**
     * The icon, selected icon, tip text and tip icon getters all return null.
     */
    override fun getTabIcon(): String? {
        return null
    }

    override fun getTabSelectIcon(): String? {
        return null
    }

    override fun getTabTipText(): String? {
        return null
    }

    override fun getTabTipIcon(): String? {
        return null
    }

    override fun hasShowTabIcon(): Boolean = CommonTabEntry.TabEntryChecks.hasTabContent(this)

    /**
     * Two categories with the same sortOrder therefore report the same id.
     */
    override fun getId(): String? {
        return sortOrder
    }
}
