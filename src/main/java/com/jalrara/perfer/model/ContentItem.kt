package com.jalrara.perfer.model

/**
 * One item in the contents list of ExplosiveActivityInfo.
 */
data class ContentItem(
    val imageUrl: String, // 图片URL
    val title: String, // 标题
    val price: String, // 价格
    val jumpUrl: String // 用于跳转的URL
)
