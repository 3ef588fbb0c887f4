/*
 * Hosts HomeFragment against BackendServer and checks the home tab: the navigation tabs, the
 * search hot words, the first page's components, the banner colour behind the title and at the top
 * of the page, switching tabs, the error view with retry, pull to refresh, and the title bar's
 * location and local-area button. Content pages are child fragments tagged "content_" plus their
 * index; homeWithFirstPage() waits until page 0 has components and then lays out. server.edit
 * changes the data before a load or refresh to drive each case.
 */
package com.jalrara.home

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.brand.adapter.CmsComponentAdapter
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.home.HomeTestSupport.h5
import com.jalrara.home.HomeTestSupport.host
import com.jalrara.home.HomeTestSupport.layout
import com.jalrara.home.HomeTestSupport.openedUrl
import com.jalrara.home.HomeTestSupport.texts
import com.jalrara.home.ui.content.ContentFragment
import com.jalrara.home.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import support.waitFor

/** The home tab (HomeFragment) on the home page of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val server = BackendServer.start()

    @Before
    fun setUp() = server.reset()

    /**
     * Null while the tab at that index has no page yet.
     */
    private fun HomeFragment.page(index: Int) = childFragmentManager.findFragmentByTag("content_$index") as ContentFragment?

    private fun ContentFragment.components() = (binding.rvCmsContent.adapter as CmsComponentAdapter).items

    private fun homeWithFirstPage(): HomeFragment {
        val home = host(HomeFragment.newInstance())
        waitFor("the first page's components") { home.page(0)!!.components().isNotEmpty() }
        layout(home)
        return home
    }

    @Test
    fun showsTheNavigationTheFirstPagesComponentsAndTheBannersColour() {
        val home = homeWithFirstPage()
        assertEquals(listOf("首页", "品牌特卖", "生鲜"), home.binding.tabLayout.tabDataList.map { it.tabName })
        // The first text in the search title view is skipped; the rest must be the three hot words
        // in order.
        assertEquals(listOf("车厘子", "空气炸锅", "洗衣凝珠"), texts(home.binding.searchTitleView).drop(1))
        val page = home.page(0)!!
        assertEquals(listOf("advert", "notice", "cube", "divider"), page.components().map { it.templateId })
        // The title bar is as high as its content: the page below it is shown.
        val tab = home.binding.root.height
        // The title bar takes less than a quarter of the tab's height and the page container more
        // than half.
        assertTrue(home.binding.homeTitleBarLayout.height < tab / 4 && home.binding.fragmentContainer.height > tab / 2)
        assertTrue(page.binding.rvCmsContent.height > 0)

        // The first banner's colour (bkChange) is the shown page's: behind the title and at the page's top.
        waitFor("the banner's colour") { (home.binding.viewBgTop.background as ColorDrawable).color == 0xFFE53935.toInt() }
        // The page's top is a gradient from the same colour with zero alpha to the full colour.
        assertEquals(listOf(0x00E53935, 0xFFE53935.toInt()), (page.binding.viewBgTop.background as GradientDrawable).colors!!.toList())

        // Another tab shows its own page.
        home.binding.tabLayout.getTabAt(2)!!.select()
        waitFor("the third page") { home.page(2)!!.isVisible && !page.isVisible }
        // Reads the text colour of a tab's custom name view.
        val color = { i: Int -> home.binding.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)!!.currentTextColor }
        // The unselected first tab uses tabTextColor and the selected third tab uses
        // tabSelectTextColor.
        assertEquals(listOf(home.binding.tabLayout.tabTextColor, home.binding.tabLayout.tabSelectTextColor), listOf(color(0), color(2)))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        // With the first CMS page's scene set to DRAFT the load fails, and the error view shows
        // its "页面不存在" text with a reload button.
        server.edit { data -> data.getAsJsonArray("cmsPages")[0].asJsonObject.addProperty("scene", "DRAFT") }
        val home = host(HomeFragment.newInstance())
        val reload = { home.binding.loadStatusView.findViewById<View>(com.jalrara.baselibs.R.id.btn_reload)!! }
        waitFor("the error view") { reload().isShown }
        assertTrue(texts(home.binding.loadStatusView).contains("页面不存在"))
        layout(home)
        assertTrue(reload().height > 0)

        server.reset()
        // After reset() the data is whole, so reload brings the three tabs back and hides the
        // error view.
        reload().performClick()
        waitFor("the home page") { home.binding.tabLayout.tabCount == 3 }
        assertFalse(reload().isShown)
    }

    @Test
    fun pullToRefreshReloadsThePage() {
        val page = homeWithFirstPage().page(0)!!
        server.edit { data ->
            data.getAsJsonArray("cmsPages")[0].asJsonObject.getAsJsonArray("components")
                .map { it.asJsonObject }.first { it["templateId"].asString == "notice" }
                .getAsJsonObject("info").addProperty("text", "今日满99减10")
        }
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test fire onRefresh as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The notice is component 1, after the advert, as in the first test's template order.
        waitFor("the new notice") { page.components()[1].info?.text == "今日满99减10" }
        assertFalse(page.binding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun titleBarShowsTheLocationTheLocalAreaButtonWhereHourDeliveryIsAndTheCategoryStrip() {
        // A Shanghai location with an area shows the area text and the local-area button.
        LocationHelper.publishLocation(LocationInfo(area = "浦东新区", city = "上海", latitude = 31.22, longitude = 121.54))
        val home = homeWithFirstPage()
        waitFor("the local-area button") { home.binding.flLocalArea.isShown }
        assertEquals("浦东新区", home.binding.searchTitleView.binding.tvLocation.text.toString())
        home.binding.flLocalArea.performClick()
        // The local-area button opens the activePage of page 6003, and the category strip opens
        // the category page.
        assertEquals(h5("/packageMain/pages/activePage/activePage?id=6003"), openedUrl())
        home.binding.llCategory.performClick()
        assertEquals(h5("/pages/category/category"), openedUrl())

        // No hour delivery in another city.
        LocationHelper.publishLocation(LocationInfo(area = "海淀区", city = "北京", latitude = 39.96, longitude = 116.3))
        // Publishing a Beijing location afterwards hides the button again.
        waitFor("the button hidden") { !home.binding.flLocalArea.isShown }
    }
}
