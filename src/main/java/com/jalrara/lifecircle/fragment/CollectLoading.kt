/*
 * Mirrors the location loading flag into the search title, showing a fixed loading text while true
 * and the formatted area of the latest location once false.
 */
package com.jalrara.lifecircle.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.base.business.location.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun CircleFragment.collectLoading(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    locationLoading: Flow<Boolean>,
)
{
    lifecycleOwner.repeatOnLifecycle(state) {
        locationLoading.collect {
            if (it) {
                binding.searchTitleView.setLocationText("定位中")
            } else {
                // The location is read from LocationHelper on each false value rather than carried
                // in the flow, so the text shows whatever location the helper last stored.
                val locInfo = LocationHelper.getLatestLocation()
                binding.searchTitleView.setLocationText(LocationHelper.formatArea(locInfo))
            }
        }
    }
}
