/*
 * For each phone bill response, records on the fragment whether the phone and electricity services
 * are open, asks the view model to reload banners, and passes the life circle config on to the
 * fragment.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.base.business.bean.PhoneBillChargeResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Applies the phone and electricity service states and reloads the banners. */
class PhoneBillCollector(
    private val scope: CoroutineScope,
    private val fragment: CircleFragment,
) : FlowCollector<PhoneBillChargeResp?> {
    override suspend fun emit(value: PhoneBillChargeResp?) {
        // A null emission changes no flags and triggers no reload.
        val resp = value ?: return
        // Only a serviceState of exactly 1 counts as open; a null sub-response gives false.
        val phoneOpened = resp.lifePhoneCharge?.serviceState == 1
        fragment.isFirstLoad = phoneOpened
        val electricOpened = resp.lifeElectricCharge?.serviceState == 1
        fragment.isLoading = electricOpened
        val vm = fragment.viewModel
        vm.loadBanners()
        fragment.updateLifeCircleConfig(resp.lifeCircleConfig)
    }
}
