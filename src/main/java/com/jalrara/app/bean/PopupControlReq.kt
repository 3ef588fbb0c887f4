package com.jalrara.app.bean

//弹窗控制请求：userId 和 弹窗事件 必传
class PopupControlReq(
    val userId: String,
    val popupEvent: String
) {
}
