/*
 * Drives CircleFragment in a bare FragmentActivity against BackendServer, covering the category
 * grid, the shop-list filters and paging, the header entries, third-party login gates and the
 * hot-movie section. setUp reloads the server's data, logs the user out and publishes a Shanghai
 * location, so every test starts from the same state. Helpers read what is shown through the
 * fragment's bindings and child fragments. waitFor polls until asynchronous loads land, and
 * navigation is seen as popped activity intents carrying a url extra. serverData() edits the
 * server's data by reflection for one test, and the next setUp's reset() undoes the edit.
 */
package com.jalrara.lifecircle

import adapter.CategoryAdapter
import adapter.HotMovieAdapter
import adapter.PagerViewAdapter
import adapter.ShopAdapter
import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.lifecircle.fragment.CircleFragment
import com.jalrara.lifecircle.fragment.LifeCircleMoviesFragment
import com.jalrara.lifecircle.fragment.ShopListFragment
import com.jalrara.lifecircle.ui.ShopCategorySelector
import com.jalrara.lifecircle.viewmodel.HotMoviesViewModel
import lifecircle.binding.LifeCircleItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import support.idle
import support.logIn
import support.waitFor

/** The life-circle tab (CircleFragment with its shop list and hot movies) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LifeCircleTest {
    /**
     * One server per test instance; its data may be edited through serverData() and is restored by
     * reset() in setUp.
     */
    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the base url is read each time it is used rather than once at construction.
     */
    private val cms get() = ApiEnvManager.h5CmsUrl

    /**
     * addrId includes System.nanoTime(), so each test instance carries a distinct id; the
     * address-chooser check expects that same id in its url.
     */
    private val shanghai = LocationInfo(
        name = "人民广场", area = "黄浦区", city = "上海市", province = "上海市",
        latitude = 31.2304, longitude = 121.4737, addrId = "A${System.nanoTime()}"
    )

    @Before
    fun setUp() {
        server.reset()
        LoginManager.markLoggedOut()
        // Published before start(), so a fragment created afterwards already has a location. The
        // permission test clears it again by reflection.
        LocationHelper.publishLocation(shanghai)
        idle()
    }

    /** The stand-in's data, to change a value for one test (reset() reloads it). */
    private fun serverData(): JsonObject {
        // Reads the server's private store field, then that object's data field, both by
        // reflection. The result is the object the field holds, not a copy, so edits to it change
        // what later requests see until reset().
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as JsonObject
    }

    private fun start(): Pair<FragmentActivity, CircleFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CircleFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    /** The URL of the web page the app opened last, or null when nothing was started. */
    private fun openedUrl(): String? = shadowOf(app).nextStartedActivity?.getStringExtra("url")

    private fun waitForOpenedUrl(): String {
        var url: String? = null
        // url ?: keeps a url once found, because openedUrl() consumes the intent and a later poll
        // would see null.
        waitFor("a page to open") { url = url ?: openedUrl(); url != null }
        return url!!
    }

    /**
     * Page 0 of the auto-menu pager, or null while that page is not a RecyclerView. A refresh
     * builds a new grid, which the first test detects by identity.
     */
    private fun CircleFragment.grid(): RecyclerView? =
        (binding.autoMenuPager.adapter as PagerViewAdapter).getPageView(0) as? RecyclerView

    private fun CircleFragment.gridNames(): List<String> =
        (grid()?.adapter as? CategoryAdapter)?.items?.map { it.categoryName }.orEmpty()

    private fun CircleFragment.tapCategory(name: String) {
        val grid = grid()!!
        // indexOf gives -1 for an absent name, and the !! on the holder then fails the test.
        val position = gridNames().indexOf(name)
        // Only attached holders are found, so the tapped entry must already be laid out within the
        // grid's first page.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Found by its "movies" tag in the child fragment manager; the cast fails if that tag holds
     * another fragment.
     */
    private fun CircleFragment.movies() = childFragmentManager.findFragmentByTag("movies") as LifeCircleMoviesFragment

    /**
     * single() fails when there are no ShopListFragments, or more than one, among the attached
     * child fragments.
     */
    private fun CircleFragment.shopList() = childFragmentManager.fragments.filterIsInstance<ShopListFragment>().single()

    /**
     * The shop rows are the first adapter of the ConcatAdapter; the last one is the load-state
     * footer read by shopsAre.
     */
    private fun ShopListFragment.shops(): ShopAdapter =
        (binding.rvShops.adapter as ConcatAdapter).adapters.first() as ShopAdapter

    private fun CircleFragment.shopNames() = shopList().shops().items.map { it.shopName }

    /** The list shows [names] and its next page came back empty: no load-more is left that could add to the next filter's list. */
    private fun CircleFragment.shopsAre(names: List<String>) = shopNames() == names &&
        ((shopList().binding.rvShops.adapter as ConcatAdapter).adapters.last() as LoadStateAdapter<*>).loadState == LoadState.NotLoading(true)

    /**
     * Null when no dialog with this tag is attached to the fragment's child manager, which tests
     * use to show that nothing was asked.
     */
    private fun Fragment.dialog(): CommonDialogFragment? =
        childFragmentManager.findFragmentByTag("CommonDialogFragment") as? CommonDialogFragment

    /**
     * The most recently shown popup, so each filter must open its own popup before this is called.
     */
    private fun popup(): PopupWindow = shadowOf(app).latestPopupWindow

    /** Taps the row with the given text in a list of the open filter popup. */
    private fun RecyclerView.tap(text: String) {
        // Drains first so the popup list has laid out and its rows are attached children.
        idle()
        // A row matches if it is itself a TextView or holds R.id.tv_menu_name with the text;
        // first() throws when no attached row matches.
        val row = (0 until childCount).map { getChildAt(it) }
            .first { row -> (row as? TextView ?: row.findViewById<TextView>(R.id.tv_menu_name))?.text?.toString() == text }
        row.performClick()
        idle()
    }

    private fun pullToRefresh(f: CircleFragment) {
        // Setting isRefreshing only shows the spinner. The private mListener is fetched by
        // reflection and called, which runs the same refresh a swipe would.
        f.binding.swipeRefreshLayout.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(f.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
    }

    private fun waitForLoaded(f: CircleFragment) {
        // Grid first, then shops; each list becomes non-empty only after its own load has
        // finished.
        waitFor("the category grid") { f.gridNames().isNotEmpty() }
        waitFor("the shop list") { f.shopNames().isNotEmpty() }
    }

    // ---- 1. the tab for a location, pull to refresh ----

    @Test
    fun theTabShowsTheCircleOfTheLocationAndPullToRefreshReloadsIt() {
        val (_, f) = start()
        waitForLoaded(f)
        val b = f.binding
        // Seven entries in this order are what the grid shows for the Shanghai location.
        assertEquals(listOf("美食", "休闲娱乐", "丽人", "电影", "美团外卖", "曹操出行", "生活缴费"), f.gridNames())
        waitFor("the circle's config") { b.llMarquee.visibility == View.VISIBLE }
        assertEquals("水电燃气一站缴", b.tvLifeFeeText.text.toString())
        assertEquals(View.VISIBLE, b.ivTakeaway.visibility)
        assertEquals(View.VISIBLE, b.ivGroupBuying.visibility)
        assertEquals(listOf("店铺列表", "美团外卖", "特价团"), (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text })
        waitFor("the banners") { b.viewPagerBanner.visibility == View.VISIBLE }
        waitFor("the hour-delivery entry") { b.ivSpecialPrice.visibility == View.VISIBLE }
        assertEquals("黄浦区", b.searchTitleView.binding.tvLocation.text.toString())
        val movies = f.movies()
        waitFor("the movies") { movies.view?.visibility == View.VISIBLE }
        // Twenty is one page; further shops within range arrive only through load more.
        assertEquals(20, f.shopNames().size)

        // The grid and movie list are kept to compare by identity: after the refresh each must be
        // a new object, not the old one updated in place.
        val grid = f.grid()
        val movieList = (movies.binding.moviesRecyclerView.adapter as HotMovieAdapter).items
        // A non-default sort text is set so the check at the end shows that the refresh put the
        // default text back.
        b.categoryArea.tvRuleSort.text = "销量优先"
        pullToRefresh(f)
        waitFor("the refresh to end") { !b.swipeRefreshLayout.isRefreshing }
        // The size check as well as the identity check means the new grid has finished loading,
        // not just been swapped in.
        waitFor("a new grid") { f.grid() !== grid && f.gridNames().size == 7 }
        waitFor("the movies again") { (movies.binding.moviesRecyclerView.adapter as HotMovieAdapter).items !== movieList }
        assertEquals("智能排序", b.categoryArea.tvRuleSort.text.toString())
    }

    @Test
    fun anotherCityHasNoHourDeliveryAndItsOwnMovies() {
        val (_, f) = start()
        waitForLoaded(f)
        // Waits for the Shanghai entry first, so its disappearance below can only follow the new
        // location.
        waitFor("the hour-delivery entry") { f.binding.ivSpecialPrice.visibility == View.VISIBLE }
        // A location published while the tab is shown makes it reload for Beijing.
        LocationHelper.publishLocation(LocationInfo(area = "朝阳区", city = "北京市", province = "北京市", latitude = 39.92, longitude = 116.46))
        waitFor("the entry to go") { f.binding.ivSpecialPrice.visibility == View.GONE }
        assertEquals("朝阳区", f.binding.searchTitleView.binding.tvLocation.text.toString())
        val movies = f.movies()
        // The expected names come from the server's own movie data, so this check follows that
        // data.
        waitFor("Beijing's movies") {
            (movies.binding.moviesRecyclerView.adapter as HotMovieAdapter).items.map { it.filmName } == beijingMovies()
        }
        // Not one shop of the stand-in is within 20 km of Beijing.
        waitFor("the empty page") { f.shopList().shops().isStateViewEnable }
    }

    /**
     * Film names of every movie whose cities array contains 北京, in the order the data lists them.
     */
    private fun beijingMovies() = serverData().getAsJsonArray("movies").map { it.asJsonObject }
        .filter { m -> m.getAsJsonArray("cities").any { it.asString == "北京" } }.map { it.get("filmName").asString }

    @Test
    fun aClosedPhoneChargeHidesItsBanner() {
        val (_, f) = start()
        waitFor("the banners") { f.binding.viewPagerBanner.visibility == View.VISIBLE }
        // The stand-in's config has the phone and electric charges closed (serviceState 0), so the
        // "话费充值" banner of the banner file is left out.
        val pager = f.binding.viewPagerBanner.getViewPager2()
        // The pager fills asynchronously, so the adapter is read only once it has pages.
        waitFor("the banner pages") { pager.adapter!!.itemCount > 0 }
        val adapter = pager.adapter as com.jalrara.baselibs.widget.ShopBannerAdapter
        // Exactly these three jump urls remain, in this order.
        assertEquals(listOf("/movie", "/taxi", "/groupon"), adapter.getBanners().map { it.jumpUrl })
    }

    // ---- 2. category taps ----

    @Test
    fun categoryTapsOpenTheShopListTheFilmNoticeOrTheirLink() {
        val (_, f) = start()
        waitForLoaded(f)
        f.tapCategory("丽人")
        // A level-one category opens the shop-list page with its id, name and level as query
        // parameters.
        assertEquals("$cms/packageHL/pages/shopList/shopList?&jumpCategoryId=303&jumpCategoryName=丽人&jumpCategoryLevel=1", waitForOpenedUrl())

        f.tapCategory("电影")
        // The film entry opens nothing until its notice is confirmed.
        assertNull(openedUrl())
        val notice = f.dialog()!!
        assertEquals("温馨提示", notice.binding.tvDialogTitle.text.toString())
        notice.binding.tvPositive.performClick()
        idle()
        // Confirming the notice's positive button opens the movie page.
        assertEquals("https://h5-cms.sample-app.example/movie", waitForOpenedUrl())

        f.tapCategory("生活缴费")
        // pageTitle is url-encoded, so the Chinese title appears percent-escaped in the url.
        assertEquals("https://h5-cms.sample-app.example/life-fee?pageTitle=%E7%94%9F%E6%B4%BB%E7%BC%B4%E8%B4%B9", waitForOpenedUrl())
    }

    @Test
    fun aThirdPartyEntryAsksForLoginThenOpensWhenNoTripIsUnpaid() {
        val (activity, f) = start()
        waitForLoaded(f)
        f.tapCategory("曹操出行")
        // peek leaves the intent queued, so the next line can still pop it and check its class.
        waitFor("the login page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.jalrara.login.LoginActivity", shadowOf(activity).nextStartedActivity.component?.className)
        // Logged out, the login page is the only activity started; no web page follows it.
        assertNull(openedUrl())

        // After logIn as 10001 the same tap goes straight to the entry's page.
        logIn(server, "10001")
        f.tapCategory("曹操出行")
        assertEquals("https://h5-cms.sample-app.example/taxi?pageTitle=%E6%9B%B9%E6%93%8D%E5%87%BA%E8%A1%8C", waitForOpenedUrl())
    }

    @Test
    fun aViewMadeAgainOpensAThirdPartyEntryOnce() {
        logIn(server, "10001")
        val (activity, f) = start()
        waitForLoaded(f)
        // The tab is left and shown again: the view is made again, the fragment stays.
        activity.supportFragmentManager.beginTransaction().detach(f).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(f).commitNow()
        waitForLoaded(f)
        f.tapCategory("曹操出行")
        assertEquals("https://h5-cms.sample-app.example/taxi?pageTitle=%E6%9B%B9%E6%93%8D%E5%87%BA%E8%A1%8C", waitForOpenedUrl())
        // Extra drains let any second opening caused by the same tap start before the final null
        // check.
        repeat(10) { idle() }
        assertNull(openedUrl())
    }

    @Test
    fun anUnpaidTripShowsItsDialogInstead() {
        // User 10002 is the one whose trip check leads to the unpaid-trip dialog.
        logIn(server, "10002")
        val (_, f) = start()
        waitForLoaded(f)
        f.tapCategory("曹操出行")
        waitFor("the unpaid-trip dialog") { f.dialog()?.dialog?.isShowing == true }
        assertEquals("小铺客服温馨提示", f.dialog()!!.binding.tvDialogTitle.text.toString())
        assertTrue(f.dialog()!!.binding.tvDialogContent.text.contains("未支付"))
        assertNull(openedUrl())
        // The confirm button opens the order list with type=1 instead of the entry.
        f.dialog()!!.binding.tvConfirm.performClick()
        assertEquals("$cms/packageMyCenter/pages/orderList/orderList?type=1", waitForOpenedUrl())
    }

    @Test
    fun aFailedOrderCountIsShownAndOpensNothing() {
        logIn(server, "10001")
        val (_, f) = start()
        waitForLoaded(f)
        // Removes taxiOrders from this user's record after the tab has loaded, so only the tap's
        // request sees the change. The result is a toast, with no page and no dialog.
        serverData().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("userId").asString == "10001" }
            .remove("taxiOrders")
        f.tapCategory("曹操出行")
        waitFor("a message") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertNull(openedUrl())
        assertNull(f.dialog())
    }

    // ---- 3. filters and the shop list ----

    @Test
    fun filtersReloadTheShopListWhichPagesOnScrollAndOpensAShop() {
        val (_, f) = start()
        waitForLoaded(f)
        val list = f.shopList()
        // Default order: distance, then sales; 22 shops of the stand-in are within 20 km.
        assertEquals("蜀香老火锅(人民广场店)", f.shopNames().first())
        // Scrolling near the end of the first 20 rows triggers load more; 22 means the last two
        // shops in range arrived.
        list.binding.rvShops.scrollToPosition(19)
        waitFor("the second page") { f.shopNames().size == 22 }

        // The first shop shows its group-buy rows and pay ratio.
        val first = list.binding.rvShops.apply { scrollToPosition(0) }.also { idle() }
            .findViewHolderForAdapterPosition(0)!!.itemView.let { LifeCircleItemBinding.bind(it) }
        assertEquals(View.VISIBLE, first.rvGroupon.visibility)
        assertTrue((first.rvGroupon.adapter?.itemCount ?: 0) > 0)
        // The pay ratio text of the first ratio row of the first shop.
        assertEquals("15%", (first.llRatio.getChildAt(0).requireViewById<TextView>(R.id.tv_ratio)).text.toString())

        f.binding.categoryArea.tvCategoryName.performClick()
        idle()
        // The popup fills the screen below the title bar.
        assertTrue(popup().height > 0)
        val selector = popup().contentView.requireViewById<ShopCategorySelector>(R.id.shop_category_selector)
        val levels = listOf(R.id.rv_first, R.id.rv_second, R.id.rv_third).map { selector.requireViewById<RecyclerView>(it) }
        // The first level is read from the selector adapter's items, not from views, so rows off
        // screen count too.
        assertEquals(listOf("美食", "休闲娱乐", "丽人"), levels[0].let { rv -> (0 until rv.adapter!!.itemCount).map {
            (rv.adapter as ShopCategorySelector.CategoryAdapter).items[it].categoryName } })
        // Each tap fills the next level's list, so the taps must run first, second, then third.
        levels[0].tap("美食")
        levels[1].tap("火锅")
        levels[2].tap("川渝火锅")
        // Picking a third-level category closes the popup and shows its name on the filter bar.
        assertFalse(popup().isShowing)
        assertEquals("川渝火锅", f.binding.categoryArea.tvCategoryName.text.toString())
        // shopsAre also requires the footer to report the end of the list, so a load more left
        // over from the previous list cannot add rows after this check.
        waitFor("the hot-pot shops") { f.shopsAre(listOf("蜀香老火锅(人民广场店)", "川味串串香", "潮汕牛肉火锅")) }

        f.binding.categoryArea.tvRuleSort.performClick()
        popup().contentView.requireViewById<RecyclerView>(R.id.rv_sort_other).tap("销量优先")
        assertEquals("销量优先", f.binding.categoryArea.tvRuleSort.text.toString())
        // The same three shops, now in sales order.
        waitFor("sales order") { f.shopsAre(listOf("蜀香老火锅(人民广场店)", "潮汕牛肉火锅", "川味串串香")) }

        f.binding.categoryArea.tvDistanceSort.performClick()
        popup().contentView.requireViewById<RecyclerView>(R.id.rv_sort_other).tap("2km")
        assertEquals("2km", f.binding.categoryArea.tvDistanceSort.text.toString())
        // The 2 km limit drops the third shop.
        waitFor("the shops within 2 km") { f.shopsAre(listOf("蜀香老火锅(人民广场店)", "川味串串香")) }

        // Tapping a shop opens the shop-category page with that shop's id.
        list.binding.rvShops.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("$cms/packageHL/pages/shopCategory/shopCategory?id=5101", waitForOpenedUrl())
    }

    @Test
    fun aRefreshAfterALoadMoreShowsTheFirstPageOnceAndPagingGoesOnInTheRefreshedSort() {
        val (_, f) = start()
        waitForLoaded(f)
        val rows = f.shopList().binding.rvShops
        rows.scrollToPosition(19)
        waitFor("the second page") { f.shopNames().size == 22 }
        // All 22 names in distance order, used as the reference after the refresh.
        val byDistance = f.shopNames()
        f.binding.categoryArea.tvRuleSort.performClick()
        popup().contentView.requireViewById<RecyclerView>(R.id.rv_sort_other).tap("销量优先")
        // Changing the sort reloads one page of 20, which must differ from the first 20 by
        // distance.
        waitFor("sales order") { f.shopNames().size == 20 && f.shopNames() != byDistance.take(20) }
        rows.scrollToPosition(19)
        waitFor("its second page") { f.shopNames().size == 22 }

        rows.scrollToPosition(0)
        // The refresh restores the distance sort. The list must then be exactly the first 20 by
        // distance, with no rows repeated from the earlier load more.
        pullToRefresh(f)
        waitFor("the first page by distance, once") { f.shopNames() == byDistance.take(20) }
        rows.scrollToPosition(19)
        // Paging after the refresh follows the distance order, giving all 22 again.
        waitFor("the second page by distance") { f.shopNames() == byDistance }
    }

    @Test
    fun anEmptyResultShowsTheEmptyPageAndAFullOneHidesIt() {
        val (_, f) = start()
        waitForLoaded(f)
        val shops = f.shopList().shops()
        f.binding.categoryArea.tvDistanceSort.performClick()
        // The 1 km limit together with the board-game category matches no shop.
        popup().contentView.requireViewById<RecyclerView>(R.id.rv_sort_other).tap("1km")
        f.binding.categoryArea.tvCategoryName.performClick()
        idle()
        val selector = popup().contentView.requireViewById<ShopCategorySelector>(R.id.shop_category_selector)
        selector.requireViewById<RecyclerView>(R.id.rv_first).tap("休闲娱乐")
        selector.requireViewById<RecyclerView>(R.id.rv_second).tap("桌游")
        // The empty page counts as shown only when the list has no items and its state view is
        // enabled.
        waitFor("the empty page") { shops.items.isEmpty() && shops.isStateViewEnable }
        assertEquals("暂时没有您要找的店铺", shops.stateView!!.requireViewById<TextView>(R.id.tv_content_message).text.toString())

        f.binding.categoryArea.tvDistanceSort.performClick()
        popup().contentView.requireViewById<RecyclerView>(R.id.rv_sort_other).tap("5km")
        // Widening to 5 km brings in one shop and turns the empty view off again.
        waitFor("the board-game shop") { shops.items.map { it.shopName } == listOf("骰子桌游吧") && !shops.isStateViewEnable }
    }

    // ---- 4. header entries ----

    @Test
    fun headerEntriesOpenWhatTheConfigNames() {
        val (_, f) = start()
        waitForLoaded(f)
        val b = f.binding
        // Both config-driven entries must be visible before they are clicked.
        waitFor("the config") { b.ivTakeaway.visibility == View.VISIBLE && b.ivSpecialPrice.visibility == View.VISIBLE }
        b.llMarquee.performClick()
        assertEquals("https://h5-cms.sample-app.example/life-fee", waitForOpenedUrl())
        b.ivSpecialPrice.performClick()
        assertEquals("$cms/packageMain/pages/activePage/activePage?id=6003", waitForOpenedUrl())
        b.ivGroupBuying.performClick()
        assertEquals("https://h5-cms.sample-app.example/groupon", waitForOpenedUrl())
        b.ivTakeaway.performClick()
        assertEquals("https://h5-cms.sample-app.example/takeaway", waitForOpenedUrl())
        b.searchTitleView.binding.tvLocation.performClick()
        // The chooser url carries the addrId of the location published in setUp.
        assertEquals("$cms/packageMain/pages/chooseAddress/chooseAddress?addrId=${shanghai.addrId}", waitForOpenedUrl())
    }

    @Test
    fun theLocationButtonAsksForPermissionFirstWhenNothingIsLocated() {
        // Clears the current location by reflection, so the tab starts with nothing located.
        LocationHelper::class.java.getDeclaredField("currentLocation").apply { isAccessible = true }.set(LocationHelper, null)
        val (activity, f) = start()
        waitFor("the category grid") { f.gridNames().isNotEmpty() }
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        f.binding.searchTitleView.binding.tvLocation.performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        assertNull(openedUrl())
        // Every result is -1, which is PERMISSION_DENIED, so the activity is told the request was
        // refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        // Refused: the address chooser still opens, with no address.
        assertEquals("$cms/packageMain/pages/chooseAddress/chooseAddress?addrId=null", waitForOpenedUrl())
    }

    // ---- 5. hot movies ----

    @Test
    fun hotMoviesOfTheCityOpenTheMoviePageWithAToken() {
        // Logged in, so the movie page url carries a token.
        logIn(server, "10001")
        val (_, f) = start()
        val movies = f.movies()
        val adapter = movies.binding.moviesRecyclerView.adapter as HotMovieAdapter
        waitFor("the movies") { adapter.items.isNotEmpty() && movies.view?.visibility == View.VISIBLE }
        assertEquals(shanghaiMovies(), adapter.items.map { it.filmName })

        movies.binding.moviesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val notice = movies.dialog()!!
        assertNull(openedUrl())
        notice.binding.tvPositive.performClick()
        val url = waitForOpenedUrl()
        // \Q...\E quotes the fixed part literally, so only the token is a pattern (yhs_ followed
        // by word characters or dashes), and film=M001 identifies the tapped first movie.
        assertTrue(url, Regex("\\Q$cms/packageGoldShop/pages/MovieWeb/index?appid={}&menu=hiddenAll&token=\\Eyhs_[\\w-]+&film=M001").matches(url))

        movies.binding.btnMore.performClick()
        idle()
        movies.dialog()!!.binding.tvPositive.performClick()
        // The more button opens the same page with an empty film value.
        assertTrue(waitForOpenedUrl().endsWith("&film="))
    }

    /**
     * Film names of every movie whose cities array contains 上海, in data order, matched against the
     * adapter's list.
     */
    private fun shanghaiMovies() = serverData().getAsJsonArray("movies").map { it.asJsonObject }
        .filter { m -> m.getAsJsonArray("cities").any { it.asString == "上海" } }.map { it.get("filmName").asString }

    @Test
    fun aLoggedOutUserIsAskedToLogInBeforeTheNotice() {
        val (activity, f) = start()
        val movies = f.movies()
        waitFor("the movies") { movies.view?.visibility == View.VISIBLE }
        movies.binding.btnMore.performClick()
        idle()
        // Logged out, the more button starts the login page instead of showing the notice.
        assertEquals("com.jalrara.login.LoginActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        assertNull(movies.dialog())
    }

    @Test
    fun aClosedMovieServiceHidesTheSection() {
        // The edit is made before start(), so the tab's first movie request already sees the
        // changed service entry.
        serverData().getAsJsonObject("tripartiteServices").add("1726144138582", JsonPrimitive("1"))
        val (_, f) = start()
        waitForLoaded(f)
        val movies = f.movies()
        // Reads the HotMoviesViewModel stored for the movies fragment as its owner, to wait on the
        // answer itself rather than on the view.
        val response = ViewModelProvider(movies)[HotMoviesViewModel::class.java].responseFlow
        waitFor("the movie answer") { response.value != null }
        // An answer does arrive, but with an empty list, and the section is hidden.
        assertEquals(emptyList<Any>(), response.value!!.data!!.hotMovieInfos)
        assertEquals(View.GONE, movies.view?.visibility)
    }
}
