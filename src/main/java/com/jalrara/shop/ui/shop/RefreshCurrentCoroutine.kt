/*
 * Handles pull-to-refresh by finding the GoodsFragment whose view model zone matches the pager's
 * current zone and reloading it. With no zone or matching fragment, the spinner simply stops.
 */
package com.jalrara.shop.ui.shop

import androidx.lifecycle.lifecycleScope
import com.jalrara.shop.ui.goods.GoodsFragment
import kotlinx.coroutines.launch

suspend fun ShopFragment.refreshCurrentCoroutine() {
    // getOrNull yields null past the end, for example index 3 in a three-zone list.
    val currentGoldCoinZone = listener?.goldCoinZones?.getOrNull(getBinding().pagerData.currentItem)
    // 将相应Fragment的数据刷新，然后将下拉刷新的动画取消掉
    currentGoldCoinZone
        ?.let { zone -> childFragmentManager.fragments.filterIsInstance<GoodsFragment>().firstOrNull { it.viewModel.zone == zone } }
        ?.also { goods ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in its own coroutine, so this function returns before the reload finishes.
                goods.loadData()
                getBinding().swipeRefresh.isRefreshing = false
            }
        }
        ?: run { getBinding().swipeRefresh.isRefreshing = false }
}
