/*
 * Shows the product grid for the gold coin zone and keeps it in step with the paging state that
 * GoldCoinZoneViewModel publishes on statusFlow. Every state is first stored in refreshStatus and
 * then drawn. The stored value decides whether the retry text can refresh and whether becoming
 * visible starts the first load. The trailing load-state item asks the view model for more pages,
 * and results come back through the same flow. Tapping a product opens its detail page in the H5
 * site.
 */
package com.jalrara.shop.ui.goods

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.shop.databinding.ShopGoodsBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.bean.LoadRefreshStatus
import com.jalrara.router.navigate
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp
import com.jalrara.baselibs.utils.launchAndCollectIn

/**
 * @Description 商品列表
 */
class GoodsFragment : BaseBindingFragment<ShopGoodsBinding>() {

    val viewModel: GoldCoinZoneViewModel by viewModels()

    /**
     * Latest state received from statusFlow, starting as Init until the first emission.
     */
    private var refreshStatus: LoadRefreshStatus<List<ShopgoldCoinZoneProductResp.Record>> =
        LoadRefreshStatus.Init()

    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(requireActivity(), Glide.with(this))
    }

    private val loadStateAdapter: QuickAdapterHelper by lazy {
        // Loading more is allowed only while viewModel.isLoaded() returns true. A failed page is
        // retried with the same loadMore call as a normal load.
        QuickAdapterHelper.Builder(productAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                return viewModel.isLoaded()
            }

            override fun onLoad() {
                viewModel.loadMore()
            }

            override fun onFailRetry() {
                viewModel.loadMore()
            }
        }).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // The first refresh starts only while no state has arrived yet, so later visibility
        // changes do not reload a list that is already loaded or loading.
        doOnVisible {
            if (refreshStatus is LoadRefreshStatus.Init) {
                viewModel.refresh()
            }
        }
    }

    fun initViews() {
        getBinding().tvRefreshStatus.setOnClickListener {
            // Taps are ignored unless the last refresh failed, so the status text cannot start a
            // second refresh while one is running.
            if (refreshStatus is LoadRefreshStatus.RefreshError) {
                viewModel.refresh()
            }
        }
        // The RecyclerView gets the helper's combined adapter, not productAdapter, so the trailing
        // load-state item is shown after the products.
        getBinding().goodsList.adapter = loadStateAdapter.adapter
        val gridLayoutManager = getBinding().goodsList.layoutManager as GridLayoutManager
        // The span count is read once here, so the lookup keeps this value even if the grid's span
        // count changes later.
        val spanSize = gridLayoutManager.spanCount
        // Products take one column; the trailing load-state item spans the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a span count of 2 and 10 products, positions 0 to 9 take 1 span each and
                // position 10, the load-state item, takes 2.
                return if (position < productAdapter.items.size) {
                    1
                } else {
                    spanSize
                }
            }
        }
        productAdapter.setOnItemClickListener { _, _, position ->
            val data = productAdapter.getItem(position) ?: return@setOnItemClickListener

            navigate("${ApiEnvManager.h5CmsUrl}/packageGoldShop/pages/prodDetail/prodDetail?prodId=${data.productId}")
        }

        viewModel.statusFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Stored before the UI is updated, so the click handler and the visibility check read
            // the state that is currently shown.
            refreshStatus = it
            // refreshStatus is a mutable property, so Kotlin cannot smart-cast it, and each branch
            // casts it explicitly.
            when (refreshStatus) {
                is LoadRefreshStatus.RefreshError -> {
                    getBinding().tvRefreshStatus.isVisible = true
                    getBinding().tvRefreshStatus.text =
                        "数据加载失败，点我重试\n失败原因：${(refreshStatus as LoadRefreshStatus.RefreshError).message}"
                }

                is LoadRefreshStatus.RefreshSuccessful -> {
                    getBinding().tvRefreshStatus.isVisible = false
                    productAdapter.submitList((refreshStatus as LoadRefreshStatus.RefreshSuccessful).data)
                    // The end of the list is reached when the first page holds fewer items than
                    // pageSize. With a pageSize of 20, 12 items mean no further loads. A null list
                    // counts as 0 items.
                    loadStateAdapter.trailingLoadState =
                        LoadState.NotLoading(
                            ((refreshStatus as LoadRefreshStatus.RefreshSuccessful).data
                                ?: emptyList()).size < viewModel.pageSize
                        )
                }

                is LoadRefreshStatus.Refreshing -> {
                    getBinding().tvRefreshStatus.isVisible = true
                    getBinding().tvRefreshStatus.text = "数据加载中..."
                }

                is LoadRefreshStatus.MoreLoadError -> {
                    loadStateAdapter.trailingLoadState =
                        LoadState.Error(IllegalStateException((refreshStatus as LoadRefreshStatus.MoreLoadError).message))
                }

                is LoadRefreshStatus.MoreLoadSuccessful -> {
                    // submitList replaces the whole list, so this data must hold every loaded
                    // item, not just the new page.
                    productAdapter.submitList((refreshStatus as LoadRefreshStatus.MoreLoadSuccessful).data ?: emptyList())
                    // Here the end check uses loadSize, the size of the last page, instead of the
                    // size of the whole list.
                    loadStateAdapter.trailingLoadState =
                        LoadState.NotLoading((refreshStatus as LoadRefreshStatus.MoreLoadSuccessful).loadSize < viewModel.pageSize)
                }

                is LoadRefreshStatus.MoreLoading -> {

                }

                is LoadRefreshStatus.Init -> {

                }
            }
        }
    }

    /**
     * Suspends until the view model's loadFirstPage finishes. The UI's own loads go through
     * refresh instead.
     */
    suspend fun loadData() {
        viewModel.loadFirstPage()
    }
}
