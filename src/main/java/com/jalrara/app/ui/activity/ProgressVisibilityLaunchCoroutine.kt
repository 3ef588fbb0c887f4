/*
 * Sets the main activity's pending-reset flag whenever the flow emits while the owner's lifecycle
 * is at least the given state.
 */
package com.jalrara.app.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityLaunchCoroutine(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<String>,
    private val activity: MainActivity,
) {
    suspend fun launchAndCollect() {
        // Each return to minActiveState starts a fresh collection.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(
                object : FlowCollector<String> {
                    override suspend fun emit(value: String) {
                        // The emitted string is ignored: any emission, repeated values included,
                        // sets the flag, and nothing here clears it.
                        activity.pendingReset = true
                    }
                },
            )
        }
    }
}
