/*
 * Has no UI of its own, since createContentView returns an empty Space. onCreate resolves
 * ICustomerService through TheRouter, asks it to show the customer service page from this
 * activity, then schedules finish on lifecycleScope.
 */
package com.jalrara.customer_service

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Space
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.jalrara.base.business.service.customer_service.ICustomerService
import com.jalrara.baselibs.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 七鱼客服通知栏点击入口。
 * 打开客服页，500ms 后关闭自身。
 */
class QiyuNotificationEntranceActivity : BaseActivity() {
    override fun createContentView(): View = Space(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When theRouterInited() is false, service stays null, so no page opens, but the activity still
        // finishes below.
        val service = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 ${ICustomerService::class}")
            null
        } else {
            TheRouter.get(ICustomerService::class.java)
        }
        // The ?. call skips the request when no service was resolved.
        service?.showCustomerService(this)

        // The coroutine is tied to lifecycleScope, so if the activity is destroyed before 500 ms
        // it is cancelled and finish is not called.
        lifecycleScope.launch {
            delay(500L)
            finish()
        }
    }
}
