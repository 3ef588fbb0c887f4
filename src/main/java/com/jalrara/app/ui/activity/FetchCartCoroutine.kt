/*
 * Looks up ICartService through TheRouter and asks it to request the cart count. If TheRouter is
 * not initialised, it logs an error, the service stays null and the safe call below does nothing.
 */
package com.jalrara.app.ui.activity

import android.util.Log
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.jalrara.base.business.service.cart.ICartService

class FetchCartCoroutine {
    suspend operator fun invoke() {
        // TheRouter 未初始化时记录错误，不获取服务
        val service = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 " + ICartService::class)
            null
        } else {
            TheRouter.get(
                ICartService::class.java,
            )
        }
        service.apply {
            this?.requestCartCount()
        }
    }
}
