/*
 * Ties cart-count collection to a lifecycle. Each time owner reaches minActiveState, a fresh
 * CartCountCollectBlock starts collecting, and it is cancelled when the state drops below that
 * level.
 */
package com.jalrara.app.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CartCountRepeatCollect(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Int>,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(minActiveState) {
            CartCountCollectBlock(flow, activity).invoke(this)
        }
    }
}
