/*
 * Drives StoreFragment and the pages it hosts under Robolectric against BackendServer, editing the
 * server's JSON data before a load to shape what each screen receives. Helpers host a fragment,
 * wait for its asynchronous loads with waitFor, and call layout so RecyclerViews bind their rows
 * before items are read or clicked. Goods are read back from a grid's ConcatAdapter as product ids
 * and compared, in server order, with ids collected by goodsOf. Each test starts from reset data,
 * and started activities are read from Robolectric's queue, which each read empties.
 */
package com.jalrara.perfer

import android.app.Application
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.gson.JsonObject
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.bean.TopNavItem
import com.jalrara.home.HomeTestSupport.clickItem
import com.jalrara.home.HomeTestSupport.h5
import com.jalrara.home.HomeTestSupport.host
import com.jalrara.home.HomeTestSupport.layout
import com.jalrara.home.HomeTestSupport.openedUrl
import com.jalrara.home.HomeTestSupport.texts
import com.jalrara.perfer.fragment.ProductListFragment
import com.jalrara.perfer.fragment.ShopRecFragment
import com.jalrara.perfer.fragment.ShopTabFragment
import com.jalrara.perfer.fragment.StoreFragment
import com.jalrara.perfer.model.Category
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import support.idle
import support.logIn
import support.waitFor

