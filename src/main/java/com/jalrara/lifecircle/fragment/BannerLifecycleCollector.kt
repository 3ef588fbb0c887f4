package com.jalrara.lifecircle.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.lifecircle.model.CycleBanner
import kotlinx.coroutines.flow.Flow

/** Collects banner list updates while the owner is at least in the given state. */
suspend fun CircleFragment.collectBanners(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<List<CycleBanner.ItemData>>,
) {
    // Collection restarts on each entry into minState and stops when the owner falls below it.
    owner.repeatOnLifecycle(minState) {
        // Each restart creates a new collector bound to that run's scope.
        flow.collect(BannerListCollector(this, fragment = this@collectBanners))
    }
}
