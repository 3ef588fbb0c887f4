/*
 * Reacts to upgrade state while the owner's lifecycle is at least the given state. When an APK is
 * ready, it marks the home view model dismissed and shows a progress dialog if that model is
 * notifying. It then requests the install-packages permission and installs the APK once that is
 * granted. The dismissed flag works as a one-shot guard, so repeated ApkReady emissions or
 * restarted collections do not run the sequence twice.
 */
package com.jalrara.app.ui.activity

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.app.ui.dialog.UpgradeDialog
import com.jalrara.app.ui.viewmodel.UpgradeViewModel
import com.jalrara.app.util.upgrade.UpgradeChecker
import com.jalrara.baselibs.utils.requestPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpgradePermissionLaunchCoroutine(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<UpgradeViewModel.UpgradeState?>,
    private val activity: MainActivity,
) {
    suspend fun launchAndCollect() {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(
                object : FlowCollector<UpgradeViewModel.UpgradeState?> {
                    override suspend fun emit(upgradeState: UpgradeViewModel.UpgradeState?) {
                        // Null and every state other than ApkReady are ignored, and so is ApkReady
                        // once the home view model reports dismissal.
                        if (upgradeState !is UpgradeViewModel.UpgradeState.ApkReady ||
                            activity.peekHomeViewModel().isDismissed()
                        ) {
                            return
                        }
                        // Dismissal is recorded before the suspending permission request, so later
                        // emissions or a restarted collection return early at the check above.
                        activity.peekHomeViewModel().dismiss()
                        if (activity.peekHomeViewModel().isNotifying()) {
                            activity.peekHomeViewModel().upgradeInfo?.let { info ->
                                UpgradeDialog.newInstance(info, true)
                                    .show(activity.supportFragmentManager, "upgradeProgress")
                            }
                        }
                        // The downloaded APK is only installed once the install permission is granted
                        val granted = requestPermissions(
                            activity,
                            "“应用安装”权限用于“应用更新”功能",
                            Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        )
                        // A denied permission leaves the APK uninstalled, and this collector does
                        // not ask again.
                        if (granted) {
                            UpgradeChecker.installApk(activity, upgradeState.apkFile)
                        }
                    }
                },
            )
        }
    }
}
