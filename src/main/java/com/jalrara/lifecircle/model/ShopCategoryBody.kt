package com.jalrara.lifecircle.model

import com.jalrara.baselibs.bean.Pageable

/**
 * current and size satisfy Pageable (a Java interface, whose getters and setters a Kotlin property
 * can't override, so they are written out); location and region fields may stay null.
 */
data class ShopCategoryBody(
    private var current: Int,
    private var size: Int, var latitude:Double?,var longtitude: Double?,var province: String?,var city:String?
) : Pageable {
    override fun getCurrent(): Int = current

    override fun setCurrent(page: Int) {
        current = page
    }

    override fun getSize(): Int = size

    override fun setSize(numsPerPage: Int) {
        size = numsPerPage
    }
}
