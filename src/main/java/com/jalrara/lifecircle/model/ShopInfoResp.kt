/*
 * Paged shop result; every field, records included, is nullable and defaults to null.
 */
package com.jalrara.lifecircle.model

class ShopInfoResp(
        val current: Long? = null,
        val pages: Long? = null,
        val records: List<EsWechatShop>?=null,
        val size: Long? = null,
        val total: Long? = null,
)
