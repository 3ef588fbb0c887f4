/*
 * Holds the ContentItem list for MyShopTopContent's optimizationPrefectureRoot section.
 */
package com.jalrara.perfer.model

data class OptimizationPrefectureRoot(
    val contents:List<ContentItem>
)
