/*
 * Holds one WeChat SDK handle used to open a customer service chat or launch a mini program.
 * register must be called first, because reading the lateinit wxApi before then throws.
 */
package com.jalrara.base.business.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalrara.baselibs.utils.ToastUtils

object WeChatHelper {
    lateinit var wxApi: IWXAPI
        private set

    fun register(context: Context) {
        // The same app id is used both to create the handle and to register the app.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 打开微信客服会话
     */
    fun openCustomerServiceChat(corpId: String, url: String) {
        // Below this supported API level the request is skipped silently, with no toast.
        if (wxApi.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = corpId
            req.url = url
            wxApi.sendReq(req)
        }
    }

    /**
     * 启动小程序
     *
     * @param targetPath 小程序页面路径，传空表示默认主页
     * @param miniprogramType 小程序类型，—— 0，正式版 —— 1，测试版 —— 2，体验版
     */
    fun launchMiniProgram(targetPath: String, miniprogramType: Int) {
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.show("未安装微信应用")
            return
        }
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_ID"  // 填小程序原始id
            path = targetPath   // 拉起小程序页面的可带参路径, 填空表示拉起默认首页
            this.miniprogramType = miniprogramType  // 可选打开 开发版, 体验版 和 正式版
        }
        // sendReq returns false when the request could not be sent, and that case is shown as a
        // toast.
        if (!wxApi.sendReq(req)) {
            ToastUtils.show("发送请求失败")
        }
    }

}
