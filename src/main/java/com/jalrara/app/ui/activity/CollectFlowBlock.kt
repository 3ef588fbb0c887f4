/*
 * Collects the nullable UpgradeInfo flow with an UpgradeInfoCollector, acting as the block that
 * RepeatCollectFlow runs inside repeatOnLifecycle.
 */
package com.jalrara.app.ui.activity

import com.jalrara.app.util.upgrade.UpgradeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowBlock(
    private val flow: Flow<UpgradeInfo?>,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(UpgradeInfoCollector(scope, activity))
    }
}
