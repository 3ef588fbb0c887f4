/*
 * Shows one category's goods in a two-column staggered grid with pull-to-refresh and load-more at
 * the end of the list. The category arrives as JSON in the arguments and is parsed in initialize.
 * Its id drives ShopViewModel's loadOptions and loadMoreOptions, and the results come back through
 * the options flow: page 1 replaces the list, and later pages either append or mark the end. The
 * goods adapter comes from an IHomeAdapter provider looked up through TheRouter, and
 * QuickAdapterHelper wraps it to add a trailing load-state footer. Tapping an item opens an H5
 * detail page, and tapping its purchase button adds one unit to the cart and then requests the
 * cart count.
 */
package com.jalrara.perfer.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.myshop.binding.FragmentMyshopOtherContentBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.gson.Gson
import com.jalrara.base.business.bean.AddToCartReq
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.service.home.IHomeAdapter
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.widget.StaggeredGridLayoutManagerFix
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.perfer.R
import com.jalrara.perfer.model.Category
import com.jalrara.perfer.viewmodel.ShopViewModel
import com.jalrara.router.navigate
import decoration.GridSpacingItemDecoration
import com.jalrara.baselibs.utils.launchAndCollectIn
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.ToastUtils

class ProductListFragment : BaseBindingFragment<FragmentMyshopOtherContentBinding>() {

    private val viewModel by viewModels<ShopViewModel>()

    private var category: Category? = null

    //加载更多适配器
    private val wrapperAdapter by lazy {
        // Touching wrapperAdapter forces the lazy contentAdapter to be built first, since the
        // helper wraps it.
        QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Which page to fetch next is left to the view model; the fragment only passes
                    // the category id.
                    viewModel.loadMoreOptions(category?.categoryId)
                }

                override fun onFailRetry() {
                    // A retry makes the same call as onLoad, so the failed page is requested
                    // again.
                    viewModel.loadMoreOptions(category?.categoryId)
                }

                // The trailing footer starts a load only while the view model's loaded flag is
                // true.
                override fun isAllowLoading(): Boolean {
                    return viewModel.loaded
                }
            })
            .build()
    }

    private val contentAdapter by lazy {
        // The provider can only be looked up once the router has been initialized
        val homeAdapter = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 ${IHomeAdapter::class}")
            null
        } else {
            TheRouter.get(IHomeAdapter::class.java)
        }
        homeAdapter!!.createAdapter(Glide.with(this@ProductListFragment))
    }

    companion object {
        fun newInstance(category: Category?): ProductListFragment {
            val fragment = ProductListFragment()
            val bundle = Bundle()
            // A null category is stored as the JSON text "null", and Gson parses that back to null
            // in initialize.
            bundle.putString("shop_other_data", Gson().toJson(category))
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onPurchaseClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item ends the click here without a login check or network call.
        val item = contentAdapter.getItem(position) ?: return
        LoginManager.run { requireLoginForFragment {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog.showWithoutMessage(requireActivity(), false)
                // The quantity is fixed at 1, and a missing skuId or prodId is sent as an empty
                // string.
                val addBody = AddToCartReq(item.skuId ?: "", 1, item.prodId ?: "")
                val cartService = if (!theRouterInited()) {
                    Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 ${ICartService::class}")
                    null
                } else {
                    TheRouter.get(ICartService::class.java)
                }
                // Only a failed response shows a toast, using its msg; a successful add stays
                // silent.
                cartService?.addToCart(addBody)?.let {
                    loadingDialog?.dismiss()
                    if (!it.isSuccessful) {
                        ToastUtils.showError(it.msg)
                    }
                }
                // The cart count is requested after addToCart returns, whatever its result was.
                val countService = if (!theRouterInited()) {
                    Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 ${ICartService::class}")
                    null
                } else {
                    TheRouter.get(ICartService::class.java)
                }
                countService?.requestCartCount()
            }
        } }
    }

    private fun onGoodsClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CmsGoods?
        val prodId = item?.prodId
        // An H5 page: navigate() opens it in the web page.
        navigate(
            "${ApiEnvManager.h5CmsUrl}/packageMain/pages/prodDetail/prodDetail?prodId=${prodId}"
        )
    }

    private fun onRefresh() {
        viewModel.loadOptions(category?.categoryId)
    }

    private fun observeFlows() {
        // Collected against the view lifecycle, so each view has a single collector that ends
        // with it; page 1 replaces the list, later pages append.
        viewModel.options.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // The branch depends on viewModel.page still matching the request that produced this
            // emission.
            if (viewModel.page == 1) {
                contentAdapter.submitList(it?.records)
                // After a first page or a refresh, NotLoading(false) lets the footer load more
                // again.
                wrapperAdapter.trailingLoadState = LoadState.NotLoading(false)
            } else {
                if (it?.records.isNullOrEmpty()) {
                    // An empty or null later page sets NotLoading(true), the end state, and leaves
                    // the list unchanged.
                    wrapperAdapter.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    contentAdapter.addAll(it?.records.orEmpty())
                    wrapperAdapter.trailingLoadState = LoadState.NotLoading(false)
                }
            }
        }
        // The refresh spinner follows the loading flow only while the view is at least STARTED.
        viewModel.loading.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            binding.swipeRefresh.isRefreshing = it
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        observeFlows()
        // Listeners are attached each time a view is created, while the adapter itself outlives
        // the view.
        contentAdapter.setOnItemClickListener(::onGoodsClick)
        contentAdapter.addOnItemChildClickListener(R.id.iv_purchase, ::onPurchaseClick)
    }

    override fun initialize() {
        super.initialize()
        // Parsing must happen before loadOptions and before the refresh listener can fire, because
        // both read category.
        category = Gson().fromJson(arguments?.getString("shop_other_data"), Category::class.java)
        viewModel.loadOptions(category?.categoryId)
        // The RecyclerView gets the helper's combined adapter rather than contentAdapter, so the
        // load-more footer is shown after the goods.
        binding.rvGoods.adapter = wrapperAdapter.adapter
        binding.rvGoods.layoutManager = StaggeredGridLayoutManagerFix(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvGoods.addItemDecoration(GridSpacingItemDecoration(2, 10f, 8f))
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
    }
}
