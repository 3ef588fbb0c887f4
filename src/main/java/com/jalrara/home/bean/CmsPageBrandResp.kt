/*
 * Models a paged brand listing whose records each carry nested products; every field is nullable,
 * so readers must handle absent values.
 */
package com.jalrara.home.bean

/**
 * This is a plain class rather than a data class, so equals compares identity, not fields.
 */
class CmsPageBrandResp(

    val pages: Int?,

    val total: Int?,

    val records: List<Record>?
) {
    /**
     * Each date comes both as a string and as a Long stamp.
     */
    data class Record(

        val brandId: String?,

        val id: String?,

        val brand: String?,

        val brandUrl: String?,

        val promoTypeList: List<String>?,

        val startDate: String?,

        val endDate: String?,

        val startDateStamp: Long?,

        val endDateStamp: Long?,

        val productCount: Int?,

        val activityCount: Int?,

        val productList: List<Product>?
    )

    data class Product(

        val productId: String?,

        val prodId: String?,

        val prodName: String?,

        val activityId: String?,

        val pic: String?,

        val price: String?,

        val oriPrice: String?,

        val waterSoldNum: Int?
    )
}
