/*
 * Drives the life-circle home screen. It wires up a banner, a grid of second-level categories, a
 * tab strip over a non-swipeable pager of shop lists, and three filter buttons that each open a
 * drop-down popup. Data comes in through view-model and location flows, whose collectors start in
 * onViewReady; they fill the category list, swap the category grid and show or hide the entry
 * images, while updateLifeCircleConfig rebuilds the tabs from the config. The filter state
 * (category, radius, sort params) lives in fields that popup choices change; updateCategoryFilter
 * pushes it to the pager's children, and resetFilters restores the defaults on init and on
 * refresh. The click handlers, showSortPopup and updateSortIndicator share the three popupShown
 * flags and the three highlighted flags to decide toggling and arrow icons.
 */
package com.jalrara.lifecircle.fragment

import adapter.CategoryAdapter
import adapter.ChildFragmentAdapter
import adapter.PagerViewAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.bean.PhoneBillChargeResp
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager.requireLoginForFragment
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.utils.ColorUtils
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.baselibs.utils.getScreenHeight
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.baselibs.widget.NoScrollRecyclerView
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout
import com.jalrara.lifecircle.R
import com.jalrara.lifecircle.model.Category
import com.jalrara.lifecircle.model.CategoryRecord
import com.jalrara.lifecircle.viewmodel.LifeCircleViewModel
import com.jalrara.router.navigate
import lifecircle.binding.CircleSortPopupBinding
import lifecircle.binding.FragmentCircleBinding
import lifecircle.binding.TabTextIconBinding
import com.jalrara.baselibs.utils.dpToPx
import com.jalrara.baselibs.utils.launchAndCollectIn
import com.jalrara.baselibs.utils.hide
import com.jalrara.baselibs.utils.show
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 生活圈首页Fragment，展示地理位置、分类搜索、轮播图、Tab列表等核心功能。
 */
class CircleFragment : BaseBindingFragment<FragmentCircleBinding>(), View.OnClickListener {

    // ==================== 数据与状态字段 ====================
    internal val viewModel: LifeCircleViewModel by createViewModelLazy(
        LifeCircleViewModel::class, ViewModelStoreProducer(FragmentOwnerProvider(this))
    )
    /**
     * Lateinit and assigned in initialize. refreshData, prepareScroll, updateCategoryFilter and
     * the tab rebuild all call it, so none of them may run before initialize.
     */
    private lateinit var pagerAdapter: ChildFragmentAdapter
    // Tab标题列表
    private var tabTitles: ArrayList<String> = arrayListOf()
    /**
     * Kept index-aligned with tabTitles: every add or remove touches both lists, and createTabView
     * reads the icon at the same position as the title.
     */
    private var tabIcons: ArrayList<Int> = arrayListOf()
    /**
     * Created on first use through lazy. Each shopCategoryFlow emission replaces its pages, and
     * onRefresh re-notifies it.
     */
    private val tabAdapter: PagerViewAdapter by lazy(ModelFactory)

    /**
     * After any click handler returns, at most one of the three popupShown flags is true, because
     * each handler clears the other two.
     */
    private var categoryPopupShown = false      // 分类选择弹窗是否已显示
    private var distancePopupShown = false      // 距离排序弹窗是否已显示
    private var rulePopupShown = false          // 规则排序弹窗是否已显示

    /**
     * Set to true once a choice is made in the matching popup. updateSortIndicator uses it to pick
     * the red arrow over the plain one.
     */
    private var categoryHighlighted = false     // 分类按钮是否高亮
    private var distanceHighlighted = false     // 距离按钮是否高亮
    private var ruleHighlighted = false         // 规则按钮是否高亮

    internal var isFirstLoad: Boolean = false
    internal var isLoading: Boolean = false

    internal var location: LocationInfo? = null  // 当前定位信息
    private var selectedCategory: Category? = null // 当前选中的分类
    private var sortPopup: PopupWindow? = null   // 排序弹窗实例

    // ==================== 筛选与排序相关 ====================
    private var ruleIndex = 0                     // 当前排序规则索引
    /**
     * Starts at 20 to match distanceIndex, which points at the last entry of distanceLabels.
     */
    private var searchRadius = 20                 // 当前搜索半径（公里）
    private var categories: MutableList<Category> = mutableListOf() // 一级分类列表
    /**
     * distanceOptions and distanceLabels are parallel: index i gives both the shown text and the
     * radius, e.g. index 2 shows 5km and sets searchRadius to 5.
     */
    private val distanceOptions = listOf("1km", "2km", "5km", "10km", "20km") // 距离选项文本
    private val distanceLabels = listOf(1, 2, 5, 10, 20)                         // 距离选项数值
    /**
     * sortRuleOptions and sortRuleIndex are parallel; the rule popup shows the text at a position
     * and switches on the key at the same position.
     */
    private val sortRuleOptions = listOf("智能排序", "评分优先", "销量优先", "距离优先", "品质优先") // 排序规则文本
    private val sortRuleIndex = listOf("intelligence", "evaluate_score", "sales", "distance", "shop_level_sort") // 排序规则key
    /**
     * Defaults to 4, the last index, which is the 20 km option; SortTabAdapter is seeded with it
     * to mark the selected cell.
     */
    private var distanceIndex = distanceLabels.size - 1 // 当前距离选项索引
    /**
     * Passed to the category selector when the category popup opens and refilled with the
     * positions it reports, so the next bindData call receives the last choice.
     */
    private var selectedPositions: MutableList<Int> = mutableListOf() // 当前分类筛选状态
    /**
     * Holds the sort array chosen in the rule popup. Category and distance choices pass it along
     * unchanged, so the chosen rule stays in effect.
     */
    private var sortParams: Array<String> = ShopListFragment.defaultSorts() // 当前排序参数

