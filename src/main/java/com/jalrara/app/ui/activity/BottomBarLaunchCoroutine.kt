/*
 * Pushes each bottom-bar configuration emitted by a flow into the main activity, but only while
 * the owner's lifecycle is at least the given state.
 */
package com.jalrara.app.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.app.bean.BottomBarSinkConfigResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomBarLaunchCoroutine(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<BottomBarSinkConfigResp.Detail?>,
    private val activity: MainActivity,
) {
    /**
     * Suspends until the owner is destroyed; collection is cancelled when the lifecycle drops
     * below minActiveState and restarted from scratch on re-entry.
     */
    suspend fun launchAndCollect() {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(
                object : FlowCollector<BottomBarSinkConfigResp.Detail?> {
                    override suspend fun emit(detail: BottomBarSinkConfigResp.Detail?) {
                        // Null details are forwarded as well, not filtered out.
                        activity.applyBottomBarConfig(detail)
                    }
                },
            )
        }
    }
}
