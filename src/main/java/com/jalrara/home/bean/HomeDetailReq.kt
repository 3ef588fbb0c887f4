/*
 * Wraps a single mutable id for a home detail request.
 */
package com.jalrara.home.bean

data class HomeDetailReq(
    var id: String
)
