package com.jalrara.lifecircle.model

import com.jalrara.baselibs.bean.Pageable

/**
 * current and size satisfy Pageable; location and region fields may stay null.
 */
data class ShopCategoryBody(
    override var current: Int,
    override var size: Int, var latitude:Double?,var longtitude: Double?,var province: String?,var city:String?
) : Pageable