/** The store tab (StoreFragment and its pages) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTabTest {
    /**
     * The server whose data edit changes and reset restores; setUp resets it so each test begins
     * from the same data.
     */
    private val server = BackendServer.start()

    @Before
    fun setUp() = server.reset()

    @After
    fun tearDown() {
        // Starts the server again after each test, so a server that a test stopped, as
        // aFailedTopContentShowsTheErrorAndRetryLoadsIt does, is up for the next one.
        BackendServer.start()
    }

    /**
     * Collects the prodId of each goods entry the filter accepts, in the order of the server's
     * goods array; the edit block here only reads the data and changes nothing.
     */
    private fun goodsOf(filter: (JsonObject) -> Boolean): List<String> {
        val ids = mutableListOf<String>()
        server.edit { data -> data.getAsJsonArray("goods").map { it.asJsonObject }.filter(filter).forEach { ids += it["prodId"].asString } }
        return ids
    }

    /**
     * The item type is erased at runtime, so this matches any BaseQuickAdapter in the grid's
     * ConcatAdapter, and single() throws unless exactly one is present; its items are mapped to
     * prodIds in display order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.goods() = (adapter as androidx.recyclerview.widget.ConcatAdapter).adapters
        .filterIsInstance<BaseQuickAdapter<CmsGoods, *>>().single().items.map { it.prodId }

    /**
     * The load-more footer of the same ConcatAdapter; its loadState tells whether a next page is
     * being asked for or the end was reached.
     */
    private fun RecyclerView.trailing() = (adapter as androidx.recyclerview.widget.ConcatAdapter).adapters
        .filterIsInstance<TrailingLoadStateAdapter<*>>().single()

    /**
     * Hosts a new StoreFragment, waits until the three sections in the server data have become
     * tabs, then lays out the views so the pages and tab views exist before a test reads them.
     */
    private fun store(): StoreFragment {
        val store = host(StoreFragment.newInstance())
        waitFor("the sections") { store.binding.tabLayout.tabCount == 3 }
        layout(store)
        return store
    }

    /**
     * The pager creates the recommended page as a child fragment, so the test waits for it before
     * single() picks it; the page is then laid out so its lists bind rows.
     */
    private fun recommended(store: StoreFragment): ShopRecFragment {
        waitFor("the recommended page") { store.childFragmentManager.fragments.filterIsInstance<ShopRecFragment>().isNotEmpty() }
        return store.childFragmentManager.fragments.filterIsInstance<ShopRecFragment>().single().also { layout(it) }
    }

    /**
     * Idles first so that activity starts posted by a click run; nextStartedActivity removes the
     * intent it returns, so each call consumes one start and returns null when none is queued.
     */
    private fun startedActivity(): String? {
        idle()
        return shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity?.component?.className
    }

    /**
     * Calls SwipeRefreshLayout's private listener directly, as the finished gesture would; the
     * spinner state is left as it is.
     */
    private fun refresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun showsTheSectionsAsTabsWithTheRecommendedPageFirstAndTheHotSearchWords() {
        val store = store()
        assertEquals(listOf("精选好物", "生鲜果蔬", "家居日用"), store.binding.tabLayout.tabDataList.map { it.tabName })
        assertEquals(3, store.binding.viewPager.adapter!!.itemCount)
        // Each section's tab shows its icon, which is loaded into the tab's image.
        (0 until 3).map { store.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.iv_tab_icon)!! }.forEach {
            // A Glide target tag on the image shows that an icon load was started for that tab.
            assertTrue(it.isShown && it.getTag(R.id.glide_custom_view_target_tag) != null)
        }
        recommended(store)
        waitFor("the hot search words") { texts(store.binding.marqueeViewSearchBox) == listOf("车厘子", "空气炸锅", "洗衣凝珠", "保温杯") }
        // Selecting a tab must move the pager to the same index.
        store.binding.tabLayout.getTabAt(2)!!.select()
        waitFor("one tap's section") { store.binding.viewPager.currentItem == 2 }
    }

    @Test
    fun aFailedTopContentShowsTheErrorAndRetryLoadsIt() {
        // The server is stopped before the fragment is hosted, so its very first load fails and
        // the error view with its reload button appears.
        BackendServer.stop()
        val store = host(StoreFragment.newInstance())
        val reload = { store.binding.loadStatusView.findViewById<View>(com.jalrara.baselibs.R.id.btn_reload)!! }
        waitFor("the error view") { reload().isShown }
        // The server is restarted before the retry so the reload succeeds and the three tabs
        // replace the error view.
        BackendServer.start()
        reload().performClick()
        waitFor("the sections") { store.binding.tabLayout.tabCount == 3 }
        assertFalse(reload().isShown)
    }

    @Test
    fun theRecommendedPageShowsItsSectionsAndPagesItsGoods() {
        // More goods in the first section than one page holds.
        server.edit { data -> data.getAsJsonArray("goods").forEach { it.asJsonObject.addProperty("sectionId", "1001") } }
        // Every goods id, all now in section 1001, in server order: the list the grid should show
        // once every page has loaded.
        val all = goodsOf { true }
        val page = recommended(store())
        assertEquals(listOf("智利车厘子", "贵妃芒", "更多专区"),
            (page.binding.rvMenus.adapter as BaseQuickAdapter<*, *>).items.map { (it as com.jalrara.perfer.model.ContentItem).title })
        assertEquals(2, page.binding.rvExplosiveActivity.adapter!!.itemCount)
        assertEquals(2, page.binding.rvHomeMust.adapter!!.itemCount)
        // Pages of 20, the next asked for by the grid's footer (under Robolectric it may come before the scroll).
        waitFor("the first page") { page.binding.rvGoods.goods().size >= 20 }
        // Scrolling to the last row, footer included, and laying out again lets the footer ask for
        // the next page.
        page.binding.rvGoods.scrollToPosition(page.binding.rvGoods.adapter!!.itemCount - 1)
        layout(page)
        waitFor("the second page") { page.binding.rvGoods.goods() == all }
        page.binding.rvGoods.scrollToPosition(page.binding.rvGoods.adapter!!.itemCount - 1)
        layout(page)
        // NotLoading(true) marks that the end was reached, so no further page is asked for.
        waitFor("the end") { page.binding.rvGoods.trailing().loadState == LoadState.NotLoading(true) }

        // Pull-to-refresh loads the first page again.
        server.edit { data -> data.getAsJsonArray("goods").remove(0) }
        // With the first goods entry removed, the refreshed first page must be the next 20 ids of
        // the original order, that is, ids 2 to 21.
        refresh(page.binding.swipeRefresh)
        waitFor("the refreshed first page") { page.binding.rvGoods.goods().take(20) == all.drop(1).take(20) }
    }

    @Test
    fun theOtherSectionsItemOpensTheDialogWhoseItemOpensItsPageAndWhoseCloseClosesIt() {
        val page = recommended(store())
        // The first menu entry opens its product detail page directly.
        clickItem(page.binding.rvMenus, 0)
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=3000010"), openedUrl())

        clickItem(page.binding.rvMenus, 2)
        // The third entry opens a dialog under this tag in the page's child fragment manager; idle
        // lets the dialog's view be built before its list is looked up.
        val dialog = page.childFragmentManager.findFragmentByTag("MyShopOtherDialog") as DialogFragment
        idle()
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_other)!!
        clickItem(list, 0)
        // wx://page is rewritten to the H5 site.
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=3000001"), openedUrl())
        dialog.requireDialog().findViewById<View>(R.id.iv_close)!!.performClick()
        idle()
        // Closing the dialog removes the dialog fragment, so the tag finds nothing.
        assertNull(page.childFragmentManager.findFragmentByTag("MyShopOtherDialog"))
    }

    @Test
    fun aSectionPageHasATabPerCategoryHiddenForASingleOne() {
        // Section 1002's page, hosted on its own; its three categories become tabs and pager
        // pages.
        val tabs = host(ShopTabFragment.newInstance(TopNavItem("1002", "生鲜果蔬", null, null)))
        waitFor("the categories") { tabs.binding.tabLayout.tabCount == 3 }
        assertEquals(listOf("时令水果", "新鲜蔬菜", "肉禽蛋品"), tabs.binding.tabLayout.tabDataList.map { it.tabName })
        assertEquals(3, tabs.binding.viewPager.adapter!!.itemCount)
        assertTrue(tabs.binding.tabLayout.isShown)
        tabs.binding.tabLayout.getTabAt(1)!!.select()
        waitFor("one tap's category") { tabs.binding.viewPager.currentItem == 1 }

        // With category 2007 removed from the data, section 1003 ends up with one category, so its
        // page hides the tab strip and shows the space view instead.
        server.edit { data -> data.getAsJsonArray("categories").removeAll { it.asJsonObject["id"].asString == "2007" } }
        val single = host(ShopTabFragment.newInstance(TopNavItem("1003", "家居日用", null, null)))
        waitFor("the single category") { single.binding.viewPager.adapter?.itemCount == 1 }
        assertFalse(single.binding.tabLayout.isShown)
        assertTrue(single.binding.space.isShown)
    }

    @Test
    fun aCategoryListLoadsRefreshesOpensGoodsAndAsksForLoginBeforeBuying() {
        val category = Category("2003", "1002", "时令水果", "3", 1, "启用", null)
        val list = host(ProductListFragment.newInstance(category))
        layout(list)
        // Ids of the goods in category 2003, in server order; the list is expected to show exactly
        // these.
        val fruit = goodsOf { it["categoryId"].asString == "2003" }
        waitFor("the category's goods") { list.binding.rvGoods.goods() == fruit }

        // Moving the first of these goods to category 2004 takes it out of this category, so after
        // the refresh the list holds the remaining ids and row 0 is fruit[1].
        server.edit { data -> data.getAsJsonArray("goods").map { it.asJsonObject }.first { it["prodId"].asString == fruit[0] }.addProperty("categoryId", "2004") }
        refresh(list.binding.swipeRefresh)
        waitFor("the refreshed list") { list.binding.rvGoods.goods() == fruit.drop(1) }
        layout(list)

        clickItem(list.binding.rvGoods, 0)
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=${fruit[1]}"), openedUrl())

        // Logged out, the buy icon asks for the login page first.
        MMKV.defaultMMKV().remove("accessToken")
        // The stored token is cleared and the session marked logged out, then the looper is idled
        // so observers of the login state update before the tap.
        LoginManager.markLoggedOut()
        idle()
        clickItem(list.binding.rvGoods, 0, R.id.iv_purchase)
        assertEquals("com.jalrara.login.LoginActivity", startedActivity())

        // Logged in, it adds one to the cart and the cart count follows (user 10001 has 3 in it).
        logIn(server, "10001")
        // The cart service comes from TheRouter; the buy tap is expected to raise its wait-pay
        // count observable from 3 to 4.
        val cart = TheRouter.get(ICartService::class.java)!!
        clickItem(list.binding.rvGoods, 0, R.id.iv_purchase)
        waitFor("the cart count") { cart.observeWaitPayOrderCount().value == 4 }
        // No activity is started this time, because the user is logged in.
        assertNull(startedActivity())
    }
}
