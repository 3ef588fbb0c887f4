/*
 * Shows one home tab's content in a two-column staggered grid by chaining several adapters into a
 * single ConcatAdapter, with the chain chosen by the view model's page type. HomeContentViewModel
 * flows are collected into those adapters, and sort clicks, sub-tab picks and load-more requests
 * are sent back to the same view model. Work that cannot run while the tab is hidden is deferred
 * through two flags. On the next visible change it runs as a filter reset with a full reload, or
 * as a goods reload, or else the lists are re-shown to restore the saved scroll position. Item
 * clicks open pages through route strings or ComponentNavigator.
 */
package com.jalrara.home.ui.goods

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.widget.StaggeredGridLayoutManagerFix
import com.jalrara.baselibs.base.VisibleChangeListenerFragment
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.home.R
import com.jalrara.home.bean.CmsPageBrandResp
import com.jalrara.home.bean.CmsPageProductResp
import com.jalrara.home.bean.Component
import com.jalrara.home.bean.CsmGoodsSortStatus
import com.jalrara.home.ui.adapter.CmsAdapterListeners
import com.jalrara.home.ui.adapter.CmsBrandAdapter
import com.jalrara.home.ui.adapter.CmsGoodsAdapter
import com.jalrara.home.ui.adapter.CmsGoodsFilterAdapter
import com.jalrara.home.ui.adapter.CmsGoodsSortAdapter
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter
import com.jalrara.home.ui.home.HomeContentViewModel
import com.jalrara.home.ui.home.PagerViewModel
import com.jalrara.home.widget.LoadMoreAdapter
import com.jalrara.router.navigate

import app.binding.GoodsContentBinding
import app.brand.adapter.ComponentAdapter
import app.brand.adapter.BrandProductAdapter
import app.route.ComponentNavigator
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull

import kotlinx.coroutines.launch

/**
 * Implements the sub-tab and component-click callbacks itself, so initialize hands this fragment
 * to CmsGoodsFilterAdapter and ComponentAdapter as their listener.
 */
