package com.jalrara.app.ui.activity

import com.jalrara.app.util.upgrade.UpgradeInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 对应 launchAndCollectIn 的三层结构：
 * 1. RepeatCollectFlow - 对应 repeatOnLifecycle { } 调用；
 * 2. CollectFlowBlock - 对应 repeatOnLifecycle 的 block = suspend CoroutineScope.() -> Unit；
 * 3. UpgradeInfoCollector - 对应 collect 的 collector: FlowCollector<UpgradeInfo?>；
 */
class RepeatCollectFlow(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<UpgradeInfo?>,
    private val activity: MainActivity
) {
    /**
     * Suspends until the owner is destroyed. Each time the lifecycle reaches minActiveState, a
     * fresh CollectFlowBlock collects the flow, and that collection is cancelled when the state
     * drops below it.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(minActiveState) {
            CollectFlowBlock(flow, activity).invoke(this)
        }
    }
}
