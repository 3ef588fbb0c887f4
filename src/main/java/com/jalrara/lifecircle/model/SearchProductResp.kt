/*
 * Holds one page of product search results as Gson decodes it from JSON. The outer class carries
 * paging counters and a list of Record items, each describing one product with its shop,
 * categories, prices, sale and use windows, and stock. Each @SerializedName key must match the
 * JSON key exactly, so renaming a Kotlin property leaves decoding intact, while editing a key
 * string silently leaves that property null. All properties are nullable because Gson fills them
 * by reflection and leaves absent keys null instead of failing, so callers must null-check every
 * value, including entries inside records.
 */
package com.jalrara.lifecircle.model

import com.google.gson.annotations.SerializedName

/**
 * The paging counters current, pages, size and total are typed String?. A JSON number such as 3
 * arrives as "3" and must be parsed before any arithmetic. The records list may itself be null or
 * hold null entries; it is an empty list only when the server sends [] for that key.
 */
data class SearchProductResp(
        @SerializedName("current")
        val current: String?,
        @SerializedName("pages")
        val pages: String?,
        @SerializedName("records")
        val records: List<Record?>?,
        @SerializedName("size")
        val size: String?,
        @SerializedName("total")
        val total: String?
) {
        /**
         * Fields typed Any? receive Gson's generic mapping: a JSON object becomes a map, an array
         * becomes a list and a number becomes a Double, so callers must check and cast them before
         * use. Prices, distance, stock and sold counts are strings to parse. createUserId is the
         * only Long here, so a non-numeric value under that key makes decoding of the whole
         * response fail. flashSaleFlag and soldOutFlag are the only Booleans.
         */
        data class Record(
                @SerializedName("afterUseDay")
                val afterUseDay: String?,
                @SerializedName("appointmentDay")
                val appointmentDay: String?,
                @SerializedName("appointmentType")
                val appointmentType: String?,
                @SerializedName("auditStatus")
                val auditStatus: String?,
                @SerializedName("buyEndTime")
                val buyEndTime: String?,
                @SerializedName("buyStartTime")
                val buyStartTime: String?,
                @SerializedName("canUseTimeType")
                val canUseTimeType: String?,
                @SerializedName("createTime")
                val createTime: String?,
                @SerializedName("createUserId")
                val createUserId: Long?,
                @SerializedName("discount")
                val discount: String?,
                @SerializedName("distance")
                val distance: String?,
                @SerializedName("distanceUnit")
                val distanceUnit: String?,
                @SerializedName("evaluateScore")
                val evaluateScore: String?,
                @SerializedName("firstCategoryId")
                val firstCategoryId: String?,
                @SerializedName("firstCategoryName")
                val firstCategoryName: String?,
                @SerializedName("flashSaleFlag")
                val flashSaleFlag: Boolean?,
                @SerializedName("grouponProductSkuVOS")
                val grouponProductSkuVOS: Any?,
                @SerializedName("grouponProductTimeVOS")
                val grouponProductTimeVOS: Any?,
                @SerializedName("images")
                val images: Any?,
                @SerializedName("introduceImages")
                val introduceImages: Any?,
                @SerializedName("limitFlag")
                val limitFlag: String?,
                @SerializedName("lockStock")
                val lockStock: Any?,
                @SerializedName("masterPicture")
                val masterPicture: String?,
                @SerializedName("oriPrice")
                val oriPrice: String?,
                @SerializedName("productId")
                val productId: String?,
                @SerializedName("productName")
                val productName: String?,
                @SerializedName("productStatus")
                val productStatus: String?,
                @SerializedName("pvRate")
                val pvRate: String?,
                @SerializedName("secondCategoryId")
                val secondCategoryId: String?,
                @SerializedName("secondCategoryName")
                val secondCategoryName: String?,
                @SerializedName("sellingPrice")
                val sellingPrice: String?,
                @SerializedName("shopAddress")
                val shopAddress: String?,
                @SerializedName("shopId")
                val shopId: String?,
                @SerializedName("shopLevel")
                val shopLevel: String?,
                @SerializedName("shopLevelSort")
                val shopLevelSort: String?,
                @SerializedName("shopLocation")
                val shopLocation: String?,
                @SerializedName("shopName")
                val shopName: String?,
                @SerializedName("soldNum")
                val soldNum: String?,
                @SerializedName("soldOutFlag")
                val soldOutFlag: Boolean?,
                @SerializedName("spuNumber")
                val spuNumber: Any?,
                @SerializedName("statusDescription")
                val statusDescription: Any?,
                @SerializedName("statusDescriptionImages")
                val statusDescriptionImages: Any?,
                @SerializedName("stock")
                val stock: String?,
                @SerializedName("thirdCategoryId")
                val thirdCategoryId: String?,
                @SerializedName("thirdCategoryName")
                val thirdCategoryName: String?,
                @SerializedName("updateUserId")
                val updateUserId: Any?,
                @SerializedName("useEndDate")
                val useEndDate: String?,
                @SerializedName("useRule")
                val useRule: String?,
                @SerializedName("useStartDate")
                val useStartDate: String?,
                @SerializedName("useTimeContent")
                val useTimeContent: String?,
                @SerializedName("waterSoldNum")
                val waterSoldNum: String?
        )
}
