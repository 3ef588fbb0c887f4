/*
 * Holds three required, non-null strings: an id, code and name.
 */
package com.jalrara.shop.bean

class YzhProductCategoryResp(
    val id: String,
    val code: String,
    val name: String,
) {

}
