package com.jalrara.shop

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shop.databinding.ShopFragmentBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.widget.ShopBannerAdapter
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.shop.ui.goods.GoodsFragment
import com.jalrara.shop.ui.shop.ShopFragment
import network.ApiProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.abs
import support.idle
import support.waitFor

/** The gold mall tab (ShopFragment) against the backend stand-in: what it shows and where its taps lead. */
@RunWith(RobolectricTestRunner::class)
class GoldMallTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cms get() = ApiEnvManager.h5CmsUrl
    private lateinit var fragment: ShopFragment
    private val binding: ShopFragmentBinding get() = fragment.getBinding()

    @Before
    fun setUp() {
        BackendServer.start().reset()
        LocationHelper.publishLocation(LocationInfo(name = "天府广场", area = "锦江区", city = "成都", addrId = "A42"))
        // LocationHelper is a JVM static: a locate that another test left running may still say "locating".
        @Suppress("UNCHECKED_CAST")
        (LocationHelper::class.java.getDeclaredField("locatingFlow").apply { isAccessible = true }
            .get(LocationHelper) as MutableStateFlow<Boolean>).value = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = ShopFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { binding.pagerData.adapter != null && items(binding.menus).isNotEmpty() && items(binding.secKillList).isNotEmpty() }
        openedUrls()
    }

    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).items

    /** The URLs of the web pages opened since the last call. */
    private fun openedUrls(): List<String> {
        idle()
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.getStringExtra("url")!! }.toList()
    }

    private fun tap(view: View): List<String> {
        view.performClick()
        return openedUrls()
    }

    private fun tapItem(list: RecyclerView, position: Int) = tap(list.findViewHolderForAdapterPosition(position)!!.itemView)

    private fun tapBanner(banner: WoodyBanner): List<String> {
        val pages = banner.getViewPager2().getChildAt(0) as RecyclerView
        return tapItem(pages, banner.getViewPager2().currentItem)
    }

    /** The session on now (of 00–10, 10–14, 14–20, 20–24 in Asia/Shanghai): its index, its start, the seconds to its end. */
    private fun sessionNow(): Triple<Int, String, Int> {
        val now = LocalTime.now(ZoneId.of("Asia/Shanghai"))
        val ends = listOf(10, 14, 20, 24)
        val index = ends.indexOfFirst { now.hour < it }
        val start = listOf("00:00", "10:00", "14:00", "20:00")[index]
        return Triple(index, start, ends[index] * 3600 - now.toSecondOfDay())
    }

    /** Stops or starts the backend stand-in; the app's pooled connections to it go too, as they would with a server gone. */
    private fun backend(up: Boolean) {
        if (up) BackendServer.start() else BackendServer.stop()
        ApiProvider.okHttpClient.connectionPool.evictAll()
    }

    /** A pull to refresh: the spinner shows and the listener the tab set is called, as at the end of the gesture. */
    private fun pullToRefresh() {
        binding.swipeRefresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun theTabShowsTheConfigCategoriesZonesAndTheSeckillSession() {
        assertEquals(listOf("金币秒杀", "精选好物", "美食优惠", "话费充值", "敬请期待"), items(binding.menus).map { (it as ShopConfig.Menu).name })
        val marquee = binding.searchTitleView.binding.marqueeViewSearchBox
        assertEquals(listOf("数码家电", "食品饮料", "家居百货"), (0 until marquee.childCount).map { (marquee.getChildAt(it) as TextView).text.toString() })
        assertEquals(2, (binding.viewPagerBanner.getViewPager2().adapter as ShopBannerAdapter).getBanners().size)
        assertEquals("锦江区", binding.searchTitleView.binding.tvLocation.text.toString())
        // The zone tabs and the pager pages are the three zones, in zoneSort order.
        val tabs = binding.tabView.innerView
        assertEquals(listOf("9.9金币专区", "19.9金币专区", "金币兑好物"), (0 until tabs.childCount).map { ((tabs.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        assertEquals(3, binding.pagerData.adapter!!.count)
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().isNotEmpty() }
        // The session on now: its start as the title, its products, and the time left to its end.
        val (_, start, secondsLeft) = sessionNow()
        assertEquals(start, binding.secKillTime.text.toString())
        assertEquals(listOf("3000005", "3000013", "3000018", "3000023"), items(binding.secKillList).map { (it as SekillListResp.Product).prodId })
        val shown = listOf(binding.hour2, binding.minute2, binding.second2).map { it.text.toString().toInt() }
        assertTrue("$shown vs $secondsLeft", abs(shown[0] * 3600 + shown[1] * 60 + shown[2] - secondsLeft) <= 5)

        // A refresh reloads the zones, the menus and the sessions (equal sessions within a second show no change).
        val before = listOf(binding.pagerData.adapter, items(binding.menus))
        val sessions = "/wd-life-app-activity/coinSeckill/getSeckillListShow"
        val sessionLoads = BackendServer.start().hits(sessions)
        pullToRefresh()
        waitFor { binding.pagerData.adapter !== before[0] && items(binding.menus) !== before[1] && BackendServer.start().hits(sessions) > sessionLoads }
        waitFor { !binding.swipeRefresh.isRefreshing }
        assertEquals(3, binding.pagerData.adapter!!.count)
        assertEquals(5, items(binding.menus).size)
    }

    @Test
    fun tapsOpenThePagesTheTabBuilds() {
        assertEquals(listOf("$cms/packageMain/pages/chooseAddress/chooseAddress?addrId=A42"), tap(binding.searchTitleView.binding.tvLocation))
        val marquee = binding.searchTitleView.binding.marqueeViewSearchBox
        assertEquals(listOf("$cms/packageGoldShop/pages/search/search?defaultSearch=食品饮料"), tap(marquee.getChildAt(1)))
        assertEquals(listOf("$cms/packageGoldShop/pages/selfOrderWeb/index?code=KFC"), tap(binding.shopGifKfc))
        assertEquals(listOf("$cms/packageGoldShop/pages/selfOrderWeb/index?code=MCD"), tap(binding.mdlGif))
        val (session, _, _) = sessionNow()
        assertEquals(listOf("$cms/packageGoldShop/pages/secKill/secKill?nowChooseSeckillListIndex=$session&seckillGoodsSessionInfo="), tap(binding.secKill))
        // The product and its session go as JSON, URL-encoded, so a name with & or # arrives whole.
        BackendServer.start().edit { it.getAsJsonObject("seckill").getAsJsonArray("products")[1].asJsonObject.addProperty("prodName", "青提&蜜瓜 #2") }
        pullToRefresh()
        waitFor { !binding.swipeRefresh.isRefreshing && (items(binding.secKillList)[1] as SekillListResp.Product).prodName == "青提&蜜瓜 #2" }
        val detail = tapItem(binding.secKillList, 1).single()
        assertTrue(detail, detail.startsWith("$cms/packageGoldShop/pages/prodDetail/prodDetail?doFunc=clickSkuBar&prodId=3000013&nowChooseSeckillListIndex=$session&nowChooseGoodsIndex=1&prodFrom=secKill&secProdItem="))
        val query = Uri.parse(detail)
        assertEquals("青提&蜜瓜 #2", JSONObject(query.getQueryParameter("secProdItem")!!).getString("prodName"))
        assertEquals("S${session + 1}", JSONObject(query.getQueryParameter("secListItem")!!).getString("coinSeckillId"))
        assertEquals("2", query.getQueryParameter("secKillSessionState"))
        assertEquals(listOf("$cms/pages/seckill"), tapItem(binding.menus, 0))
        assertEquals(listOf("$cms/pages/activity?id=51"), tapBanner(binding.viewPagerBanner))
        assertEquals(listOf("$cms/pages/zone?id=9001"), tapBanner(binding.viewPagerBanner2))

        // A tab and the pager follow each other.
        binding.tabView.innerView.getChildAt(2).performClick()
        assertEquals(2, binding.pagerData.currentItem)
        binding.pagerData.currentItem = 1
        assertEquals(1, binding.tabView.selectedIndex)
    }

    @Test
    fun theGifEntriesShowTheirGifsAndTheBannerColourFollowsTheConfig() {
        val title = binding.shopGifKfc.findViewById<TextView>(R.id.kfc_gif_text)!!
        val top = { (binding.viewBgTop.background as ColorDrawable).color }
        assertEquals("疯狂星期四", title.text.toString())
        assertEquals(0xFFFFEBEE.toInt(), top())
        // A config of two gifs, and a banner colour that does not parse: it leaves the top clear.
        val path = "/wdlifeApp/shop_config.json"
        val shipped = File("stubs/server/static$path").readText()
        val changed = JsonParser.parseString(shipped).asJsonObject
        val config = changed.getAsJsonObject("data")
        val gifs = config.getAsJsonArray("kfcMdls")[0].asJsonObject.getAsJsonArray("gif")
        gifs.add(gifs[0])
        gifs.set(0, JsonObject().apply { addProperty("title", "吮指原味鸡"); addProperty("imageUrl", "https://image.example/shop/kfc2.gif") })
        config.getAsJsonArray("banners")[1].asJsonObject.addProperty("bgColor", "#FFEBE")
        fun refreshWith(content: String) {
            val menus = items(binding.menus)
            BackendServer.start().serve(path, content.toByteArray(), null)
            pullToRefresh()
            waitFor { !binding.swipeRefresh.isRefreshing && items(binding.menus) !== menus }
        }
        refreshWith(changed.toString())
        assertEquals("吮指原味鸡", title.text.toString())
        val banners = binding.viewPagerBanner.getViewPager2()
        banners.currentItem = banners.currentItem + 1
        waitFor { top() == 0 }
        // Back to one gif: it shows, though the entry had moved past its first.
        refreshWith(shipped)
        assertEquals("疯狂星期四", title.text.toString())
    }

    @Test
    fun menusOfTheSelectionAndOfTheEnjoymentServiceAddTheirRulesAnEmptyOneOpensNothing() {
        waitFor { fragment.viewModel.selectedCategory != null }
        assertEquals(listOf("$cms/packageGoldShop/pages/select/select?categoryCode=YZH_DIGITAL"), tapItem(binding.menus, 1))
        // The service's state is asked for first; the page may open before the tap's own idle ends.
        var opened = tapItem(binding.menus, 2)
        waitFor { opened += openedUrls(); opened.isNotEmpty() }
        assertEquals(listOf("$cms/packageLifeTeam/pages/index/index"), opened)
        assertEquals(emptyList<String>(), tapItem(binding.menus, 4))
        assertEquals("活动正在维护中，稍后有更多惊喜商品上架！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefreshWithTheBackendDownKeepsWhatIsShownAndStopsTheSpinner() {
        val shown = listOf(binding.pagerData.adapter, items(binding.menus), items(binding.secKillList))
        // Every load of the tab has answered (a call left open on the stopped server would hang).
        waitFor { fragment.viewModel.selectedCategory != null }
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().any { it.isResumed && it.viewModel.isLoaded() } }
        backend(up = false)
        try {
            pullToRefresh()
            waitFor { !binding.swipeRefresh.isRefreshing }
            val status = fragment.childFragmentManager.fragments.filterIsInstance<GoodsFragment>()
                .first { it.isResumed }.getBinding().tvRefreshStatus
            waitFor { status.text.startsWith("数据加载失败，点我重试") }
            assertEquals(shown, listOf(binding.pagerData.adapter, items(binding.menus), items(binding.secKillList)))
        } finally {
            backend(up = true)
        }
    }
}
