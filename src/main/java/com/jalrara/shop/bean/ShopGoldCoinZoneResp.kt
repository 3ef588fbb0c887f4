/*
 * Describes a zone; only zoneId is required and every other field, counts and prices included, is
 * a nullable string, while @Parcelize generates the Parcelable code.
 */
package com.jalrara.shop.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopGoldCoinZoneResp(
    val zoneId: String,
    val zoneIntro: String?,
    val zoneName: String?,
    val zoneSort: String?,
    val fillerProduct: String?,
    val stockLimit: String?,
    val createTime: String?,
    val updateTime: String?,
    val productCount: String?,
    val minPrice: String?,
    val maxPrice: String?,
) : Parcelable {

}
