/*
 * Holds the four display strings of one content entry, all non-null.
 */
package com.jalrara.home.bean

data class ContentItem(
    val imageUrl: String,
    val title: String,
    val price: String,
    val jumpUrl: String,
)
