package com.jalrara.home.bean

/**
 * 上报协议点击
 */
class ReportPointProtocolReq (

    // 协议编码
    val agreementCode: String,
    // 协议版本
    val version: String,
    // 点击动作
    val action: Int,
    // 动作来源
    val actionSource: String
)
