/*
 * Pairs a background image URL with a list of content items.
 */
package com.jalrara.perfer.model

data class ExplosiveActivityInfo(
    val bgUrl: String, // 背景图的URL
    val contents: List<ContentItem> // 存储每个内容项的数据
)
