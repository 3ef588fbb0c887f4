/*
 * Binds four view-model flows to the circle screen. A refresh flag drives the pull-to-refresh
 * spinner, and category records build the tab titles and a two-page pager. A string list replaces
 * the stored category names, and a link/service pair either opens the link or shows a toast. Each
 * flow goes to flowOnLifecycle with its own inner collector, which writes to the binding and to
 * fragment fields.
 */
package com.jalrara.lifecircle.fragment

import androidx.fragment.app.viewModels
import com.jalrara.lifecircle.R
import com.jalrara.lifecircle.databinding.FragmentCircleBinding
import com.jalrara.lifecircle.model.MovieTripartiteServiceInfoResp
import com.jalrara.lifecircle.model.ShopCategory
import kotlinx.coroutines.flow.FlowCollector
import com.jalrara.baselibs.utils.ToastUtils

class CircleFragment :
    BaseFragment<CircleViewModel, FragmentCircleBinding>(R.layout.fragment_circle) {

    override val viewModel: CircleViewModel by viewModels()

    override fun startObserve() {
        flowOnLifecycle(viewModel.refreshState(), CategoryCollector())
        flowOnLifecycle(viewModel.retrieveCategoryRecords(), CategoryRecordsCollector())
        flowOnLifecycle(viewModel.retrieveCategories(), CategoryListCollector())
        flowOnLifecycle(viewModel.retrieveServiceState(), ServiceStateCollector())
    }

    inner class CategoryCollector : FlowCollector<Boolean> {
        override suspend fun emit(state: Boolean) {
            binding.refreshLayout.isRefreshing = state
        }
    }

    inner class CategoryListCollector : FlowCollector<MutableList<String>> {
        override suspend fun emit(list: MutableList<String>) {
            // Clearing before adding makes each emission replace the list rather than append to
            // it; an empty emission leaves it empty.
            categories.clear()
            categories.addAll(list)
        }
    }

    inner class CategoryRecordsCollector : FlowCollector<ShopCategory> {
        override suspend fun emit(shopCat: ShopCategory) {
            // Records without a categoryId are dropped. This local name shadows the fragment's
            // categories field, which stays unchanged here.
            val categories = shopCat.records.filter { it.categoryId != null }
            binding.categoryTabs.setTitles(categories.map { it.categoryName })
            binding.categoryTabs.setOnItemClickListener { }
            // First page holds the first ten categories, second page all of them
            tabAdapter.data(
                arrayListOf(
                    recyclerCreator(categories.take(10)),
                    recyclerCreator(categories)
                )
            )
            // Runs on every records emission, binding the indicator after the pager gets its
            // adapter.
            binding.apply {
                viewPager.adapter = tabAdapter
                indicator.bindViewPager(viewPager)
            }
        }
    }

    inner class ServiceStateCollector : FlowCollector<Pair<String, MovieTripartiteServiceInfoResp?>> {
        override suspend fun emit(pair: Pair<String, MovieTripartiteServiceInfoResp?>) {
            val (link, serviceInfo) = pair
            // Only non-null info whose isServiceOpen() is true opens the link; null or closed info
            // falls through to the toast.
            serviceInfo?.takeIf { it.isServiceOpen() }?.let {
                viewModel.currentCategory().let {
                    // One fixed category name routes to forwardOpenLink; any other, including a
                    // null current category, uses forwardOpenUrl.
                    if (it?.categoryName == "曹操出行") forwardOpenLink(link) else forwardOpenUrl(link)
                }
            } ?: ToastUtils.show("当前服务升级中，敬请期待～")
        }
    }
}
