/*
 * Reports device info while a non-cancelable loading dialog shows, then either opens the
 * welfare-goods web page keyed by the device id or toasts the error message. Either way, the
 * dialog identified by dialogId ends up Complete in the dialog manager. On failure that happens at
 * once; on success it happens after the page returns a result.
 */
package com.jalrara.app.ui.activity

import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.router.RouteNavigator
import state.DialogStatus
import kotlin.jvm.internal.Ref
import com.jalrara.baselibs.utils.ToastUtils

internal suspend fun welfareGoodsFetch(
    activity: MainActivity, isGoNewPage: Ref.BooleanRef,
    dialogId: Int
) {
    val loadingDialog = LoadingDialog.showWithoutMessage(activity, false)
    val baseResponse = activity.peekMainViewModel().reportDeviceInfo()
    // Dismissal is handed to doOnResume instead of being done directly here.
    activity.doOnResume(callback = LoadingDismissAction(loadingDialog))
    if (baseResponse.isSuccessful) {
        isGoNewPage.element = true
        val intent = RouteNavigator.webPageIntent(
            activity,
            "packageGoldShop/pages/welfareGoodsList/welfareGoodsList?openid=${
                DeviceIdHelper.getDeviceId(activity)
            }"
        )
        activity.startForResult(intent) { resultCode, data, flag ->
            activity.peekMainViewModel().dialogManager.updateStatus(
                dialogId,
                DialogStatus.Complete
            )
        }
    } else {
        ToastUtils.showToast(baseResponse.msg)
        // On failure no page opens, so the dialog is marked Complete here instead of in a result
        // callback.
        activity.peekMainViewModel().dialogManager.updateStatus(dialogId, DialogStatus.Complete)
    }
}
