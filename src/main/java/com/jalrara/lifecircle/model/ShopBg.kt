/*
 * Background image reference whose domain, path and url all default to null.
 */
package com.jalrara.lifecircle.model

data class ShopBg(
    val domain: String? = null,
    val path: String? = null,
    val url: String? = null,
)
