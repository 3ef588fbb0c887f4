/*
 * Shows a loading dialog while it fetches the pending order count, then ends in one of three ways:
 * a toast with the error message, the pending-order dialog, or a location check followed by
 * opening the url.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.router.RouteNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.jalrara.baselibs.utils.ToastUtils

/** Checks the pending order count before opening the given url. */
class FetchOrderCountCoroutine(
    private val url: String,
    private val fragment: CircleFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = LoadingDialog.showWithoutMessage(fragment.requireActivity(), false)
        val resp = fragment.viewModel.fetchOrderCount()
        dialog?.dismiss()
        if (!resp.isSuccessful) {
            ToastUtils.show(resp.msg)
            return
        }
        // A null or non-numeric waitPay counts as 0. For example, "abc" goes on to the url, while
        // "2" stops at the pending-order dialog.
        val count = resp.data?.waitPay?.toIntOrNull() ?: 0
        if (count > 0) {
            fragment.showPendingOrderDialog()
            return
        }
        fragment.ensureLocation()
        // Navigation is skipped if the scope was cancelled while ensureLocation was suspended.
        if (!scope.isActive) return
        RouteNavigator.openWebPage(url)
    }
}
