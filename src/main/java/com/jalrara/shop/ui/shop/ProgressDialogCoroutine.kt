/*
 * Opens the choose-address screen. When no recent location is cached, it first requests permission
 * and a fix. The locate callback shows a loading dialog, which finally dismisses. A
 * non-cancellation error still falls back to navigating.
 */
package com.jalrara.shop.ui.shop

import com.jalrara.base.business.location.LocationHelper
import com.jalrara.baselibs.widget.LoadingDialog
import java.util.concurrent.CancellationException

suspend fun ShopFragment.progressDialogCoroutine() {
    // A cached location skips the permission request and the dialog entirely.
    if (LocationHelper.getLatestLocation() != null) {
        navigateToChooseAddress()
        return
    }
    var loadingDialog: LoadingDialog? = null
    try {
        LocationHelper.ensurePermissionAndLocate(requireActivity()) {
            loadingDialog = LoadingDialog.showWithoutMessage(requireActivity(), false)
        }
        navigateToChooseAddress()
    } catch (e: Throwable) {
        // 协程被取消时不做降级处理
        if (e !is CancellationException) {
            // 错误 降级
            navigateToChooseAddress()
        }
    } finally {
        // Runs on success, error and cancellation, so a dialog shown by the callback is dismissed
        // on every exit.
        loadingDialog?.dismiss()
    }
}
