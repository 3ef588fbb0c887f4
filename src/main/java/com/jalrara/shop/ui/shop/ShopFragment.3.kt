/*
 * Builds the shop home screen by connecting the binding's views to ShopViewModel and
 * LocationHelper state, and by sending taps to H5 pages through navigate. onViewCreated calls
 * bindListeners first, which sets up the click, banner, pager/tab, insets, refresh and scroll
 * handlers. It then calls observeFlows, which collects the menu config, gold coin zone, seckill
 * list and countdown flows into the views. The click handlers read seckillListStateFlow and
 * countDownStateFlow directly through .value, so each tap uses the latest emitted state rather
 * than anything cached here. Both the scroll position and the fragment's visibility write the same
 * active flag on the two GIF views.
 */
package com.jalrara.shop.ui.shop

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.shop.databinding.ShopFragmentBinding

import com.bumptech.glide.Glide
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.base.VisibleChangeListenerFragment
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.baselibs.utils.ColorUtils
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.getTopOffsetTo
import com.jalrara.baselibs.widget.NestedScrollViewX
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.router.navigate
import com.jalrara.shop.R
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.shop.widget.ShopTabView

import com.jalrara.baselibs.utils.dp2px
import com.jalrara.baselibs.utils.launchAndCollectIn

import kotlinx.coroutines.launch
import kotlin.math.abs

