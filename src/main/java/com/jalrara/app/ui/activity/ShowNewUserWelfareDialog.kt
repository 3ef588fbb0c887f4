/*
 * Callback that shows the confirm dialog under the tag "NewUserWelfareDialog" on the activity's
 * fragment manager.
 */
package com.jalrara.app.ui.activity

import com.jalrara.app.ui.dialog.ConfirmDialog

/**
 * 显示新人福利
 */
internal class ShowNewUserWelfareDialog(
    private val dialog: ConfirmDialog,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        dialog.show(activity.supportFragmentManager, "NewUserWelfareDialog")
    }
}
