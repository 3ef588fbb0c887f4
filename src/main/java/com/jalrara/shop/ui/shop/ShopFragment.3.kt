package com.jalrara.shop.ui.shop

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.shop.databinding.ShopFragmentBinding

import com.bumptech.glide.Glide
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiNetwork
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.base.VisibleChangeListenerFragment
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.getTopOffsetTo
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.router.RouteNavigator
import com.jalrara.shop.R
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.shop.widget.ShopTabView

import com.jalrara.baselibs.utils.dp2px
import flows.launchAndCollectInWithLifecycle

import kotlinx.coroutines.launch
import kotlin.math.abs

class ShopFragment : BaseBindingFragment<ShopFragmentBinding>(),
    VisibleChangeListenerFragment.OnVisibleChangeListener {


    private val viewModel by viewModels<ShopViewModel>()
    private val menuAdapter by lazy {
        MenuAdapter(Glide.with(this))
    }
    private val productAdapter by lazy {
        SeckillAdapter(Glide.with(this))
    }

    private var listener: GoldCoinPagerAdapter? = null

    private fun bindScrollRadius() {
        // Each view gets its own radii array because setSolidColor writes into it in place;
        // sharing one array between viewBg3 and tabView would let one call overwrite the other's
        // corners.
        val arrayRadius1 = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val arrayRadius2 = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        binding.nestedScrollView.addOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val tabView = binding.tabView
            val scrollContainer = binding.scrollContainer
            val tabViewTop = tabView.getTopOffsetTo(scrollContainer)
            // tabView到达2/3
            if (scrollY > tabViewTop * 2f / 3) {
                binding.viewBg3.setSolidColor(arrayRadius1, 0f)
            } else {
                binding.viewBg3.setSolidColor(arrayRadius1, dp2px(15f).toFloat()) // 15dp圆角
            }
            // The tab view counts as pinned when scrollY is within 1dp of its top, which absorbs
            // rounding in the pixel offsets; only then are its top corners squared off.
            if (abs(scrollY - tabViewTop) < dp2px(1f)) {
                tabView.setSolidColor(arrayRadius2, 0f)
            } else {
                tabView.setSolidColor(arrayRadius2, dp2px(10f).toFloat())
            }
            // 判断是否在可视范围内
            val visible = isViewVisible(binding.shopGifKfc, scrollY)
            binding.shopGifKfc.setActive(visible)
            binding.mdlGif.setActive(visible)
        }

    }

    /**
     * Returns true while any part of the view is still below the top edge of the scrolled area.
     * For example, with a 200px view at offset 400, this holds while scrollY < 600.
     */
    private fun isViewVisible(view: View, scrollY: Int): Boolean {
        val bottom = view.height + view.getTopOffsetTo(binding.scrollContainer)
        return scrollY < bottom
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeFlows()
    }

    private fun bindListeners() {
        binding.searchTitleView.apply {
            setOnLocationClickListener {
                lifecycleScope.launch {
                    navigateToChooseAddress()
                }
            }
            setOnItemClickListener { index, content ->
                RouteNavigator.navigate(ApiNetwork.h5CmsUrl + "/packageGoldShop/pages/search/search?defaultSearch=" + content.getText())
            }
        }

        binding.shopGifKfc.setOnClickListener {
            RouteNavigator.navigate(ApiNetwork.h5CmsUrl + "/packageGoldShop/pages/selfOrderWeb/index?code=KFC")
        }
        binding.mdlGif.setOnClickListener {
            RouteNavigator.navigate(ApiNetwork.h5CmsUrl + "/packageGoldShop/pages/selfOrderWeb/index?code=MCD")
        }
        binding.secKill.setOnClickListener {
            val item = viewModel.seckillFlow.value?.seckillList?.find { it.showFlag == true }
            if (item != null) {
                // The index of the first entry with showFlag == true is passed so the seckill page
                // opens on that session. The ?: 0 only applies if the flow value changed to null
                // between the two reads.
                val index = viewModel.seckillFlow.value?.seckillList?.indexOf(item) ?: 0
                RouteNavigator.navigate("/packageGoldShop/pages/secKill/secKill?nowChooseSeckillListIndex=$index&seckillGoodsSessionInfo=")
            }
        }


        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuClicked(menuAdapter.getItem(position) ?: return@setOnItemClickListener)
        }
        binding.viewPagerBanner.doAfterPageChange { data, position ->
            val bgColor = Color.parseColor(data.bgColor)
            binding.viewBgTop.setBackgroundColor(bgColor)
            // This cast assumes bgTop2's background is a GradientDrawable; any other background
            // type throws ClassCastException here. setSolidColor makes the same assumption for
            // viewBg3 and tabView.
            val gd = binding.bgTop2.background as GradientDrawable
            // Masking with 0xFFFFFF clears the alpha byte, so the gradient fades from fully
            // transparent to the banner's opaque colour. Color.parseColor throws on a malformed or
            // null bgColor.
            gd.colors = intArrayOf(bgColor and 0xFFFFFF, bgColor)
        }

        binding.viewPagerBanner.bindFragment(this)
        binding.viewPagerBanner.setOnBannerItemClick { itemData, position ->
            if (!itemData.urlPath.isNullOrEmpty()) {
                RouteNavigator.navigate(ApiNetwork.h5CmsUrl + itemData.urlPath)
            }
        }

        binding.viewPagerBanner2.bindFragment(this)
        binding.viewPagerBanner2.setOnBannerItemClick { itemData, position ->
            if (!itemData.urlPath.isNullOrEmpty()) {
                RouteNavigator.navigate(ApiNetwork.h5CmsUrl + itemData.urlPath)
            }
        }
        this.addOnVisibleChangeListener(this)
        binding.shopGifKfc.setRequestAndScope(Glide.with(this), this.lifecycleScope)
        binding.mdlGif.setRequestAndScope(Glide.with(this), this.lifecycleScope)
        binding.menus.adapter = menuAdapter
        binding.secKillList.adapter = productAdapter
        binding.pagerData.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tabView.setSelectedTabIndex(position)
            }
        })
        binding.tabView.onTabItemSelectedListener = object : ShopTabView.OnTabItemSelectedListener {
            override fun onTabSelected(view: ShopTabView, position: Int) {
                // The guard breaks the feedback loop: setting currentItem fires onPageSelected,
                // which selects the tab again.
                if (binding.pagerData.currentItem != position) {
                    binding.pagerData.currentItem = position
                }
            }
        }
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val item = productAdapter.getItem(position) ?: return@setOnItemClickListener
            // Product clicks do nothing unless a session with showFlag == true exists. The product
            // and session are sent as raw JSON in the query string without URL encoding.
            val now = viewModel.seckillFlow.value?.seckillList?.find { it.showFlag == true }
            if (now != null) {
                val prod = JsonUtils.toJson(item)
                val skillItem = JsonUtils.toJson(now)
                val long = viewModel.countDownFlow.value?.second ?: 0L
                val nowChooseSeckillListIndex =
                    viewModel.seckillFlow.value?.seckillList?.indexOf(now) ?: 0
                val nowChooseGoodsIndex = position
                val sessionState =
                    if (viewModel.countDownFlow.value?.first == true) 1 else 2
                RouteNavigator.navigate("/packageGoldShop/pages/prodDetail/prodDetail?doFunc=clickSkuBar&prodId=${item.prodId}&nowChooseSeckillListIndex=$nowChooseSeckillListIndex&nowChooseGoodsIndex=$nowChooseGoodsIndex&prodFrom=secKill&secProdItem=$prod&secListItem=$skillItem&secKillCountDown=$long&secKillSessionState=$sessionState")
            }
        }
        registerOnWindowInsetsChangeListener { statusHeight, navigationHeight, imeHeight ->
            binding.viewBgTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = statusHeight + dp2px(50f)
            }
            (binding.homeTitleBarLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The title bar sits below the status bar, and the top background grows by the
                // same inset plus 50dp so it covers both.
                topMargin = statusHeight
            }.let {
                binding.homeTitleBarLayout.layoutParams = it
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadFoodEnjoy()
            viewModel.loadSeckill()
            viewModel.loadGoldCoinZones()
            // Refresh only starts the loads; the spinner is cleared on the next main-loop turn
            // rather than when the data arrives.
            lifecycleScope.launch {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        bindScrollRadius()
    }

    private fun observeFlows() {
        viewModel.shopConfigFlow.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            if (it == null) return@launchAndCollectInWithLifecycle
            //轮播图配置
            binding.viewPagerBanner.setData(it.topBanners.map { toBannerItem(it) })
            binding.viewPagerBanner2.setData(it.bottomBanners.map { toBannerItem(it) })
            // The banner is resumed only when the fragment is visible, so data that arrives while
            // hidden does not start auto-scrolling.
            if (isVisible) {
                binding.viewPagerBanner.onResume()
            }
            //金币专区子tab分类
            viewModel.setCategoryNames(it.categoryNames)
            //顶部icon
            menuAdapter.submitList(it.menus)
            //活动图片
            it.activityBanner?.let {
                Glide.with(this).load(it.url).into(binding.iv1)
            }
        }

        // Category tabs
        viewModel.productCategoriesFlow.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            binding.tabView.bindData(it)
        }
        // Gold coin zones
        viewModel.goldCoinZoneFlow.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) { status ->
            val zones = status.data
            if (!zones.isNullOrEmpty()) {
                // 金币专区
                val adapter = GoldCoinPagerAdapter(childFragmentManager, zones)
                listener = adapter
                binding.pagerData.adapter = adapter
            }
        }
        viewModel.seckillFlow.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            // 限时秒杀
            val list = it?.seckillList ?: emptyList()
            // The product list and title both use the first active session; with none active, the
            // list is cleared and the title shows "--".
            productAdapter.submitList(list.find { isSeckillActive(it) }?.products)

            binding.secKillTime.text = list.find { isSeckillActive(it) }?.title ?: "--"
            if (list.any { isSeckillActive(it) }) {
                binding.secKillTime.setBackgroundResource(R.drawable.shop_seckill_title_bg_green)
            } else {
                binding.secKillTime.setBackgroundResource(R.drawable.shop_seckill_title_bg_gray)
            }
        }
        viewModel.countDownFlow.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.RESUMED
        ) {
            // The field second is split into hh:mm:ss. For example, 3725 gives 01, 02, 05. Hours
            // are not capped at 24, so 90000 shows 25 hours.
            binding.hour2.text = it?.second?.div(3600)?.toString()?.padStart(2,'0') ?: "--"
            binding.minute2.text = it?.second?.rem(3600)?.div(60)?.toString()?.padStart(2, '0') ?: "--"
            binding.second2.text = it?.second?.rem(60)?.toString()?.padStart(2, '0') ?: "--"
            if (it?.first == true) {
                //秒杀进行中
                binding.secKill.setImageResource(R.drawable.shop_sec_kill)
            } else { //秒杀即将开始
                binding.secKill.setImageResource(R.drawable.shop_go_sec_kill)
            }
        }
        LocationHelper.locationState.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            binding.searchTitleView.setLocationTextView(it.addrId)
        }
        LocationHelper.locatingState.launchAndCollectInWithLifecycle(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED,
        ) {
            // While locating, the placeholder text replaces the address; the next locationState
            // emission sets the address again.
            if (it) binding.searchTitleView.setLocationTextView("定位中...")
        }
    }

    override fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean) {
        binding.shopGifKfc.setActive(visible)
        binding.mdlGif.setActive(visible)
    }

    /**
     * A session counts as active when showFlag is true and either timestamp parses to a positive
     * number. Missing or non-numeric times count as 0, so a flagged session with no times is
     * treated as inactive.
     */
    private fun isSeckillActive(seckill: SekillListResp.Seckill): Boolean {
        if (seckill.showFlag != true) {
            return false
        } else {
            //活动秒杀时间
            val startTime = seckill.startTimes?.toLongOrNull() ?: 0L
            val endTime = seckill.endTimes?.toLongOrNull() ?: 0L
            if (startTime > 0L || endTime > 0L) {
                return true
            }
            return false
        }
    }

    // Rounds only the two top corners; the radius is kept in the tag to skip repeated updates
    private fun View.setSolidColor(radii: FloatArray, radius: Float) {
        // The tag caches the last radius applied, so scroll events that leave the radius unchanged
        // skip rebuilding the corner array; the tag is compared as a boxed Float, so 0f and 15dp
        // are told apart by value.
        if (tag == radius) return
        val drawable = background as GradientDrawable
        // Only the first four entries (the top-left and top-right x/y pairs) are set; the bottom
        // corners stay at 0, so the view stays square where it meets the content below.
        radii[0] = radius
        radii[1] = radius
        radii[2] = radius
        radii[3] = radius
        drawable.cornerRadii = radii
        tag = radius
    }

    private fun navigateToChooseAddress() {
        RouteNavigator.navigate(
            ApiNetwork.h5CmsUrl + "/packageMain/pages/chooseAddress/chooseAddress?addrId=" + LocationHelper.getCachedLocation()?.addrId
        )
    }

    private fun onMenuClicked(item: ShopConfig.Menu) {
        lifecycleScope.launch {
            val url = item.jumpUrl
            if (!url.isNullOrEmpty()) {
                RouteNavigator.navigate(ApiNetwork.h5CmsUrl + url)
            }
        }
    }

    private fun toBannerItem(banner: ShopConfig.Banner): WoodyBanner.Data {
        return WoodyBanner.Data(
            banner.imgUrl,
            banner.bgColor,
            banner.urlPath,
            banner.jumpUrl
        )
    }

    companion object {
        fun newInstance() = ShopFragment()
    }
}
