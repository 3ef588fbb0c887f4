/*
 * Limits goods sort choices to four singletons, each carrying its fixed string id.
 */
package com.jalrara.home.bean

sealed class CsmGoodsSortStatus(val id: String) {
    object Default : CsmGoodsSortStatus("8")
    object New : CsmGoodsSortStatus("9")
    object PriceUp : CsmGoodsSortStatus("6")
    object PriceDown : CsmGoodsSortStatus("7")
}
