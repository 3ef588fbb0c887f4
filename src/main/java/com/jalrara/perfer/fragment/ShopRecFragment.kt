/*
 * Shows a recommended-shop page made of three header lists and a paged two-column goods grid. The
 * header data arrives as a MyShopTopContent serialized to JSON in the fragment arguments.
 * initialize parses that content, asks ShopViewModel for the first goods page, attaches adapters
 * and pull-to-refresh, then collects the view model's options and loading flows. onViewReady fills
 * the header lists and background images from the parsed content. Goods results replace the grid
 * on page 1 and append on later pages, while a trailing load-state footer requests further pages;
 * item clicks end in web pages, a dialog, or a login-gated purchase page.
 */
package com.jalrara.perfer.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.gson.Gson
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.home.IHomeAdapter
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.widget.StaggeredGridLayoutManagerFix
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.perfer.R
import com.jalrara.perfer.dialog.MyShopOtherDialog
import com.jalrara.perfer.model.ContentItem
import com.jalrara.perfer.model.MyShopTopContent
import com.jalrara.perfer.viewmodel.ShopViewModel
import com.jalrara.router.RouteNavigator
import app.myshop.binding.FragmentMyshopRecommendedBinding
import app.shop.ui.ContentPriceAdapter
import app.shop.ui.ContentPriceListAdapter
import app.shop.ui.ContentTitleAdapter
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.therouter.TheRouter
import com.therouter.theRouterInited

class ShopRecFragment : BaseBindingFragment<FragmentMyshopRecommendedBinding>() {

