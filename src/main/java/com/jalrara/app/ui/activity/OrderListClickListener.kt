/*
 * On a positive click, this sets the shared navigation flag and opens the order-list web page.
 * When that page returns, the dialog identified by dialogId is marked Complete in the dialog
 * manager.
 */
package com.jalrara.app.ui.activity

import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.router.RouteNavigator
import state.DialogStatus
import kotlin.jvm.internal.Ref

/**
 * 订单列表
 */
internal class OrderListClickListener(
    private val isNavigated: Ref.BooleanRef,
    private val activity: MainActivity,
    private val dialogId: Int
) : CommonDialogFragment.OnCommonClickListener {
    override fun onPositiveClick() {
        isNavigated.element = true
        val intent = RouteNavigator.webPageIntent(
            activity,
            "packageMyCenter/pages/orderList/orderList?type=1"
        )
        // The status update runs in the result callback whatever resultCode is, so completion
        // waits until the page returns.
        activity.startForResult(intent) { resultCode, data, flag ->
            activity.peekMainViewModel().dialogManager.updateStatus(dialogId, DialogStatus.Complete)
        }
    }
}
