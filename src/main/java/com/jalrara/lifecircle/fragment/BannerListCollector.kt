/*
 * Maps each emitted banner list to WoodyBanner data and replaces the banner pager's content with
 * it, after filtering by two flags that PhoneBillCollector sets on the fragment.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.lifecircle.model.CycleBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Collector that filters banners and updates the banner view. */
class BannerListCollector(
    private val scope: CoroutineScope,
    private val fragment: CircleFragment,
) : FlowCollector<List<CycleBanner.ItemData>> {
    override suspend fun emit(value: List<CycleBanner.ItemData>) {
        val newData = mutableListOf<WoodyBanner.Data>()
        value.forEach {
            // A missing image URL becomes an empty string and a missing background colour falls
            // back to "#000000".
            val wuindata = WoodyBanner.Data(
                it.imgUrl ?: "",
                it.bgColor ?: "#000000",
                "",
                it.jumpUrl,
            )
            // An item named 电费充值 is kept only while isLoading is true, and one named 话费充值 only
            // while isFirstLoad is true; every other name always passes.
            when (it.name) {
                "电费充值" -> if (!fragment.isLoading) return@forEach
                "话费充值" -> if (!fragment.isFirstLoad) return@forEach
            }
            newData.add(wuindata)
        }
        fragment.binding.viewPagerBanner.setNewData(newData)
    }
}
