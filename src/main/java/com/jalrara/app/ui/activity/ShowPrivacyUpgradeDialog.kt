/*
 * Callback that shows the privacy policy dialog under the tag "PrivacyUpgradeDialog" on the
 * activity's support fragment manager.
 */
package com.jalrara.app.ui.activity

import com.jalrara.app.ui.dialog.PrivacyPolicyDialog

/**
 * 显示隐私升级弹窗
 */
internal class ShowPrivacyUpgradeDialog(
    private val dialog: PrivacyPolicyDialog,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        dialog.show(activity.supportFragmentManager, "PrivacyUpgradeDialog")
    }
}
