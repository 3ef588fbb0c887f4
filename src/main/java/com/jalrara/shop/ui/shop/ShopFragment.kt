/*
 * Builds the shop tab screen: a search title, two auto-scrolling banners, a menu grid, a short
 * seckill product list and a category pager, all fed from ShopVM. onInitView wires the views and
 * click handlers once, then starts one coroutine per ViewModel flow. Each coroutine collects only
 * while the view lifecycle is at least STARTED, so collection stops in the background and restarts
 * on return. Banner, menu and product clicks go through the shared listener field, which is
 * assigned before any handler can fire. The category pager adapter is rebuilt on every successful
 * category load.
 */
package com.jalrara.shop.ui.shop

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrara.base.business.widget.SearchTitleView
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.shop.R
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.YzhProductCategoryResp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShopFragment : BaseTabBarFragment<ShopFragmentBinding, ShopVM>(
    ShopFragmentBinding::inflate
) {
    /**
     * Runs at construction, before onInitView, so the base tab-bar fragment already knows its
     * ViewModel class and navigation ids when the view is set up.
     */
    init {
        setVMClazz(ShopVM::class.java)
        setStartDestination(R.id.shopFragment)
        setMoveEndDestination(R.id.shopFragment)
        setBottomNavBarCheckItem(R.id.shopFragment)
    }

    /**
     * Both adapters are fragment fields, so they outlive a destroyed view and are attached to the
     * new RecyclerViews each time onInitView runs.
     */
    private val menuAdapter: MenuAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MenuAdapter() }
    private val productAdapter: ProductAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProductAdapter()
    }
    /**
     * Stays null until the first LoadSuccessful category state, then is replaced by a fresh
     * adapter on each later success.
     */
    private var pagerAdapter: GoldCoinPagerAdapter? = null
    /**
     * Assigned in onInitView before any click handler is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnClickShopListener
    override fun onInitView(savedInstanceState: Bundle?) {
        statusBarVisible(true, true)
        listener = ShopClickListener()
        applyInset(getBinding().root, top = true)
        getBinding().searchTitle.setIconPadding(12)
        getBinding().viewPagerBanner.setLifecycle(lifecycle)
        // The status view starts as a visible loading label with no click action; a retry listener
        // is attached only after a LoadError.
        getBinding().tabLoadStatus.setText("加载中...")
        getBinding().tabLoadStatus.setOnClickListener(null)
        getBinding().tabLoadStatus.visibility = View.VISIBLE
        getBinding().searchTitle.setActionWidth(36)
        getBinding().searchTitle.setIconResPadding(8)
        getBinding().searchTitle.setOnTitleListener(object : OnTitleListener {
            override fun onTitleClick(text: CharSequence) {
                ARouter.getInstance()
                    .build(AppRouter.ROUTER_PAGE_HOME_SEARCH_CATEGORY)
                    .withString("word", text.toString())
                    .navigation()
            }
            override fun onActionClick(text: CharSequence) {
                // Only the QR-code action opens the scanner; any other action text opens shop
                // search.
                if (text == SearchTitleView.ACTION_QRCODE) {
                    startActivity(Intent(requireActivity(), CaptureActivity::class.java))
                } else {
                    ARouter.getInstance()
                        .build(AppRouter.ROUTER_PAGE_SHOP_SEARCH)
                        .navigation()
                }
            }
        })
        getBinding().viewPagerBanner.itemAutoScrollDuration(5000)
        getBinding().viewPagerBanner2.itemAutoScrollDuration(5000)
        getBinding().rvMenus.layoutManager = createLayoutManagerOf(COLUMN_COUNT, FLEX, TO_NONE, AUTO)
        getBinding().rvProducts.layoutManager = createLayoutManagerOf(FLEX, TO_NONE, AUTO)
        getBinding().rvMenus.adapter = menuAdapter
        getBinding().rvProducts.adapter = productAdapter
        getBinding().rvMenus.addItemDecoration(MarginDecoration(DEFAULT_MEDIUM_MARGIN_PX))
        getBinding().rvProducts.addItemDecoration(MarginDecoration(DEFAULT_MEDIUM_MARGIN_PX))
        getBinding().ivBanner.onClick {
            ARouter.getInstance().build(AppRouter.ROUTER_PAGE_SHOP_SECKILL).navigation()
        }
        getBinding().groupProducts.onClick {
            ARouter.getInstance().build(AppRouter.ROUTER_PAGE_SHOP_PRODUCT_SEC_KILL).navigation()
        }
        // The banner list is read from flowConfig at click time, and getOrNull turns a position
        // outside that list into a no-op instead of an exception.
        getBinding().viewPagerBanner.doOnItemClick { pos ->
            viewLifecycleScope.safeLaunch { vm.flowConfig.value?.banners?.getOrNull(pos)?.let(listener::onClickBanner) }
        }
        getBinding().viewPagerBanner2.doOnItemClick { pos ->
            viewLifecycleScope.safeLaunch { vm.flowConfig.value?.banners2?.getOrNull(pos)?.let(listener::onClickBanner) }
        }
        getBinding().rvMenus.setOnItemClickListener {adapter, _, pos ->
            viewLifecycleScope.safeLaunch { adapter.getItem(pos)?.let(listener::onClickMenu) }
        }
        getBinding().rvProducts.setOnItemClickListener {adapter, _, pos ->
            viewLifecycleScope.safeLaunch { adapter.getItem(pos)?.let(listener::onClickProduct) }
        }
        // Pull-to-refresh reloads only the banner config; categories are reloaded only through the
        // retry click on the status view.
        getBinding().refreshLayout.setOnRefreshListener {
            vm.loadBanner()
        }
        getBinding().ivProductArrow.onClick {
            ARouter.getInstance().build(AppRouter.ROUTER_PAGE_SHOP_HOT_PRODUCTS).navigation()
        }
        // Each flow gets its own launch because collect suspends until cancelled, so a second
        // collect in the same block would never start.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.flowCategoryState.collect { result ->
                    when (result) {
                        is LoadStatus.Init -> Unit
                        is LoadStatus.Loading -> {
                            getBinding().tabLoadStatus.setText("分类数据加载中...")
                            getBinding().tabLoadStatus.visibility = View.VISIBLE
                            getBinding().tabLoadStatus.setOnClickListener(null)
                        }
                        is LoadStatus.LoadSuccessful -> {
                            // An unchecked cast; null data becomes an empty list, which leaves the
                            // tab strip and pager with no pages.
                            getBinding().shopTab.setNewData(result.data as List<ShopTabBean>? ?: emptyList())
                            pagerAdapter =  GoldCoinPagerAdapter(this@ShopFragment, result.data as List<ShopTabBean>? ?: emptyList())
                            getBinding().viewPager.adapter = pagerAdapter
                            getBinding().tabLoadStatus.visibility = View.GONE
                        }
                        is LoadStatus.LoadError -> {
                            // The error text reuses the status view in its current visibility, and
                            // a new ShopClickListener maps its id to vm.loadCategories for a
                            // retry.
                            getBinding().tabLoadStatus.setText("加载失败，点我重试...")
                            getBinding().tabLoadStatus.setOnClickListener(ShopClickListener())
                        }
                    }
                }
            }
        }

        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.flowConfig.collect {
                    getBinding().viewPagerBanner.setNewData(it?.banners?.map(::toBannerItemOf))
                    getBinding().viewPagerBanner2.setNewData(it?.banners2?.map(::toBannerItemOf))
                    // A banner pager is hidden when the config is null or its list is empty, so an
                    // empty config shows neither banner.
                    getBinding().viewPagerBanner.isVisible = !it?.banners.isNullOrEmpty()
                    getBinding().viewPagerBanner2.isVisible = !it?.banners2.isNullOrEmpty()
                    menuAdapter.r0(it?.menus)
                    getBinding().rvMenus.isVisible = !it?.menus.isNullOrEmpty()
                    // The two modules are filled only when at least two entries exist. With
                    // exactly one entry the container is hidden and nothing is bound, and entries
                    // past the second are ignored.
                    if ((it?.kfcMdls?.size ?: 0) >= 2) {
                        getBinding().kfcMdl1.setNewData(it?.kfcMdls?.get(0))
                        getBinding().kfcMdl2.setNewData(it?.kfcMdls?.get(1))
                    }
                    getBinding().llKfcMdl.isVisible = (it?.kfcMdls?.size ?: 0) >= 2
                }
            }
        }

        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An empty name list leaves the marquee unchanged, so earlier items stay on
                // screen.
                vm.flowCategoryNamesState.collect { names ->
                    if (names.isNotEmpty()) getBinding().searchTitle.setMarqueeItems(names.map(YzhProductCategoryResp::name))
                }
            }
        }
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The selected category id is mapped to a pager index by categoryNameOf, and the
                // jump is made without animation. The header actions likewise collapse or expand
                // the app bar without animation.
                vm.flowAction.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { action ->
                    when (action) {
                        is ShopAction.CategorySelection -> {
                            getBinding().viewPager.setCurrentItem(categoryNameOf(action.name.id), false)
                        }
                        ShopAction.CollapseHeader -> getBinding().appBar.setExpanded(false, false)
                        ShopAction.ExpandHeader -> getBinding().appBar.setExpanded(true, false)
                    }
                }
            }
        }
        collectSeckillState()
    }

    /**
     * Does nothing; data reaches the screen only through the flows collected in onInitView and the
     * refresh and retry handlers.
     */
    override fun onLoadData() {
        Unit
    }

    private fun collectSeckillState() {
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The seckill section is visible only when isSeckillActiveOf accepts some entry in
                // seckillList. A null result or a missing list hides it.
                vm.flowSeckLillState.collect { result ->
                    // first active seckill, if any
                    val list = result?.seckillList?.firstOrNull(::isSeckillActiveOf)
                    getBinding().clSecKill.isVisible = list != null
                    // at most three seckill products
                    val productList: List<SekillListResp.Product>? = if ((result?.productList?.size ?: 0) > 3) {
                        result?.productList?.subList(0, 3)
                    } else result?.productList
                    productAdapter.r0(productList)
                }
            }
        }
    }

    /**
     * Returning false leaves the back press unhandled by this fragment.
     */
    override fun onBackPressedSupport(): Boolean = false

    /**
     * Serves both as a plain view click listener, dispatching by view id, and as the shop callback
     * target. Banner and menu callbacks are no-ops.
     */
    public inner class ShopClickListener : View.OnClickListener, OnClickShopListener {
        override fun onClick(v: View?) {
            if (v == null) return
            when (v.id) {
                R.id.tab_load_status -> vm.loadCategories()
                // Both module ids open the same hot-spot route.
                R.id.kfc_mdl_1 -> ARouter.getInstance().build(TestRouters.Shop.SHOP_HOT_SPOT).navigation()
                R.id.kfc_mdl_2 -> ARouter.getInstance().build(TestRouters.Shop.SHOP_HOT_SPOT).navigation()
            }
        }

        override fun onClickBanner(banner: BannerItem) {
            Unit
        }

        override fun onClickMenu(menu: MenuBean) {
            Unit
        }

        override fun onClickProduct(product: ProductBean) {
            // The product id is stored under PARAMS_ID in properties, which is then handed to the
            // product details route.
            properties.put(PARAMS_ID, product.id)
            AppRouter.navigation(AppRouter.ROUTER_PAGE_SHOP_PRODUCT_DETAILS, properties)
        }
    }
}
