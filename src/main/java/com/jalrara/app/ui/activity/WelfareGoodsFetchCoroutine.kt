package com.jalrara.app.ui.activity

import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.router.RouteNavigator
import status.DialogStatus
import kotlin.jvm.internal.Ref
import com.jalrara.baselibs.utils.ToastUtils

internal suspend fun welfareGoodsFetch(
    activity: MainActivity, isGoNewPage: Ref.BooleanRef,
    dialogId: Int
) {
    // Created before the report call, then handed to dismissAfter.
    val loadingDialog = LoadingDialog.Factory.create(activity, false)
    val baseResponse = peekMainViewModel(activity).reportDeviceInfo()
    // Dismissal is scheduled on both outcomes, before the branch.
    activity.dismissAfter(block = LoadingDismissAction(loadingDialog))
    if (baseResponse.isSuccessful) {
        // Set only on success, so callers know navigation was started.
        isGoNewPage.element = true
        val intent = RouteNavigator.routeIntent(
            activity,
            "packageGoldShop/pages/welfareGoodsList/welfareGoodsList?openid=${
                DeviceIdHelper.getDeviceId(activity)
            }"
        )
        // The dialog slot is marked complete only once the opened page returns a result.
        startForResult(activity, intent) { resultCode, data, flag ->
            peekMainViewModel(activity).dialogManager.setStatus(
                dialogId,
                DialogStatus.Complete
            )
        }
    } else {
        // On failure the slot is completed at once, so the dialog queue is not left waiting.
        ToastUtils.showToast(baseResponse.msg)
        peekMainViewModel(activity).dialogManager.setStatus(dialogId, DialogStatus.Complete)
    }
}