    companion object {
        fun newInstance() = CircleFragment()
    }

    /**
     * Starts the location collectors and requests first-level categories. It then keeps the header
     * below the system bar through applyInsets and starts the remaining flow collectors.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        observeLocation()
        viewModel.loadCategories()
        registerOnWindowInsetsChangeListener { topMargin, _, _ ->
            applyInsets(topMargin)
        }
        observeFlows()
    }

    // ==================== 初始化相关 ====================
    override fun initialize() {
        // A new adapter is made each time this runs; onDestroyView detaches it from the pager.
        pagerAdapter = ChildFragmentAdapter(this)
        binding.viewPagerData.adapter = pagerAdapter
        // Swiping is off, so the data pager changes page only through the tab strip that
        // setupTabLayout links to it.
        binding.viewPagerData.isUserInputEnabled = false
        binding.autoMenuPager.adapter = tabAdapter
        binding.indicatorVp.attachToViewPager(binding.autoMenuPager)
        // Brings the three filter labels and the filter fields to their defaults before any popup
        // can open.
        resetFilters()
        tabTitles.clear()
        tabIcons.clear()
        // The shop list title is the only tab at start; updateLifeCircleConfig may append two more
        // once a config arrives.
        tabTitles.add("店铺列表")
        tabIcons.add(R.drawable.ic_shop_tab)
        pagerAdapter.setData(tabTitles)
        setupTabLayout()
        bindCategoryClicks()
        // On each page change it shows the underline view inside the selected tab's custom view.
        // Tabs without a custom view or an underline are skipped.
        binding.viewPagerData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabCount = binding.tabLayout.tabCount
                for (index in 0 until tabCount) {
                    val tab = binding.tabLayout.getTabAt(index)

                    // 显示当前选中Tab的下划线
                    val view = tab?.customView
                    val line = view?.findViewById<BLView>(R.id.view_indicator)
                    if (line != null && position == index) {
                        line.show()
                    }
                }
            }
        })
        registerTabSelect()
        // 下拉刷新监听
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        Glide.with(this).load("https://img.example/2024/09/4a20cd0c3561417799e6ee26a46ad2ae.png")
            .into(binding.ivAct)
        // Requests the phone bill data. Its phoneBillFlow is collected in observeFlows, and
        // onClick and the tab interceptor read its current value.
        viewModel.loadPhoneBill()
        binding.viewPagerBanner.bindFragment(this, ImageView.ScaleType.FIT_XY)
        binding.viewPagerBanner.doAfterPageChange(object : WoodyBanner.OnPageChangeListener {
            override fun onPageChanged(data: WoodyBanner.Data, position: Int) {
                // Each banner page tints the header: the top view gets the opaque color, and the
                // gradient runs from the same color with its alpha cleared to the opaque one.
                val color = ColorUtils.parseColor(data.bgColor.orEmpty())
                // "color and 0xffffff" keeps the RGB bits and zeroes alpha, e.g. 0xFF336699
                // becomes 0x00336699, a fully transparent start for the gradient.
                binding.viewBgTop.setBackgroundColor(color)
                (binding.viewBgTop2.background as GradientDrawable).setColors(
                    intArrayOf(
                        color and 0xffffff,
                        color
                    )
                )
            }
        })
        binding.viewPagerBanner.setOnBannerItemClick(object : WoodyBanner.OnBannerItemClickListener {
            override fun onItemClick(data: WoodyBanner.Data, position: Int) {
                // Banners without a jump path do nothing; otherwise the path is appended to the H5
                // base URL before navigating.
                if (TextUtils.isEmpty(data.jumpUrl)) return
                openUrl(ApiEnvManager.h5CmsUrl + data.jumpUrl)
            }
        })
        binding.searchTitleView.setOnLocationClickListener {
            // Launched on the fragment's lifecycleScope, not the view's, with a block object built
            // around this fragment.
            lifecycleScope.launch(block = LocationPermissionCoroutine(this))
        }
        binding.searchTitleView.setOnItemClickListener(CategoryItemClickListener)
        // These four views route to onClick, which dispatches by view identity.
        binding.llMarquee.setOnClickListener(this)
        binding.ivSpecialPrice.setOnClickListener(this)
        binding.ivTakeaway.setOnClickListener(this)
        binding.ivGroupBuying.setOnClickListener(this)
    }

    override fun onDestroyView() {
        // The old pager lets go of its adapter and its pages; the next view gets its own adapter.
        binding.viewPagerData.adapter = null
        super.onDestroyView()
    }

    /**
     * 注册Tab选择监听，拦截特定Tab的跳转和行为。
     */
    private fun registerTabSelect() {
        // Only the two extra tab titles trigger navigation, each to its URL from the current
        // phoneBillFlow value when that URL is non-empty. The interceptor returns false in every
        // case, including a null tab.
        binding.tabLayout.setTabSelectInterceptor(object : CommonTabLayout.TabSelectInterceptor {
            override fun intercept(tab: TabLayout.Tab?, updateIndicator: Boolean): Boolean {
                if (tab == null) return false
                // tab.position indexes tabTitles, so the titles must match the tabs built by the
                // last setupTabLayout call.
                val text = tabTitles[tab.position]
                if (text == "美团外卖") {
                    val takeawayUrl = viewModel.phoneBillFlow.value?.lifeCircleConfig?.takeawayUrl
                    if (!TextUtils.isEmpty(takeawayUrl)) {
                        navigate(takeawayUrl!!)
                    }
                } else if (text == "特价团") {
                    val groupBuyingUrl = viewModel.phoneBillFlow.value?.lifeCircleConfig?.groupBuyingUrl
                    if (!TextUtils.isEmpty(groupBuyingUrl)) {
                        navigate(groupBuyingUrl!!)
                    }
                }
                return false
            }
        })
    }