    companion object {
        /**
         * Stores the content as JSON under "shop_rec_data", the key initialize reads back; a null
         * content is written by Gson as the JSON literal null, which parses back to a null
         * topContent.
         */
        fun newInstance(content: MyShopTopContent?): ShopRecFragment {
            val fragment = ShopRecFragment()
            val bundle = Bundle()
            bundle.putString("shop_rec_data", Gson().toJson(content))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Parsed in initialize and read by onViewReady, refreshData and the "else" click; it stays
     * null when the arguments carry no content.
     */
    private var topContent: MyShopTopContent? = null
    private val viewModel: ShopViewModel by viewModels()
    /**
     * Section id passed to every load-more and retry request; it is set once in initialize, so
     * pull-to-refresh does not change it.
     */
    private var bizId: String? = ""

    private val optimizationAdapter: ContentTitleAdapter by lazy {
        ContentTitleAdapter(Glide.with(this))
    }

    private val explosiveAdapter: ContentPriceAdapter by lazy {
        ContentPriceAdapter(Glide.with(this))
    }

    private val familyMustAdapter: ContentPriceListAdapter by lazy {
        ContentPriceListAdapter(Glide.with(this))
    }

    /**
     * Resolved through TheRouter's IHomeAdapter service on first access, so TheRouter must be
     * initialized before then; otherwise homeAdapter is null and the !! throws.
     */
    val goodsAdapter: com.chad.library.adapter4.BaseQuickAdapter<CmsGoods, *> by lazy {
        val homeAdapter: IHomeAdapter? = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter\u672a\u521d\u59cb\u5316 " + IHomeAdapter::class)
            null
        } else {
            TheRouter.get(IHomeAdapter::class.java)
        }
        homeAdapter!!.createAdapter(Glide.with(this))
    }

    /**
     * Adds a trailing load-state footer to goodsAdapter; the footer loads only while
     * viewModel.loaded is true, and both a normal load and a retry after failure request the next
     * page for bizId.
     */
    private val concatAdapter: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(goodsAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    return viewModel.loaded
                }

                override fun onLoad() {
                    viewModel.loadMoreOptions(bizId)
                }

                override fun onFailRetry() {
                    viewModel.loadMoreOptions(bizId)
                }
            })
            .build()
    }

    private fun openUrl(url: String?) {
        // wx://page links are rewritten to the H5 base URL
        var path = url?.let {
            if (it.startsWith("wx://page")) {
                it.replace("wx://page", ApiEnvManager.h5CmsUrl)
            } else {
                it
            }
        }
        if (!TextUtils.isEmpty(path)) {
            RouteNavigator.openWebPage(path!!)
        }
    }

    /**
     * Reloads with the first nav entry's section id read from topContent again, the same id
     * initialize used for the first request.
     */
    private fun refreshData() {
        viewModel.loadOptions(topContent?.topNavList?.firstOrNull()?.sectionId)
    }

    private fun observeFlows() {
        val optionsFlow = viewModel.options
        // When no owner is returned, the options flow is not collected and the grid never fills.
        val optionsOwner = lifecycleOwnerOrNull(viewLifecycleOwner)
        optionsOwner?.lifecycleScope?.launch {
            // Collects from CREATED rather than STARTED, so results keep reaching the grid while
            // the view is stopped.
            optionsOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                optionsFlow.collect { response ->
                    if (viewModel.page == 1) {
                        goodsAdapter.submitList(response?.records)
                        concatAdapter.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        if (response?.records.isNullOrEmpty()) {
                            concatAdapter.trailingLoadState = LoadState.NotLoading(true)
                        } else {
                            concatAdapter.trailingLoadState = LoadState.NotLoading(false)
                            goodsAdapter.addAll(response?.records.orEmpty())
                        }
                    }
                }
            }
        }

        val loadingFlow = viewModel.loading
        val loadingOwner = lifecycleOwnerOrNull(viewLifecycleOwner)
        loadingOwner?.lifecycleScope?.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The refresh spinner mirrors the view model's loading state, and only while the
                // view is at least STARTED.
                loadingFlow.collect { isLoading ->
                    binding.swipeRefresh.isRefreshing = isLoading
                }
            }
        }
    }

    private fun bindItemClicks() {
        optimizationAdapter.setOnItemClickListener(this::onOptimizationItemClick)
        explosiveAdapter.setOnItemClickListener(this::onExplosiveItemClick)
        familyMustAdapter.setOnItemClickListener(this::onFamilyMustItemClick)

        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick)
        // Only taps on the iv_purchase child view reach onPurchaseClick; taps elsewhere on a goods
        // card open the product detail.
        goodsAdapter.addOnItemChildClickListener(R.id.iv_purchase, this::onPurchaseClick)
    }

    private fun onOptimizationItemClick(
        adapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is cast as nullable, so a missing item leads to a null jumpUrl, which openUrl
        // ignores.
        val data = adapter.getItem(position) as ContentItem?
        val jumpUrl = data?.jumpUrl
        // The "else" entry shows the remaining items in a dialog
        if (TextUtils.equals(jumpUrl, "else")) {
            MyShopOtherDialog.newInstance(Gson().toJson(topContent?.optimizationPrefectureElseRoot))
                .showDialog(childFragmentManager)
        } else {
            openUrl(jumpUrl)
        }
    }

    private fun onExplosiveItemClick(
        adapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.getItem(position) as ContentItem?
        openUrl(data?.jumpUrl)
    }

    private fun onFamilyMustItemClick(
        adapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.getItem(position) as ContentItem?
        openUrl(data?.jumpUrl)
    }

    private fun onGoodsItemClick(adapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goods = adapter.getItem(position) as CmsGoods?
        val prodId = goods?.prodId
        // A null prodId is inserted into the query as the text "null".
        openUrl(ApiEnvManager.h5CmsUrl + "/packageMain/pages/prodDetail/prodDetail?prodId=$prodId")
    }

    private fun onPurchaseClick(adapter: com.chad.library.adapter4.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from goodsAdapter rather than the passed adapter, and returns when no item exists
        // at that position.
        val goods = goodsAdapter.getItem(position) ?: return
        // The detail page opens with doFunc=clickSkuBar, and only through requireLoginForFragment.
        LoginManager.run { requireLoginForFragment {
            RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMain/pages/prodDetail/prodDetail?prodId=${goods.prodId}&doFunc=clickSkuBar")
        } }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Any header section that is null in topContent is skipped, leaving its list and
        // background image empty.
        optimizationAdapter.submitList(topContent?.optimizationPrefectureRoot?.contents)
        topContent?.explosiveActivityInfo?.let {
            Glide.with(this@ShopRecFragment)
                .load(it.bgUrl)
                .into(binding.ivActBg)
            explosiveAdapter.submitList(it.contents)
        }

        topContent?.familyMustInfo?.let {
            Glide.with(this@ShopRecFragment)
                .load(it.bgUrl)
                .into(binding.ivHomeBg)
            familyMustAdapter.submitList(it.contents)
        }
    }

    override fun initialize() {
        super.initialize()
        // A missing "shop_rec_data" argument makes Gson return null, so topContent stays null.
        topContent = Gson().fromJson(
            arguments?.getString("shop_rec_data"),
            MyShopTopContent::class.java
        )

        bizId = topContent?.topNavList?.firstOrNull()?.sectionId
        // Requests the first goods page; its results reach the grid only once observeFlows starts
        // collecting.
        viewModel.loadOptions(topContent?.topNavList?.firstOrNull()?.sectionId)
        binding.rvMenus.adapter = optimizationAdapter
        binding.rvExplosiveActivity.adapter = explosiveAdapter
        binding.rvHomeMust.adapter = familyMustAdapter
        binding.rvGoods.adapter = concatAdapter.adapter
        // Two vertical columns, with GridSpacingItemDecoration adding spacing between cards.
        binding.rvGoods.layoutManager = StaggeredGridLayoutManagerFix(2, RecyclerView.VERTICAL)
        binding.rvGoods.addItemDecoration(GridSpacingItemDecoration(2, 10.0f, 8.0f))
        binding.swipeRefresh.setOnRefreshListener { refreshData() }

        observeFlows()
        bindItemClicks()
    }
}
