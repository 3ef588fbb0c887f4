/*
 * On a positive click, this sets the shared agreement flag, opens the selection-officer web page
 * and dismisses the dialog fragment. It marks a dialog Complete once the page returns.
 */
package com.jalrara.app.ui.activity

import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.router.RouteNavigator
import state.DialogStatus
import kotlin.jvm.internal.Ref

/**
 * 认证官选择
 */
internal class SelectionOfficerListener(
    private val isAgree: Ref.BooleanRef,
    private val activity: MainActivity,
    private val fragment: CommonDialogFragment
) : CommonDialogFragment.OnCommonClickListener {
    override fun onPositiveClick() {
        isAgree.element = true
        val intent =
            RouteNavigator.webPageIntent(activity, "packageMyCenter/pages/selectionOfficer/selectionOfficer")
        // The dialog id here is the fixed value 5, not a constructor argument as in the order-list
        // listener.
        activity.startForResult(intent) { resultCode, data, flag ->
            activity.peekMainViewModel().dialogManager.updateStatus(
                5,
                DialogStatus.Complete
            )
        }
        // The fragment is dismissed right after launch, without waiting for the page's result.
        fragment.dismiss()
    }
}
