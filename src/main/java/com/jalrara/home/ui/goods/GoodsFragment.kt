/*
 * Binds a view model's CMS page, goods list and brand list flows to list adapters, and binds the
 * goods adapter's load state to a load-more footer. initView starts four coroutines in the
 * fragment's lifecycle scope. Each collects only while the view is at least STARTED and restarts
 * when it returns. The goods and brand lists share one load-more adapter, so either can switch off
 * paging after its first page.
 */
package com.jalrara.home.ui.goods

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import brand.BaseBrandAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsGoodsAdapter
import com.jalrara.home.widget.LoadMoreAdapter
import kotlinx.coroutines.launch

class GoodsFragment : BaseBrandListFragment<GoodsViewModel>(R.layout.app_home_fragment_goods) {

    private lateinit var cmsAdapter: BaseQuickAdapter<Component, *>
    private lateinit var goodsAdapter: CmsGoodsAdapter
    private lateinit var brandAdapter: BaseBrandAdapter
    private lateinit var loadMoreAdapter: LoadMoreAdapter

    override fun initView() {
        super.initView()

        // CMS page: header components go to cmsAdapter, the goods component sets the grid span
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted above it, so the latest emission
            // is applied again when the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cmsFlow.collect { homePage ->
                    val headerComponents = homePage?.components?.filter { component ->
                        when (component.templateId) {
                            "advert",
                            "notice",
                            "cube",
                            "divider" -> true

                            else -> false
                        }
                    }
                    // The span count comes from the goods component's style text: "3" gives 3, and
                    // a missing or non-numeric style gives 2. With no goods component the span
                    // stays unchanged.
                    homePage?.components?.firstOrNull { it.templateId == "goods" }
                        ?.let { component ->
                            goodsAdapter.setSpanCount(component.info?.style?.toIntOrNull() ?: 2)
                        }
                    // A null page submits null, which clears the header list.
                    cmsAdapter.submitList(headerComponents)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.goodsList.collect { list ->
                    val wasEmpty = goodsAdapter.items.isEmpty()
                    goodsAdapter.submitList(list) {
                        if (wasEmpty) {
                            // This runs in the commit callback, so the check happens after the new
                            // items are applied.
                            loadMoreAdapter.checkDisableLoadMoreIfNotFullPage()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brandList.collect { list ->
                    val wasEmpty = brandAdapter.items.isEmpty()
                    brandAdapter.submitList(list) {
                        if (wasEmpty) {
                            loadMoreAdapter.checkDisableLoadMoreIfNotFullPage()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the goods adapter's load state drives the footer; brand loading does not
                // feed it.
                goodsAdapter.loadStateFlow.collect { loadState ->
                    loadMoreAdapter.loadState = loadState
                }
            }
        }
    }
}
