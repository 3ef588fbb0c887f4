/*
 * Reacts to each location value by storing it on the fragment, reloading shop categories, updating
 * the title and, for a non-null location, queuing an hour delivery load for when the fragment
 * becomes visible.
 */
package com.jalrara.lifecircle.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun CircleFragment.collectLocation(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    locationInfo: Flow<LocationInfo?>,
)
{
    lifecycleOwner.repeatOnLifecycle(state) {
        locationInfo.collect {
            location = it

            // Categories reload on every emission, null included, always from page 1 with 25
            // items.
            viewModel.loadShopCategory(current = 1, size = 25, location = it)

            binding.searchTitleView.setLocationText(LocationHelper.formatArea(it))

            // Hour delivery needs a concrete location, so a null value skips it.
            if (it != null) {
                // Deferred until the fragment is visible
                this@collectLocation.doOnVisible {
                    viewModel.loadHourDelivery(it)
                }
            }
        }
    }
}
