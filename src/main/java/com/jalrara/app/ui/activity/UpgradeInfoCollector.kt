/*
 * Collects upgrade info. Each non-null value opens the upgrade dialog on the main activity, then
 * clears the stored info in the main view model. Null values do nothing.
 */
package com.jalrara.app.ui.activity

import com.jalrara.app.util.upgrade.UpgradeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpgradeInfoCollector(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
) : FlowCollector<UpgradeInfo?> {
    override suspend fun emit(upgradeInfo: UpgradeInfo?) {
        upgradeInfo?.let {
            activity.showUpgradeDialog(upgradeInfo)
            activity.peekMainViewModel().resetUpgradeInfo()
        }
    }
}
