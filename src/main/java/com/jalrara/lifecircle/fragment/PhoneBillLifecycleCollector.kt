package com.jalrara.lifecircle.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jalrara.base.business.bean.PhoneBillChargeResp
import kotlinx.coroutines.flow.Flow

/** Collects phone bill updates while the owner is at least in the given state. */
suspend fun CircleFragment.collectPhoneBill(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<PhoneBillChargeResp?>,
) {
    // Collection restarts each time the owner re-enters minState and is cancelled when it drops
    // below.
    owner.repeatOnLifecycle(minState) {
        // The collector receives the repeat block's scope, not the fragment's.
        flow.collect(PhoneBillCollector(this, fragment = this@collectPhoneBill))
    }
}
