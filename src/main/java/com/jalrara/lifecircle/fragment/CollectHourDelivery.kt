/*
 * Shows or hides the special price image from the hour delivery flow, collecting only while the
 * lifecycle owner is at least in the given state.
 */
package com.jalrara.lifecircle.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.lifecircle.model.HourDeliveryResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun CircleFragment.collectHourDelivery(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    hourDelivery: Flow<HourDeliveryResp?>,
)
{
    // repeatOnLifecycle suspends until the owner is destroyed, so callers must launch this in its
    // own coroutine.
    lifecycleOwner.repeatOnLifecycle(state) {
        hourDelivery.collect {
            // A null response or a null flag hides the image; only an explicit true shows it.
            binding.ivSpecialPrice.isVisible = it?.hourDeliveryButtonShow == true
        }
    }
}
