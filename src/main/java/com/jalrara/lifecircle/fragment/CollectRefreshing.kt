/*
 * Drives the swipe refresh spinner from the refreshing flow, collecting only while the owner is at
 * least in the given state and pausing when it drops below.
 */
package com.jalrara.lifecircle.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun CircleFragment.collectRefreshing(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    isRefreshing: Flow<Boolean>,
)
{
    lifecycleOwner.repeatOnLifecycle(state) {
        isRefreshing.collect {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }
}
