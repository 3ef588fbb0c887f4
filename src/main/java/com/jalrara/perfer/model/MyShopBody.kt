package com.jalrara.perfer.model

// 我的购组
class MyShopBody(
    // 查询类型
    var scopType: String,
    // 模块类型
    var categoryId: String?,
    // 每页数量
    var size:Int,
    // 页码
    var current:Int
)