class GoodsFragment :
    BaseBindingFragment<GoodsContentBinding>(),
    CmsGoodsFilterAdapter.OnSubTabChangeListener,
    CmsAdapterListeners.OnComponentItemClickCallback {
    companion object {
        /**
         * 工厂方法：创建一个 GoodsFragment 实例
         */
        fun newInstance(data: HomeContentPagerAdapter.PagerData): GoodsFragment =
            GoodsFragment().apply {
                arguments =
                    Bundle().apply {
                        // The PagerData is stored under the key "data", so anything that reads
                        // these arguments must use the same key.
                        putParcelable(
                            "data",
                            data,
                        )
                    }
            }
    }

    /**
     * Built once in initialize; the order of the adapters in its list is the top-to-bottom order
     * of the sections in the grid.
     */
    private lateinit var delegateAdapter: ConcatAdapter

    private lateinit var cmsGoodsFilterAdapter: CmsGoodsFilterAdapter
    private lateinit var cmsGoodsSortAdapter: CmsGoodsSortAdapter
    private lateinit var cmsAdapter: ComponentAdapter
    private lateinit var goodsAdapter: CmsGoodsAdapter
    private lateinit var brandAdapter: CmsBrandAdapter
    private lateinit var loadMoreAdapter: LoadMoreAdapter

    /**
     * Set on every location emission; the next time the tab becomes visible, the goods list is
     * cleared and only the goods are reloaded.
     */
    private var clearGoodsPending = false
    /**
     * Set by setPagerData while the tab is hidden; the next time it is visible, this takes
     * precedence over clearGoodsPending.
     */
    private var resetFilterPending = false

    /**
     * Scoped to this fragment. In contrast, pagerViewModel is scoped to the activity and shared
     * with other fragments, and its selectedTag is passed along to every ComponentNavigator call.
     */
    private val homeViewModel by viewModels<HomeContentViewModel>()

    private val pagerViewModel: PagerViewModel by activityViewModels()

    private fun openImage(imgInfo: CmsPageProductResp.Img) {
        ComponentNavigator.openCmsImage(requireActivity(), imgInfo, pagerViewModel.selectedTag)
    }

    /**
     * The when branches are checked in order: hiding saves the scroll position, and showing runs
     * at most one of the pending actions, or re-shows the lists when nothing is pending.
     */
    private fun handleVisibilityChange(
        vcFragment: VisibleChangeListenerFragment,
        visibility: Boolean,
    ) {
        when {
            !visibility -> {
                saveScrollPosition()
            }

            // A full reload is run instead of reloadGoods, so clearGoodsPending is dropped here as
            // well; the first brand tab is selected again before loading.
            resetFilterPending -> {
                resetFilterPending = false
                clearGoodsPending = false
                cmsGoodsFilterAdapter.selectBrandTab(0)
                homeViewModel.loadInitial()
            }

            clearGoodsPending -> {
                clearGoodsPending = false
                // Submitting null empties the grid at once, so stale goods from before the
                // location change are not shown while reloadGoods runs.
                goodsAdapter.submitList(null)
                homeViewModel.reloadGoods()
            }

            else -> {
                // Nothing is pending, so the saved scroll position is restored if the grid shows
                // no item.
                resetAdapters()
            }
        }
    }

    /**
     * The second step of resetAdapters: the same lists are submitted again, and the scroll is
     * restored on a later main-thread pass.
     */
    private fun applyListData(
        goodsData: List<CmsPageProductResp.Record>,
        brandData: List<CmsPageBrandResp.Record>,
        layoutManager: StaggeredGridLayoutManager,
    ) {
        goodsAdapter.submitList(goodsData)
        brandAdapter.submitList(brandData)

        // Posting lets the scroll run after the current submission, not in the middle of it.
        binding.recyclerView.post {
            restoreScrollPosition(goodsData, layoutManager)
        }
    }

    /**
     * Filled by saveScrollPosition. -1 in savedPosition means no position was saved, and
     * restoreScrollPosition then goes to the top.
     */
    private var savedPosition = -1
    private var savedOffset = -1

    /**
     * Example: if savedPosition is 5 and savedOffset is -120, empty goods or a goodsAdapter
     * spanCount of 0 or less scrolls to item 5 with its top 120 px above the grid; a non-empty
     * goods list with a positive spanCount scrolls to the top.
     */
    private fun restoreScrollPosition(
        goodsData: List<CmsPageProductResp.Record>,
        layoutManager: StaggeredGridLayoutManager,
    ) {
        // 无缓存位置时默认回到顶部
        if (savedPosition == -1) {
            layoutManager.scrollToPositionWithOffset(0, 0)
            return
        }

        if (goodsData.isEmpty()) {
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset)
        } else if (goodsAdapter.spanCount <= 0) {
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset)
        } else {
            // 重置滚动到顶部
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun observeState() {
        // Each collector is active while the view lifecycle is at least CREATED. It is cancelled
        // when the view is destroyed and started again with a new view.
        val state = Lifecycle.State.CREATED

        // ================= 核心列表渲染消费逻辑 =================
        val homePageFlow = homeViewModel.homePage
        // Each flow gets its own coroutine, so a slow collector does not hold up the others. When
        // lifecycleOwnerOrNull returns null, that collector is never started.
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    homePageFlow.collect { page ->
                        // The components the component adapter shows, as on the content page.
                        cmsAdapter.submitList(page?.components?.filter {
                            // Any component whose templateId is not one of these four is left out;
                            // a null page or null components list submits null and clears the
                            // adapter.
                            it.templateId in listOf("advert", "notice", "cube", "divider")
                        })
                    }
                }
            }
        }

        val productsFlow = homeViewModel.products
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    productsFlow.collect {
                        goodsAdapter.submitList(it)
                    }
                }
            }
        }

        val brandsFlow = homeViewModel.brands
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    brandsFlow.collect {
                        brandAdapter.submitList(it)
                    }
                }
            }
        }

        val loadStateFlow = homeViewModel.loadState
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    loadStateFlow.collect {
                        loadMoreAdapter.loadState = it
                    }
                }
            }
        }

        val loadingStateFlow = homeViewModel.loading
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    loadingStateFlow.collect {
                        // The sort bar shows while the content is a goods list.
                        cmsGoodsSortAdapter.setShowHeader(it)
                    }
                }
            }
        }

        val sortStatusFlow = homeViewModel.sortStatus
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    sortStatusFlow.collect {
                        cmsGoodsSortAdapter.setSortStatus(it)
                    }
                }
            }
        }

        val locationFlow = LocationHelper.locationState
        lifecycleOwnerOrNull(viewLifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(state) {
                    locationFlow.collect {
                        // Only a flag is set here, so a location change reloads nothing until the
                        // next visible change reaches handleVisibilityChange.
                        clearGoodsPending = true
                    }
                }
            }
        }
    }

    /**
     * StaggeredGridLayoutManager returns one first-visible position per span, and only the entry
     * for span 0 is kept.
     */
    private fun saveScrollPosition() {
        // 保存当前滚动位置
        val layoutManager =
            binding.recyclerView.layoutManager as StaggeredGridLayoutManager

        val firstPositions =
            layoutManager.findFirstVisibleItemPositions(null)

        if (firstPositions != null && firstPositions.isNotEmpty()) {
            // 由于是列表，使用第一个可见项
            val firstVisibleItemPosition = firstPositions[0]
            savedPosition = firstVisibleItemPosition

            var found = false
            // Example: if positions [3, 4] are returned, savedPosition becomes 3, and the child at
            // adapter position 3 with top -80 gives a savedOffset of -80. An empty grid returns
            // -1, which gives savedPosition -1 and savedOffset 0.
            if (firstVisibleItemPosition > -1) {
                // 获取索引为"firstVisibleItemPosition"的项的视图
                binding.recyclerView
                    .run {
                        // Only attached children are scanned; the first child whose adapter
                        // position matches supplies the offset.
                        for (i in 0 until childCount) {
                            val view = getChildAt(i)
                            val position = getChildAdapterPosition(view)
                            if (position == firstVisibleItemPosition) {
                                savedOffset = view.top
                                found = true
                                break
                            }
                        }
                    }
            }
            if (!found) {
                // 未找到可见项
                savedOffset = 0
            }
        }
    }

    /**
     * 更新页面数据，当前 Fragment 正在显示时立即触发 ViewModel 的 loadInitial()。
     */
    fun setPagerData(pagerData: HomeContentPagerAdapter.PagerData) {
        // cmsGoodsFilterAdapter is lateinit and assigned in initialize, so calling this before
        // initialize throws UninitializedPropertyAccessException.
        homeViewModel.updatePagerData(pagerData)

        // 正在显示时立即加载，否则等到重新可见时再加载
        if (visible) {
            cmsGoodsFilterAdapter.selectBrandTab(0)
            homeViewModel.loadInitial()
        } else {
            // The reset is deferred to the next visible change, where handleVisibilityChange
            // selects tab 0 and calls loadInitial.
            resetFilterPending = true
        }
    }

    /**
     * Runs only when no item is visible but at least one of the goods or brand adapters holds
     * data. It clears both adapters and then resubmits their lists, so the grid lays out again and
     * the scroll is restored.
     */
    private fun resetAdapters() {
        val layoutManager =
            binding.recyclerView.layoutManager as StaggeredGridLayoutManager

        val firstPositions = layoutManager.findFirstVisibleItemPositions(null)
        val firstVisibleItemPosition =
            if (firstPositions != null && firstPositions.isNotEmpty()) {
                firstPositions[0]
            } else {
                // Handle the case where no visible items are found
                -1
            }

        if (firstVisibleItemPosition > -1) {
            // 列表已渲染，无需进一步操作
            return
        }

        if (goodsAdapter.itemCount == 0 && brandAdapter.itemCount == 0) {
            // 如果无任何数据，无需重置
            return
        }

        // The current lists are taken before submitting null, because the items read after that
        // call would be empty.
        val goodsData = goodsAdapter.items
        goodsAdapter.submitList(null)

        val brandData = brandAdapter.items
        brandAdapter.submitList(null)

        // The resubmit is posted so the empty state is handed over first; applyListData then posts
        // the scroll restore once more.
        binding.recyclerView.post {
            applyListData(goodsData, brandData, layoutManager)
        }
    }

    // CmsAdapterListeners 回调实现
    override fun onComponentItemClick(item: Component.Item) {
        ComponentNavigator.openComponentItem(
            requireActivity(),
            item,
            pagerViewModel.selectedTag,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // For a CMS page whose item has clickType "1", setup stops here. No flows are collected,
        // no tabs are set and no visibility callbacks are registered, so this fragment never
        // triggers a load.
        if (homeViewModel.pageType == HomeContentViewModel.PageType.Cms &&
            homeViewModel.pagerData
                ?.item
                ?.clickType ==
            "1"
        ) {
            return
        }
        observeState()
        homeViewModel.pagerData?.item?.children?.let {
            cmsGoodsFilterAdapter.setTabs(it)
        }
        // The filter bar is expanded only when the item has at least one child; a null or empty
        // children list collapses it.
        cmsGoodsFilterAdapter.setExpanded(
            homeViewModel.pagerData
                ?.item
                ?.children
                .isNullOrEmpty()
                .not(),
        )
        // The first load is handed to doOnVisible instead of being run here. Later visibility
        // changes go through handleVisibilityChange, registered below.
        doOnVisible {
            homeViewModel.loadInitial()
        }
        addOnVisibleChangeListener(object : VisibleChangeListenerFragment.OnVisibleChangeListener {
            override fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean) {
                handleVisibilityChange(fragment, visible)
            }
        })
    }

    override fun initialize() {
        // Two spans laid out vertically give the two-column goods grid.
        val layoutManager =
            StaggeredGridLayoutManagerFix(
                2,
                StaggeredGridLayoutManager.VERTICAL,
            )
        binding.recyclerView.layoutManager = layoutManager

        // ----------------------------------------------------
        // 1. 适配器初始化
        // ----------------------------------------------------
        cmsGoodsFilterAdapter =
            CmsGoodsFilterAdapter(
                requireActivity(),
                this,
            )
        cmsGoodsSortAdapter =
            CmsGoodsSortAdapter(object : CmsGoodsSortAdapter.OnSortClickListener {
                override fun onSortClick(status: CsmGoodsSortStatus) {
                    // The sort bar only reports a click; the shown status comes back through the
                    // sortStatus flow collected in observeState.
                    homeViewModel.changeSortStatus(status)
                }
            })

        cmsAdapter =
            ComponentAdapter(
                this,
                Glide.with(this),
                this,
            )

        // The view model's initialPage is passed into the goods adapter when it is built.
        goodsAdapter =
            CmsGoodsAdapter(
                this,
                Glide.with(this),
                homeViewModel.initialPage,
            )
        goodsAdapter.setOnBannerClickListener(object : CmsGoodsAdapter.OnBannerClickListener {
            override fun onBannerClick(img: CmsPageProductResp.Img) {
                openImage(img)
            }
        })

        brandAdapter =
            CmsBrandAdapter(
                requireActivity(),
                Glide.with(this),
            )
        // The brand list gets its top margin only on a brand-only page, where no other section
        // sits above it.
        brandAdapter.topMarginEnabled = homeViewModel.pageType == HomeContentViewModel.PageType.Brand

        loadMoreAdapter =
            LoadMoreAdapter(binding.recyclerView)
        loadMoreAdapter.setOnLoadMoreListener(
            object : TrailingLoadStateAdapter.OnTrailingListener {
                // The footer asks hasMore before it loads; onLoad and a retry after a failure both
                // call refresh.
                override fun isAllowLoading() = homeViewModel.hasMore()

                override fun onLoad() {
                    homeViewModel.refresh()
                }

                override fun onFailRetry() {
                    homeViewModel.refresh()
                }
            },
        )

        // Only the CMS page shows the filter bar and components. A goods page shows the sort bar,
        // goods and footer, and a brand page shows the brand list and footer.
        delegateAdapter =
            when (homeViewModel.pageType) {
                HomeContentViewModel.PageType.Cms -> {
                    ConcatAdapter(
                        listOf(
                            cmsGoodsFilterAdapter,
                            cmsAdapter,
                            cmsGoodsSortAdapter,
                            goodsAdapter,
                            brandAdapter,
                            loadMoreAdapter,
                        ),
                    )
                }

                HomeContentViewModel.PageType.Goods -> {
                    ConcatAdapter(
                        listOf(
                            cmsGoodsSortAdapter,
                            goodsAdapter,
                            loadMoreAdapter,
                        ),
                    )
                }

                HomeContentViewModel.PageType.Brand -> {
                    ConcatAdapter(
                        listOf(
                            brandAdapter,
                            loadMoreAdapter,
                        ),
                    )
                }
            }

        binding.recyclerView.adapter = delegateAdapter
        // With no item animator, clearing and resubmitting the lists in resetAdapters and
        // handleVisibilityChange happens without animation.
        binding.recyclerView.itemAnimator = null

        // ----------------------------------------------------
        // 2. 装饰品和监听器配置
        // ----------------------------------------------------
        binding.recyclerView.addItemDecoration(GoodsSpacingItemDecoration())

        // A whole-card click opens product detail, while the add-cart button opens the same route
        // with doFunc=clickSkuBar.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(adapter, view, position)
        }
        goodsAdapter.addOnItemChildClickListener(R.id.btn_add_cart) { adapter, view, position ->
            onAddCartClick(adapter, view, position)
        }

        // Brand rows have two click targets: the brand header opens the brand index, and a product
        // inside the row's nested BrandProductAdapter opens that product's detail page.
        brandAdapter.onGoodsItemClickListener = (
            object : CmsBrandAdapter.OnGoodsItemClickListener {
                override fun onBrandClick(position: Int) {
                    val item = brandAdapter.getItem(position)
                    "/packageMain/pages/ikc/index?brandId=${item?.brandId}".navigate()
                }

                override fun onGoodsItemClick(
                    adapter: BrandProductAdapter,
                    view: View,
                    position: Int,
                ) {
                    val item = adapter.getItem(position)
                    "/packageMain/pages/ikc/prodDetail/prodDetail?prodId=${item?.prodId}".navigate()
                }
            }
        )
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            onBrandItemClick(adapter, view, position)
        }
    }

    /**
     * 当 CmsGoodsTabAdapter 的子 Tab 被选中时，更新 ViewModel 的过滤状态。
     */
    override fun onSubTabSelected(item: Component.ChildItem?) {
        // 记录二级分类
        homeViewModel.selectSubTab(item?.param?.id)
    }

    // ----------------------------------------------------
    // 列表交互
    // ----------------------------------------------------

    private fun onGoodsItemClick(
        adapter: BaseQuickAdapter<CmsPageProductResp.Record, *>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position)
        "/packageMain/pages/prodDetail/prodDetail?prodId=${item?.productCard?.prodId}".navigate()
    }

    private fun onAddCartClick(
        adapter: BaseQuickAdapter<CmsPageProductResp.Record, *>,
        view: View,
        position: Int,
    ) {
        // The add-cart route is built only when the item exists; without an item the click does
        // nothing.
        val item = adapter.getItem(position) ?: return
        "/packageMain/pages/prodDetail/prodDetail?prodId=${item.productCard?.prodId}&doFunc=clickSkuBar"
            .navigate()
    }

    private fun onBrandItemClick(
        adapter: BaseQuickAdapter<CmsPageBrandResp.Record, *>,
        view: View,
        position: Int,
    ) {
        // Has the same route as onBrandClick in the brand listener above, so a click on the whole
        // brand row and a click on the brand header open the same page.
        val item = adapter.getItem(position)
        "/packageMain/pages/ikc/index?brandId=${item?.brandId}".navigate()
    }
}