class ShopFragment : BaseBindingFragment<ShopFragmentBinding>(),
    VisibleChangeListenerFragment.OnVisibleChangeListener {


    /**
     * Created on first access through the given store provider, so nothing is built until a
     * listener or collector first touches it.
     */
    internal val viewModel by createViewModelLazy(ShopViewModel::class, ViewModelStoreProvider(FragmentProvider(this)))
    /**
     * Held by the fragment rather than the view, so the same adapter is reused if the view is
     * recreated. It is attached to the menus list in bindListeners.
     */
    private val menuAdapter by lazy {
        MenuAdapter(Glide.with(this))
    }
    private val productAdapter by lazy {
        SeckillAdapter(Glide.with(this))
    }

    /**
     * Holds the most recent GoldCoinPagerAdapter. It is null until goldCoinZoneFlow emits a
     * non-empty successful list, and each later such emission replaces it.
     */
    internal var listener: GoldCoinPagerAdapter? = null

    /**
     * Each view gets its own radii array, and that array is reused on every scroll event.
     * setSolidColor writes only indexes 0 to 3, so the bottom corners always stay at 0.
     */
    private fun bindScrollRadius() {
        val arrayRadius1 = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val arrayRadius2 = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        getBinding().nestedScrollView.addOnScrollChangeListener(object : NestedScrollViewX.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val tabView = getBinding().tabView
                val scrollContainer = getBinding().scrollContainer
                // The offset is recomputed on every event, so changes in layout above the tabs are
                // picked up. For example, if tabViewTop is 900, then any scrollY above 600 squares
                // viewBg3's top corners.
                val tabViewTop = tabView.getTopOffsetTo(scrollContainer)
                // tabView到达2/3
                if (scrollY > tabViewTop * 2f / 3) {
                    getBinding().viewBg3.setSolidColor(arrayRadius1, 0f)
                } else {
                    getBinding().viewBg3.setSolidColor(arrayRadius1, dp2px(15f).toFloat()) // 15dp圆角
                }
                // The tab bar's top corners go square only while scrollY is within 1dp of its
                // offset, on either side. Scrolling further past it in either direction rounds
                // them again to 10dp.
                if (abs(scrollY - tabViewTop) < dp2px(1f)) {
                    tabView.setSolidColor(arrayRadius2, 0f)
                } else {
                    tabView.setSolidColor(arrayRadius2, dp2px(10f).toFloat())
                }
                // 判断是否在可视范围内
                val visible = isViewVisible(getBinding().shopGifKfc, scrollY)
                getBinding().shopGifKfc.active = visible
                getBinding().mdlGif.active = visible
            }
        })

    }

    /**
     * Checks only whether the view's bottom edge is still below the scroll position, not whether
     * the view has come into view at the bottom. For example, a view with a top of 400 and a
     * height of 200 counts as visible while scrollY is less than 600.
     */
    private fun isViewVisible(view: View, scrollY: Int): Boolean {
        val bottom = view.height + view.getTopOffsetTo(getBinding().scrollContainer)
        return scrollY < bottom
    }

    /**
     * Listeners and adapters are attached before the collectors start, so the first emissions
     * reach adapters that are already set on their lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeFlows()
    }

    private fun bindListeners() {
        getBinding().searchTitleView.apply {
            // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the
            // fragment is destroyed.
            setOnLocationClickListener {
                lifecycleScope.launch {
                    progressDialogCoroutine()
                }
            }
            setOnItemClickListener { index, content ->
                navigate(ApiEnvManager.h5CmsUrl + "/packageGoldShop/pages/search/search?defaultSearch=" + content.getText())
            }
        }

        getBinding().shopGifKfc.setOnClickListener {
            navigate(ApiEnvManager.h5CmsUrl + "/packageGoldShop/pages/selfOrderWeb/index?code=KFC")
        }
        getBinding().mdlGif.setOnClickListener {
            navigate(ApiEnvManager.h5CmsUrl + "/packageGoldShop/pages/selfOrderWeb/index?code=MCD")
        }
        // Uses the first session with showFlag true. Its index is taken in the unfiltered
        // seckillList, nulls included, so [null, A, B] with only B flagged passes 2. This path,
        // unlike the H5 ones, is not prefixed with h5CmsUrl, and the tap does nothing when no
        // session is flagged.
        getBinding().secKill.setOnClickListener {
            val item = viewModel.seckillListStateFlow.value?.seckillList?.find { it?.showFlag == true }
            if (item != null) {
                val index = viewModel.seckillListStateFlow.value?.seckillList?.indexOf(item) ?: 0
                navigate("/packageGoldShop/pages/secKill/secKill?nowChooseSeckillListIndex=$index&seckillGoodsSessionInfo=")
            }
        }


        // A null item at the tapped position ends the handler without navigating.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuClicked(menuAdapter.getItem(position) ?: return@setOnItemClickListener)
        }
        getBinding().viewPagerBanner.doAfterPageChange(object : WoodyBanner.OnPageChangeListener {
            override fun onPageChanged(data: WoodyBanner.Data, position: Int) {
                val bgColor = ColorUtils.parseColor(data.bgColor.orEmpty())
                getBinding().viewBgTop.setBackgroundColor(bgColor)
                // The cast throws unless bgTop2's background is a GradientDrawable. For example, a
                // bgColor of 0xFFE53935 sets the gradient to run from 0x00E53935 to 0xFFE53935.
                val gd = getBinding().bgTop2.background as GradientDrawable
                // Masking with 0xFFFFFF clears the alpha byte, so the gradient fades from fully
                // transparent to the banner's opaque colour. A missing or malformed bgColor parses as
                // 0, transparent.
                gd.colors = intArrayOf(bgColor and 0xFFFFFF, bgColor)
            }
        })

        getBinding().viewPagerBanner.bindFragment(this)
        // A banner whose urlPath is null or empty ignores taps. Otherwise the path is appended to
        // h5CmsUrl, and the second banner below does the same.
        getBinding().viewPagerBanner.setOnBannerItemClick(object : WoodyBanner.OnBannerItemClickListener {
            override fun onItemClick(itemData: WoodyBanner.Data, position: Int) {
                if (!itemData.urlPath.isNullOrEmpty()) {
                    navigate(ApiEnvManager.h5CmsUrl + itemData.urlPath)
                }
            }
        })

        getBinding().viewPagerBanner2.bindFragment(this)
        getBinding().viewPagerBanner2.setOnBannerItemClick(object : WoodyBanner.OnBannerItemClickListener {
            override fun onItemClick(itemData: WoodyBanner.Data, position: Int) {
                if (!itemData.urlPath.isNullOrEmpty()) {
                    navigate(ApiEnvManager.h5CmsUrl + itemData.urlPath)
                }
            }
        })
        // Registers the fragment as its own listener, so onVisibleChanged switches the GIFs on and
        // off.
        this.addOnVisibleChangeListener(this)
        getBinding().shopGifKfc.setRequestAndScope(Glide.with(this), this.lifecycleScope)
        getBinding().mdlGif.setRequestAndScope(Glide.with(this), this.lifecycleScope)
        getBinding().menus.adapter = menuAdapter
        getBinding().secKillList.adapter = productAdapter
        getBinding().pagerData.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getBinding().tabView.setSelectedTabIndex(position)
            }
        })
        // The pager and the tabs follow each other. This check leaves the pager alone when the tab
        // already matches its current page.
        getBinding().tabView.onTabItemSelectedListener = object : ShopTabView.OnTabItemSelectedListener {
            override fun onTabSelected(view: ShopTabView, position: Int) {
                if (getBinding().pagerData.currentItem != position) {
                    getBinding().pagerData.currentItem = position
                }
            }
        }
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val item = productAdapter.getItem(position) ?: return@setOnItemClickListener
            // Product clicks do nothing unless a session with showFlag == true exists. The product
            // and session are sent as JSON, URL-encoded in the query string.
            val now = viewModel.seckillListStateFlow.value?.seckillList?.find { it?.showFlag == true }
            if (now != null) {
                val prod = JsonUtils.toJson(item)
                val skillItem = JsonUtils.toJson(now)
                // secKillCountDown is the countdown's millisecond value, or 0 before any countdown
                // is emitted. secKillSessionState is 1 when the countdown flag is true and 2
                // otherwise, including when the countdown is null. nowChooseGoodsIndex is the
                // adapter position of the tapped product.
                val long = viewModel.countDownStateFlow.value?.second ?: 0L
                val nowChooseSeckillListIndex =
                    viewModel.seckillListStateFlow.value?.seckillList?.indexOf(now) ?: 0
                val nowChooseGoodsIndex = position
                val sessionState =
                    if (viewModel.countDownStateFlow.value?.first == true) 1 else 2
                navigate("/packageGoldShop/pages/prodDetail/prodDetail?doFunc=clickSkuBar&prodId=${item.prodId}&nowChooseSeckillListIndex=$nowChooseSeckillListIndex&nowChooseGoodsIndex=$nowChooseGoodsIndex&prodFrom=secKill&secProdItem=${Uri.encode(prod)}&secListItem=${Uri.encode(skillItem)}&secKillCountDown=$long&secKillSessionState=$sessionState")
            }
        }
        registerOnWindowInsetsChangeListener { statusHeight, navigationHeight, imeHeight ->
            getBinding().viewBgTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a statusHeight of 72 with 50dp converting to 150px gives a height
                // of 222.
                height = statusHeight + dp2px(50f)
            }
            (getBinding().homeTitleBarLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = statusHeight
            }.let {
                // The params are assigned back, and setting layoutParams makes the view request a
                // layout with the new top margin.
                getBinding().homeTitleBarLayout.layoutParams = it
            }
        }
        getBinding().swipeRefresh.setOnRefreshListener {
            viewModel.loadFoodEnjoy()
            viewModel.loadSeckillList()
            viewModel.loadGoldCoinZones()
            // The three loads only start here; the current zone's list reloads, and the spinner
            // is cleared when that reload ends.
            lifecycleScope.launch {
                refreshCurrentCoroutine()
            }
        }
        bindScrollRadius()
    }

    /**
     * Every collector is launched with viewLifecycleOwner. Only the countdown uses RESUMED instead
     * of CREATED as its state.
     */
    private fun observeFlows() {
        viewModel.menuConfigFlow.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            // A null config leaves the views showing their previous data.
            if (it == null) return@launchAndCollectIn
            //轮播图配置
            getBinding().viewPagerBanner.setNewData(it.banners.map { toBannerItem(it) })
            getBinding().viewPagerBanner2.setNewData(it.banners2.map { toBannerItem(it) })
            // Autoplay resumes only while the fragment is visible.
            if (isVisible) {
                getBinding().viewPagerBanner.resumeAutoPlay()
            }
            //搜索框轮播的分类名
            getBinding().searchTitleView.setMarqueeItems(it.categoryNames)
            //顶部icon
            menuAdapter.submitList(it.menus)
            // The two GIF entries take the first two kfcMdls (KFC, then MCD).
            if (it.kfcMdls.size >= 2) {
                // With fewer than two entries, both GIF views keep whatever data they had before.
                getBinding().shopGifKfc.setNewData(it.kfcMdls[0])
                getBinding().mdlGif.setNewData(it.kfcMdls[1])
            }
            //活动图片
            it.activityBanner?.let {
                // With no activityBanner, iv1 keeps its previous image.
                Glide.with(this).load(it.url).into(getBinding().iv1)
            }
        }

        // Gold coin zones: the tabs and the pager pages, position for position
        viewModel.goldCoinZoneFlow.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) { status ->
            val zones = (status as? LoadStatus.LoadSuccessful)?.data
            // Loading, failed and empty results are ignored, so the tabs and pages keep their
            // previous contents.
            if (!zones.isNullOrEmpty()) {
                getBinding().tabView.setNewData(zones)
                // 金币专区
                val adapter = GoldCoinPagerAdapter(this, zones)
                listener = adapter
                getBinding().pagerData.adapter = adapter
            }
        }
        viewModel.seckillListStateFlow.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            // 限时秒杀
            val list = it?.seckillList?.filterNotNull() ?: emptyList()
            // The title is the first active session's start and the products show while a session
            // is active; with none active, the list is cleared and the title shows "--".
            productAdapter.submitList(it?.productList?.filterNotNull()?.takeIf { list.any { s -> isSeckillActive(s) } })

            // For example, with sessions [A with showFlag false, B with showFlag true and endTimes
            // "1700"], B is active, so its startTime becomes the title and the background turns
            // green.
            getBinding().secKillTime.text = list.find { isSeckillActive(it) }?.startTime ?: "--"
            if (list.any { isSeckillActive(it) }) {
                getBinding().secKillTime.setBackgroundResource(R.drawable.shop_seckill_title_bg_green)
            } else {
                getBinding().secKillTime.setBackgroundResource(R.drawable.shop_seckill_title_bg_gray)
            }
        }
        viewModel.countDownStateFlow.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.RESUMED
        ) {
            // The field second (milliseconds) is split into hh:mm:ss of whole seconds. For example,
            // 3725000 gives 01, 02, 05. Hours are not capped at 24, so 90000000 shows 25 hours.
            val seconds = it?.second?.div(1000)
            getBinding().hour2.text = seconds?.div(3600)?.toString()?.padStart(2,'0') ?: "--"
            getBinding().minute2.text = seconds?.rem(3600)?.div(60)?.toString()?.padStart(2, '0') ?: "--"
            getBinding().second2.text = seconds?.rem(60)?.toString()?.padStart(2, '0') ?: "--"
            // A null countdown shows "--" in all three fields along with the not-started image.
            if (it?.first == true) {
                //秒杀进行中
                getBinding().secKill.setImageResource(R.drawable.shop_sec_kill)
            } else { //秒杀即将开始
                getBinding().secKill.setImageResource(R.drawable.shop_go_sec_kill)
            }
        }
        LocationHelper.locationState.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED
        ) {
            getBinding().searchTitleView.setLocationText(LocationHelper.formatArea(it))
        }
        LocationHelper.locatingState.launchAndCollectIn(
            owner = viewLifecycleOwner,
            state = Lifecycle.State.CREATED,
        ) {
            // A false value does nothing here. The text then changes only when locationState emits
            // again.
            if (it) getBinding().searchTitleView.setLocationText("定位中...")
        }
    }

    /**
     * The scroll listener also sets this flag, so whichever of the two runs last decides the GIFs'
     * state.
     */
    override fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean) {
        getBinding().shopGifKfc.active = visible
        getBinding().mdlGif.active = visible
    }

    /**
     * A session is active when showFlag is true and either startTimes or endTimes parses to a
     * positive number. Null or non-numeric values count as 0, so startTimes "abc" with endTimes
     * "0" gives false. The times are not compared with the current clock.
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
        // On the first call the tag is null, so the drawable is always set once. This function
        // takes over the view's tag, so any other value stored there is overwritten.
        if (tag == radius) return
        val drawable = background as GradientDrawable
        radii[0] = radius
        radii[1] = radius
        radii[2] = radius
        radii[3] = radius
        // In GradientDrawable, indexes 0 to 3 are the x/y radius pairs of the top-left and
        // top-right corners. Assigning the array again is what applies the changed values.
        drawable.cornerRadii = radii
        tag = radius
    }

    /**
     * Passes addrId from LocationHelper's latest location to the H5 address picker.
     */
    internal fun navigateToChooseAddress() {
        navigate(
            ApiEnvManager.h5CmsUrl + "/packageMain/pages/chooseAddress/chooseAddress?addrId=" + LocationHelper.getLatestLocation()?.addrId
        )
    }

    private fun onMenuClicked(item: ShopConfig.Menu) {
        // Menu navigation runs as a coroutine in the fragment's lifecycleScope.
        lifecycleScope.launch {
            navigateMenuCoroutine(item)
        }
    }

    /**
     * Copies the image, background colour, path and jump URL in the order that WoodyBanner.Data
     * takes them.
     */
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