    /**
     * The pull-to-refresh path rebinds the banner and the category grid, then reloads data and
     * resets filters; the spinner stops when loading emits false.
     */
    private fun onRefresh() {
        binding.viewPagerBanner.refreshAdapter()
        tabAdapter.notifyDataSetChanged()
        refreshData()
    }

    /**
     * 监听定位信息变化。
     */
    private fun observeLocation() {
        // Each location emission updates the stored location and reloads the second-level
        // categories for it.
        // collectLocation requests page 1 with a page size of 25. refreshData uses the same values.
        viewLifecycleOwner.lifecycleScope.launch {
            collectLocation(viewLifecycleOwner, Lifecycle.State.CREATED, LocationHelper.locationState)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectLoading(viewLifecycleOwner, Lifecycle.State.CREATED, LocationHelper.locatingState)
        }
    }

    /**
     * Every collector here receives viewLifecycleOwner and a minimum state: CREATED for most,
     * STARTED for loading and hourDeliveryFlow.
     */
    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // 更新生活圈配置
            collectPhoneBill(viewLifecycleOwner, Lifecycle.State.CREATED, viewModel.phoneBillFlow)
        }

        // --- Banner 数据流 ---
        viewLifecycleOwner.lifecycleScope.launch {
            collectBanners(viewLifecycleOwner, Lifecycle.State.CREATED, viewModel.bannersFlow)
        }
        // A null or empty list hides the banner and any other list shows it; visibility is
        // assigned only when it differs.
        viewModel.bannersFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            if (it.isNullOrEmpty()) {
                if (binding.viewPagerBanner.visibility != View.GONE) {
                    binding.viewPagerBanner.visibility = View.GONE
                }
            } else {
                // collectBanners sets the data; this collector only shows or hides the banner.
                if (binding.viewPagerBanner.visibility != View.VISIBLE) {
                    binding.viewPagerBanner.visibility = View.VISIBLE
                }
            }
        }

        // --- 生活圈服务 (三方) 数据流 ---
        viewModel.tripartiteFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { (url, _) ->
            openLink(url)
        }

        // --- 生活圈主分类数据流 ---
        viewModel.categoriesFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // 更新分类数据
            categories.clear()
            // Replaces the list contents in place, so the category popup binds the latest list the
            // next time it opens.
            categories.addAll(it)
        }

        // --- 生活圈二级分类数据流 ---
        viewModel.shopCategoryFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { shopCategory ->
            tabAdapter.setViews(listOf(createRecyclerView(shopCategory.records.orEmpty())))
        }

        // --- 通用 Loading 数据流 ---
        viewModel.loading.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // Only false acts here, ending the pull-to-refresh spinner; true values are ignored.
            if (!it) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // --- 小时达 (特价) 数据流 ---
        viewModel.hourDeliveryFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // A null value makes both safe calls null, so hasLink is false and the image is
            // hidden. Either non-empty field shows it, which matches the two cases onClick
            // handles.
            val hasLink = !it?.sameCityCmsConfigurationPageId.isNullOrEmpty() ||
                    !it?.meiTuanElephantSupermarketLinkUrl.isNullOrEmpty()
            if (hasLink) binding.ivSpecialPrice.show() else binding.ivSpecialPrice.hide()
        }
    }

    /**
     * 刷新所有数据，包括电话话费、轮播、Tab等。
     */
    private fun refreshData() {
        // Reloads the config, the second-level categories for the stored location and the
        // first-level categories, then pauses the children and resets the filters.
        viewModel.loadPhoneBill()
        viewModel.loadShopCategory(1, 25, location)
        viewModel.loadCategories()
        // Children are paused here; prepareScroll resumes them the next time a filter button is
        // pressed.
        pagerAdapter.pauseChildren()
        resetFilters()
        // The movie child is looked up by tag. If no child with that tag is attached, the safe
        // cast yields null and no refresh happens.
        val movieFragment =
            childFragmentManager.findFragmentByTag("movies") as? LifeCircleMoviesFragment
        movieFragment?.refreshMovies()
    }

    /**
     * 重置所有筛选条件为默认值。
     */
    private fun resetFilters() {
        // All three labels go back to their default text, a normal typeface and the same dark
        // color.
        binding.categoryArea.tvCategoryName.apply {
            text = "全部分类"
            setTypeface(null, Typeface.NORMAL)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_172119
                )
            )
        }
        binding.categoryArea.tvDistanceSort.apply {
            text = "附近"
            setTypeface(null, Typeface.NORMAL)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_172119
                )
            )
        }
        binding.categoryArea.tvRuleSort.apply {
            text = "智能排序"
            setTypeface(null, Typeface.NORMAL)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_172119
                )
            )
        }
        // These field values match the initial declarations: no category, 20 km at the last
        // distance index, the first rule with the default sorts, and a new empty selection list.
        selectedCategory = null
        searchRadius = 20
        distanceIndex = distanceLabels.size - 1
        ruleIndex = 0
        sortParams = ShopListFragment.defaultSorts()
        selectedPositions = arrayListOf()
    }

    /**
     * 获取定位信息，未获取到则弹窗请求权限和定位。
     */
    internal suspend fun ensureLocation() {
        // A cached location skips both the permission request and the loading dialog.
        if (LocationHelper.getLatestLocation() != null) return // 已有缓存直接返回
        // The holder is shared with ShowLoadingDialogAction. Whatever dialog it holds afterwards
        // is dismissed in finally, on success or on a thrown error.
        val loadingDialog = Ref.ObjectRef<LoadingDialog?>()
        try {
            LocationHelper.ensurePermissionAndLocate(
                requireActivity(), ShowLoadingDialogAction(loadingDialog, this)
            )
        } catch (e: Throwable) {
            // Errors from the locate call are printed and swallowed, so callers return normally
            // without a location.
            e.printStackTrace()
        } finally {
            loadingDialog.element?.dismiss()
        }
    }

    // ==================== 事件与交互区域 ====================

    /**
     * Tab内容区域平滑滚动。
     */
    private fun scrollToTabArea() {
        // top is the pager's offset within its parent, and scrollTo jumps there at once without
        // animation.
        val tabTop = binding.viewPagerData.top
        binding.nestedScrollViewX.scrollTo(0, tabTop)
    }

    /**
     * 分类选择点击事件，切换popup显示。
     */
    private fun onCategoryClick(v: View) {
        // The scroll and the child resume run before any toggle, whether the popup is opening or
        // closing.
        prepareScroll()
        // Closes only when the category popup alone is open; otherwise it opens. For example, with
        // the distance popup open, a category click sets the category flag, and showFilterPopup
        // dismisses the distance popup before showing the new one.
        if (categoryPopupShown && !distancePopupShown && !rulePopupShown) {
            updateSortIndicator(binding.categoryArea.tvCategoryName, false, categoryHighlighted)
            categoryPopupShown = false
            sortPopup?.dismiss()
        } else {
            categoryPopupShown = true
            updateSortIndicator(binding.categoryArea.tvCategoryName, true, categoryHighlighted)
            showFilterPopup(100)
        }
        // Whichever branch ran, the other two buttons get down arrows and their flags are cleared.
        updateSortIndicator(binding.categoryArea.tvDistanceSort, false, distanceHighlighted)
        updateSortIndicator(binding.categoryArea.tvRuleSort, false, ruleHighlighted)
        distancePopupShown = false
        rulePopupShown = false
    }

    /**
     * 距离排序点击事件，切换popup显示。
     */
    private fun onDistanceClick(v: View) {
        prepareScroll()
        // Same toggle rule as onCategoryClick, using code 101 for the distance popup.
        if (distancePopupShown && !categoryPopupShown && !rulePopupShown) {
            updateSortIndicator(binding.categoryArea.tvDistanceSort, false, distanceHighlighted)
            distancePopupShown = false
            sortPopup?.dismiss()
        } else {
            distancePopupShown = true
            showFilterPopup(101)
            updateSortIndicator(binding.categoryArea.tvDistanceSort, true, distanceHighlighted)
        }
        updateSortIndicator(binding.categoryArea.tvCategoryName, false, categoryHighlighted)
        updateSortIndicator(binding.categoryArea.tvRuleSort, false, ruleHighlighted)
        categoryPopupShown = false
        rulePopupShown = false
    }

    /**
     * 排序规则点击事件，切换popup显示。
     */
    private fun onRuleClick(v: View) {
        prepareScroll()
        // Same toggle rule, using code 102 for the sort rule popup.
        if (rulePopupShown && !categoryPopupShown && !distancePopupShown) {
            updateSortIndicator(binding.categoryArea.tvRuleSort, false, ruleHighlighted)
            rulePopupShown = false
            sortPopup?.dismiss()
        } else {
            rulePopupShown = true
            showFilterPopup(102)
            updateSortIndicator(binding.categoryArea.tvRuleSort, true, ruleHighlighted)
        }
        updateSortIndicator(binding.categoryArea.tvCategoryName, false, categoryHighlighted)
        updateSortIndicator(binding.categoryArea.tvDistanceSort, false, distanceHighlighted)
        categoryPopupShown = false
        distancePopupShown = false
    }

    /**
     * 统一分类筛选相关按钮监听。
     */
    private fun bindCategoryClicks() {
        binding.categoryArea.tvCategoryName.setOnClickListener { this@CircleFragment.onCategoryClick(it) }
        binding.categoryArea.tvDistanceSort.setOnClickListener { this@CircleFragment.onDistanceClick(it) }
        binding.categoryArea.tvRuleSort.setOnClickListener { this@CircleFragment.onRuleClick(it) }
    }

    /**
     * Each branch navigates only when the value it needs is present and does nothing otherwise.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.llMarquee -> {
                viewModel.phoneBillFlow.value?.lifeCircleConfig?.lifeFeeUrl?.let {
                    navigate(it)
                }
            }

            binding.ivSpecialPrice -> {

                val sameCityPageId =
                    viewModel.hourDeliveryFlow.value?.sameCityCmsConfigurationPageId
                // The page id takes priority; the link URL is used only when the id is null or
                // empty.
                if (!sameCityPageId.isNullOrEmpty()) navigate("/packageMain/pages/activePage/activePage?id=$sameCityPageId")
                else {
                    viewModel.hourDeliveryFlow.value?.meiTuanElephantSupermarketLinkUrl?.let {
                        navigate(it)
                    }
                }
            }

            binding.ivGroupBuying -> {
                viewModel.phoneBillFlow.value?.lifeCircleConfig?.groupBuyingUrl?.let {
                    navigate(it)
                }
            }

            binding.ivTakeaway -> {
                viewModel.phoneBillFlow.value?.lifeCircleConfig?.takeawayUrl?.let {
                    navigate(it)
                }
            }
        }
    }

    /**
     * 每次弹窗前平滑滚动到Tab区域并刷新分类数据。
     */
    private fun prepareScroll() {
        // post defers the scroll until after the current message, once any pending layout has run.
        binding.viewPagerData.post { scrollToTabArea() }
        pagerAdapter.resumeChildren()
    }

    /**
     * 更新排序按钮的图标和颜色。
     */
    private fun updateSortIndicator(view: TextView, isUp: Boolean, highlighted: Boolean) {
        // Picks one of four end drawables: up or down by isUp, red or plain by highlighted. The
        // other three sides are cleared.
        if (isUp) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (highlighted) R.drawable.icon_sort_up_red else R.drawable.icon_life_circle_sort_up, 0
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (highlighted) R.drawable.icon_sort_down_red else R.drawable.icon_life_circle_sort_down, 0
            )
        }
    }

    /**
     * 弹窗内每个分类/排序Item的点击处理与数据加载。
     * @param index 分类/排序类型
     * @param binding 弹窗内View Binding
     */
    private fun showSortPopup(index: Int, binding: CircleSortPopupBinding) {
        // index is the code from the click handlers. 100 shows the category selector; 101 and 102
        // show a four-column grid of distance or sort options.
        when (index) {
            100 -> { // 二级分类筛选
                categoryPopupShown = true
                binding.shopCategorySelector.show()
                binding.rvSortOther.hide()
                binding.shopCategorySelector.bindData(categories, selectedPositions)

                // A category choice stores the positions and the category, turns the label red,
                // reapplies the filter with the current sortParams, and closes the popup with a
                // red down arrow.
                binding.shopCategorySelector.setSortSelectListener { category, positions ->
                    categoryHighlighted = true
                    selectedPositions.clear()
                    selectedPositions.addAll(positions)
                    selectedCategory = category

                    // this.binding is the fragment's binding; the bare binding in this method is
                    // the popup's parameter.
                    this.binding.categoryArea.tvCategoryName.apply {
                        text = category.categoryName
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_ff0449
                            )
                        )
                        setTypeface(null, Typeface.NORMAL)
                    }

                    updateCategoryFilter(sortParams)
                    sortPopup?.dismiss()
                    categoryPopupShown = false
                    this.binding.categoryArea.tvCategoryName.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_sort_down_red, 0
                    )
                }
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_f2f5f4
                    )
                )
            }

            101 -> { // 距离筛选
                distancePopupShown = true
                binding.shopCategorySelector.hide()
                binding.rvSortOther.show()
                binding.root.setBackgroundColor(Color.WHITE)

                binding.rvSortOther.layoutManager = GridLayoutManager(requireContext(), 4)
                // A new adapter is made each time the popup opens, seeded with distanceIndex so
                // the current radius cell is marked.
                val adapter = SortTabAdapter(distanceIndex, distanceOptions)
                binding.rvSortOther.adapter = adapter
                adapter.setOnItemClick(object : OnTabClickListener {
                    override fun onTabClick(position: Int) {
                        distanceHighlighted = true
                        // position indexes both lists, e.g. position 1 gives radius 2, the label
                        // 2km and a searchRadius of 2.
                        val radius = distanceLabels[position]
                        this@CircleFragment.binding.categoryArea.tvDistanceSort.apply {
                            text = "${radius}km"
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_ff0449
                                )
                            )
                            setTypeface(null, Typeface.NORMAL)
                        }
                        distanceIndex = position
                        searchRadius = radius
                        updateCategoryFilter(sortParams)
                        this@CircleFragment.binding.categoryArea.tvDistanceSort.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.icon_sort_down_red, 0
                        )

                        sortPopup?.dismiss()
                        distancePopupShown = false
                    }
                })
            }

            102 -> { // 排序规则筛选
                rulePopupShown = true
                binding.shopCategorySelector.hide()
                binding.rvSortOther.show()
                binding.root.setBackgroundColor(Color.WHITE)

                binding.rvSortOther.layoutManager = GridLayoutManager(requireContext(), 4)
                // Seeded with ruleIndex so the current rule is marked when the popup opens.
                val adapter = SortTabAdapter(ruleIndex, sortRuleOptions)
                binding.rvSortOther.adapter = adapter
                adapter.setOnItemClick(object : OnTabClickListener {
                    override fun onTabClick(position: Int) {
                        ruleHighlighted = true

                        this@CircleFragment.binding.categoryArea.tvRuleSort.apply {
                            text = sortRuleOptions[position]
                            ruleIndex = position
                            // The key at the clicked position picks which ShopListFragment sort
                            // array replaces sortParams, and every branch reapplies the filter
                            // right away.
                            when (sortRuleIndex[position]) {
                                "intelligence" -> {
                                    sortParams = ShopListFragment.defaultSorts()
                                    updateCategoryFilter(sortParams)
                                }

                                "evaluate_score" -> {
                                    sortParams = ShopListFragment.evaluateSorts()
                                    updateCategoryFilter(sortParams)
                                }

                                "sales" -> {
                                    sortParams = ShopListFragment.salesSorts()
                                    updateCategoryFilter(sortParams)
                                }

                                "distance" -> {
                                    sortParams = ShopListFragment.distanceSorts()
                                    updateCategoryFilter(sortParams)
                                }

                                "shop_level_sort" -> {
                                    sortParams = ShopListFragment.levelSorts()
                                    updateCategoryFilter(sortParams)
                                }
                            }
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_ff0449
                                )
                            )
                            setTypeface(null, Typeface.NORMAL)
                        }
                        this@CircleFragment.binding.categoryArea.tvRuleSort.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.icon_sort_down_red, 0
                        )
                        // Dismissing here and clearing the flag means the next rule button click
                        // opens the popup again instead of toggling it closed.
                        sortPopup?.dismiss()
                        rulePopupShown = false
                    }
                })
            }
        }
    }

    /**
     * 显示筛选弹窗，根据index显示不同类型的筛选选项。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showFilterPopup(index: Int) {
        // A new popup layout is inflated on each call. showSortPopup fills it and sets the
        // matching popupShown flag before the window is shown.
        val binding = CircleSortPopupBinding.inflate(LayoutInflater.from(requireContext()))
        showSortPopup(index, binding)

        // The height fills the space from the title bar's bottom to the screen bottom, e.g. a 2400
        // px screen with the title bar at y 80 and 120 px tall gives 2400 - 200 = 2200 px.
        val popupHeight = run {
            // 1. 获取屏幕总高度
            val screenHeight = getScreenHeight()

            // 2. 获取 homeTitleBarLayout 绑定元素的底部Y坐标 (相对于屏幕)
            val titleBarLocation = intArrayOf(0, 0)
            this@CircleFragment.binding.homeTitleBarLayout.getLocationOnScreen(titleBarLocation)
            // (Y坐标) + (元素自身高度) = 元素底部的Y坐标
            val titleBarBottom = titleBarLocation[1] + this@CircleFragment.binding.homeTitleBarLayout.height

            // 3. PopupWindow的高度 = 屏幕总高度 - 标题的底部Y坐标
            // (这就是 PopupWindow 需要填充的剩余高度)
            screenHeight - titleBarBottom
        }

        // Any earlier popup is closed before the field is replaced, so only one filter popup is
        // tracked at a time.
        sortPopup?.dismiss()

        // Anchored under the title bar and pushed down by the heights of the tab strip and the
        // filter row. Here it is closed only through a filter button toggle, a choice inside it,
        // or the next call to this method.
        sortPopup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight).apply {
            isFocusable = false
            isOutsideTouchable = false
            showAsDropDown(
                this@CircleFragment.binding.homeTitleBarLayout,
                0,
                this@CircleFragment.binding.tabLayout.height + this@CircleFragment.binding.categoryArea.root.height
            )
        }
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 按当前分类、距离和排序参数刷新店铺列表。
     */
    private fun updateCategoryFilter(sorts: Array<String>) {
        // With no category an empty id is sent, so the filter carries only the radius and the
        // sorts.
        pagerAdapter.filterChildren(selectedCategory?.shopCategoryId ?: "", searchRadius, sorts)
    }

    /**
     * 绑定Tab和ViewPager
     */
    private fun setupTabLayout() {
        // The mediator's callback sets each tab's text from tabTitles; this runs again after every
        // change to the tab list.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerData) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * 设置Tab的标题
     * @param tab Tab
     * @param position Tab位置
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * 创建自定义的Tab View
     * @param position Tab位置
     * @return 自定义的Tab View
     */
    private fun createTabView(position: Int): View {
        // The icon comes from tabIcons at the same index, so both lists must be aligned before
        // this runs.
        val tabBinding = TabTextIconBinding.inflate(LayoutInflater.from(requireContext()))
        tabBinding.ivTab.setImageResource(tabIcons[position])
        // Positions 1 and 2 are the two extra tabs that updateLifeCircleConfig appends after the
        // shop list tab; only they get special styling.
        when (position) {
            1 -> {
                // Two fixed pieces are appended, each with its own color span; the bold span then
                // runs from 0 to the length of the title at this position.
                val valueString = SpannableStringBuilder()
                val color1 = Color.parseColor("#F9D22E")
                val colorSpan = ForegroundColorSpan(color1)
                val start = valueString.length
                valueString.append("美团")
                valueString.setSpan(
                    colorSpan, start, valueString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val color2 = Color.parseColor("#616A66")
                val colorSpan2 = ForegroundColorSpan(color2)
                val start2 = valueString.length
                valueString.append("外卖")
                valueString.setSpan(
                    colorSpan2, start2, valueString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                valueString.setSpan(
                    StyleSpan(Typeface.BOLD), 0, tabTitles[position].length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                tabBinding.tabName.text = valueString
            }

            2 -> {
                tabBinding.tabName.setTextColor(Color.parseColor("#616A66"))
                tabBinding.tabName.text = tabTitles[position]
            }

            else -> {
                tabBinding.tabName.text = tabTitles[position]
            }
        }
        return tabBinding.root
    }

    /**
     * 更新生活圈参数
     * @param config 生活圈参数
     */
    internal fun updateLifeCircleConfig(config: PhoneBillChargeResp.LifeCircleConfig?) {
        //含有生活缴费链接才显示
        val hasTelecomDetails = !config?.lifeFeeUrl.isNullOrEmpty()
        // The life fee row shows only with a non-empty lifeFeeUrl; a null config hides it and sets
        // the description text to null.
        binding.llMarquee.visibility = if (hasTelecomDetails) View.VISIBLE else View.GONE
        binding.tvLifeFeeText.text = config?.lifeFeeDesc

        // 只有一个为空或者都为空，就去掉美团外卖、特价团
        if (config?.takeawayUrl.isNullOrEmpty() || config?.groupBuyingUrl.isNullOrEmpty()) {
            // When either URL is null or empty, both extra titles are removed together with their
            // icons.
            if (tabTitles.contains("美团外卖")) {
                tabTitles.remove("美团外卖")
                tabIcons.remove(R.drawable.ic_meituan_waimai)
            }
            if (tabTitles.contains("特价团")) {
                tabTitles.remove("特价团")
                tabIcons.remove(R.drawable.ic_meituan_groupon)
            }

            // The pager and the mediator are rebuilt from the trimmed list, then each tab gets its
            // custom view.
            pagerAdapter.setData(tabTitles)
            setupTabLayout()
            for (i in tabTitles.indices) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.customView = createTabView(i) // ✅ 给每个Tab设置自定义View
            }
            binding.ivTakeaway.hide()
            binding.ivGroupBuying.hide()
        } else {
            // When both URLs are present, each title is added only if it is absent, so repeated
            // config emissions do not duplicate tabs.
            if (!tabTitles.contains("美团外卖")) {
                tabTitles.add("美团外卖")
                tabIcons.add(R.drawable.ic_meituan_waimai)
            }
            if (!tabTitles.contains("特价团")) {
                tabTitles.add("特价团")
                tabIcons.add(R.drawable.ic_meituan_groupon)
            }
            pagerAdapter.setData(tabTitles)
            setupTabLayout()
            for (i in tabTitles.indices) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.customView = createTabView(i) // ✅ 给每个Tab设置自定义View
            }
            binding.ivTakeaway.show()
            binding.ivGroupBuying.show()
            // Custom photos load when a URL is given; otherwise the bundled drawables are shown.
            loadImageOnTwoCase(
                binding.ivTakeaway, config?.takeawayPhoto, R.drawable.ic_life_circle_take_away
            )
            loadImageOnTwoCase(
                binding.ivGroupBuying, config?.groupBuyingPhoto, R.drawable.ic_life_circle_group_buying
            )
        }

        // The TabLayout's first child holds one view per tab, so child i pairs with tab i. Padding
        // is cleared and margins are set: 10 dp before the first tab and 12 dp before each later
        // one.
        val tabContainer = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in tabTitles.indices) {
            val tab = binding.tabLayout.getTabAt(i) // 获取当前Tab
            tab?.customView = createTabView(i) // ✅ 给每个Tab设置自定义View
            val tabView = tabContainer.getChildAt(i) // 获取当前 Tab 的 View
            tabView.setPadding(0, 0, 0, 0) // 清除 padding
            val baseMargin = dpToPx(12.0f)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            if (i == 0) {
                layoutParams.marginStart = dpToPx(10.0f)
            } else {
                layoutParams.marginStart = baseMargin // 设置 margin 间距
            }
            layoutParams.marginEnd = 0 // 设置 margin 间距
            tabView.layoutParams = layoutParams
        }
        // ✅ 默认将第一个 Tab 的下划线显示出来
        val firstTab = binding.tabLayout.getTabAt(0)
        // The page callback shows underlines only on a page change, so the first tab's underline
        // is shown here after the rebuild.
        val line = firstTab?.customView?.findViewById<BLView>(R.id.view_indicator)
        if (line != null) {
            line.show()
        }
        // The special-price image is reloaded on every call, whichever branch ran.
        loadImageOnTwoCase(
            binding.ivSpecialPrice, config?.hourDeliveryPhoto, R.drawable.ic_life_circle_special_price
        )
    }

    /**
     * 有图片地址时用Glide加载，否则显示默认图。
     */
    private fun loadImageOnTwoCase(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
        // A null or empty URL shows the drawable directly; otherwise Glide uses the drawable as
        // both placeholder and error image.
        if (url.isNullOrEmpty()) {
            view.setImageResource(placeholder)
        } else {
            Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(view)
        }
    }

    /**
     * 打开指定URL
     * @param url 打开的URL
     */
    private fun openUrl(url: String?) {
        // Null or empty URLs are ignored.
        if (!url.isNullOrEmpty()) {
            navigate(url)
        }
    }

    /**
     * 拼接URL参数
     * @param baseUrl 基础URL
     * @param params 参数列表
     * @return 拼接后的URL
     */
    private fun appendQueryParams(baseUrl: String, params: Map<String, String?>): String {
        // Strings without a scheme separator, such as a bare path, come back unchanged, and so
        // does any string when the map is empty.
        if (!baseUrl.contains("://") || params.isEmpty()) {
            return baseUrl
        }
        // Each pair is appended as an encoded query parameter. Any failure while parsing or
        // building prints the error and returns the input unchanged.
        return try {
            val builder = Uri.parse(baseUrl).buildUpon()
            params.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
            builder.build().toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            baseUrl
        }
    }

    private fun openLink(link: String) {
        // The launch runs inside the login callback, on the fragment's lifecycleScope.
        requireLoginForFragment {
            // 存在未支付订单时先提示支付
            lifecycleScope.launch(block = FetchOrderCountCoroutine(link, this))
        }
    }

    private fun applyInsets(topMargin: Int) {
        val layoutParams = binding.viewBgTop.layoutParams as ViewGroup.MarginLayoutParams
        // The header height is 50 dp plus the inset, e.g. at density 3 with an 80 px inset it is
        // 150 + 80 = 230 px; the title bar's top margin equals the inset.
        layoutParams.height = dpToPx(50.0f) + topMargin
        binding.viewBgTop.layoutParams = layoutParams
        binding.homeTitleBarLayout.layoutParams = (binding.homeTitleBarLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin
        }
    }

    /**
     * 创建二级分类区域的RecyclerView
     * @param data 数据列表
     * @return RecyclerView
     */
    private fun createRecyclerView(data: List<CategoryRecord>): RecyclerView {
        // Builds the single page of the category grid: five columns that fill the parent, showing
        // the given records.
        val recyclerView = NoScrollRecyclerView(requireContext()).apply {
            // 使用ViewGroup.LayoutParams作为LayoutParams类型
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val spanCount = 5
            val layoutManager = GridLayoutManager(this.context, spanCount)
            this.layoutManager = layoutManager

            val adapter = CategoryAdapter(Glide.with(this@CircleFragment))
            adapter.setOnItemClickListener { adapter1, view, pos ->
                val item = adapter.getItem(pos) ?: return@setOnItemClickListener

                // An item without a jump link opens the H5 shop list, with its category id, name
                // and level as query values.
                if (TextUtils.isEmpty(item.jumpLink)) {
                    navigate(
                        "${ApiEnvManager.h5CmsUrl}/packageHL/pages/shopList/shopList?" +
                                "&jumpCategoryId=${item.jumpCategoryId}" +
                                "&jumpCategoryName=${item.jumpCategoryName}" +
                                "&jumpCategoryLevel=${item.jumpCategoryLevel}"
                    )
                    return@setOnItemClickListener
                }

                // The tapped record is stored in the view model before the name-based dispatch
                // below.
                viewModel.categoryRecord = item
                val appendQueryParams = appendQueryParams(
                    item.jumpLink ?: "", mapOf("pageTitle" to item.categoryName)
                )
                // Four named entries pass the built URL and a fixed id to loadTripartiteInfo. The
                // movie entry shows a warning dialog first, and all other entries open the URL
                // with pageTitle added.
                when (item.categoryName) {
                    "电影" -> {
                        showTicketDialog(item.jumpLink)
                        return@setOnItemClickListener
                    }

                    "美团外卖" -> {
                        viewModel.loadTripartiteInfo(appendQueryParams, "1732523813306")
                        return@setOnItemClickListener
                    }

                    "美团团购" -> {
                        viewModel.loadTripartiteInfo(appendQueryParams, "1732523816738")
                        return@setOnItemClickListener
                    }

                    "小象超市" -> {
                        viewModel.loadTripartiteInfo(appendQueryParams, "1732523819843")
                        return@setOnItemClickListener
                    }

                    "曹操出行" -> {
                        viewModel.loadTripartiteInfo(appendQueryParams, "1848907912094404638")
                        return@setOnItemClickListener
                    }

                    else -> {
                        openUrl(
                            appendQueryParams(
                                item.jumpLink ?: "", mapOf("pageTitle" to item.categoryName)
                            )
                        )
                    }
                }
            }
            this.adapter = adapter

            // 设置数据到adapter
            adapter.submitList(data)
        }
        return recyclerView
    }


    /**
     * 显示未支付订单的弹窗。
     */
    internal fun showPendingOrderDialog() {
        // Built as not cancelable, with a single button whose click goes to
        // ViewOrdersClickListener; showing it is deferred to doOnVisible with ShowDialogAction.
        val dialog = CommonDialogFragment()
        dialog.isCancelable = false
        dialog.setTitle("小铺客服温馨提示")
        val content = RichTextHelper.newBuilder(
            requireActivity(), "当前存在未支付的出行订单，请支付后再选择出行"
        ).append("未支付").setColor(Color.parseColor("#E6090E")).build()
        dialog.setContent(content)
        dialog.setSingleButtonText("去支付")
        dialog.setOnCommonClickListener(ViewOrdersClickListener())
        doOnVisible(callback = ShowDialogAction(dialog, this))
    }

    /**
     * 显示电影票风险提示弹窗，允许用户继续购票或取消。
     */
    private fun showTicketDialog(url: String?) {
        // An empty URL shows no dialog; the URL is opened only from the positive button.
        if (TextUtils.isEmpty(url)) return
        val dialog = CommonDialogFragment.builder()
            .setTitle("温馨提示")
            .setContent("电影票为三方代下单优惠出票，进入页面会使用您的手机号登录，付款后需等待1~50分钟后出票，请提前下单，如有疑问请联系客服。")
            .setConfirmText("继续购票")
            .setCancelText("取消")
            .setOnCommonClickListener(object : CommonDialogFragment.OnCommonClickListener {
                override fun onPositiveClick() {
                    openUrl(url)
                }
            })
        dialog.show(childFragmentManager)
    }

    internal fun openAddressChooser() {
        // Uses the cached location's addrId; with no cached location, the template inserts the
        // text null.
        openUrl("${ApiEnvManager.h5CmsUrl}/packageMain/pages/chooseAddress/chooseAddress?addrId=${LocationHelper.getLatestLocation()?.addrId}")
    }

    /**
     * 排序Tab适配器。
     */
    class SortTabAdapter(
        private var selectedIndex: Int, data: List<String>

    ) : RecyclerView.Adapter<SortTabAdapter.TabViewHolder>() {
        /**
         * Copies the given list, so later changes to the caller's list do not reach the cells.
         */
        private var sortTabData: MutableList<String> = arrayListOf()
        var listener: OnTabClickListener? = null

        fun setOnItemClick(listener: OnTabClickListener) {
            this.listener = listener
        }

        init {
            sortTabData.addAll(data)
        }

        class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws if the inflated item has no tabName view.
             */
            private val tabName: TextView = itemView.findViewById(R.id.tabName)!!

            /**
             * 绑定tab数据和选中状态。
             */
            fun bind(text: String, isSelected: Boolean) {
                tabName.text = text
                if (isSelected) {
                    tabName.setTypeface(null, Typeface.NORMAL)
                    tabName.setTextColor(Color.parseColor("#FF0449"))
                    tabName.setBackgroundResource(R.drawable.tab_menu_selected)
                } else {
                    tabName.setTypeface(null, Typeface.NORMAL)
                    tabName.setTextColor(Color.parseColor("#616A66"))
                    tabName.setBackgroundResource(R.drawable.tab_menu_default)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_tab_menu, parent, false)
            )
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val tab = sortTabData[position]
            holder.bind(tab, position == selectedIndex)
            // The click listener is set again on each bind and captures that bind's position.
            holder.itemView.setOnClickListener {
                onItemClicked(holder, position)
            }
        }

        override fun getItemCount(): Int {
            return sortTabData.size
        }

        /**
         * The old row and the new row are both redrawn, so the selection marker moves. Selection
         * uses adapterPosition, while the listener receives the position captured at bind time.
         */
        private fun onItemClicked(holder: TabViewHolder, position: Int) {
            val lastIndex = selectedIndex
            val currentIndex = holder.adapterPosition
            selectedIndex = currentIndex
            notifyItemChanged(lastIndex) // 通知指定项取消选中状态
            notifyItemChanged(selectedIndex) // 通知指定项更新选中状态
            listener?.onTabClick(position)
        }
    }

    /**
     * Callback for a tapped SortTabAdapter cell; the fragment supplies one implementation per
     * popup opening.
     */
    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }
}
