/*
 * A background image URL plus the product items for one section.
 */
package com.jalrara.perfer.model

data class FamilyMustInfo(
    // 背景图
    val bgUrl:String,
    // 商品
    val contents:List<ContentItem>
)
