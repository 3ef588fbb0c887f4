/*
 * Fetches IHttpProvider through TheRouter and calls refreshToken(false) on it. Before TheRouter is
 * initialised, it only logs an error, and the resulting null provider turns the call below into a
 * no-op.
 */
package com.jalrara.app.ui.activity

import android.util.Log
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.jalrara.base.business.service.http.IHttpProvider

class RefreshHttpProviderCoroutine {
    suspend operator fun invoke() {
        // 刷新服务实例
        // 通过TheRouter获取IHttpProvider服务，未初始化时记录错误
        val provider = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 " + IHttpProvider::class)
            null
        } else {
            TheRouter.get(IHttpProvider::class.java)
        }
        provider.apply {
            // 调用refresh()方法
            this?.refreshToken(false)
        }
    }
}
