/*
 * Hosts GoodsFragment with a PagerData against BackendServer and checks its feeds: paging until
 * the last page, retry after a failed page, the display config per product, the sort bar,
 * sub-tabs, reload after a location change and the brand feed with its goods strips. The
 * fragment's list is a ConcatAdapter; part() picks one of its adapters by type, such as the goods,
 * the sort bar or the load-more footer. Expected ids are read from the server's data with
 * server.edit, so they follow the data's order and the sorting is done by the test itself.
 */
package com.jalrara.home

import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.home.HomeTestSupport.clickItem
import com.jalrara.home.HomeTestSupport.host
import com.jalrara.home.HomeTestSupport.layout
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsBrandAdapter
import com.jalrara.home.ui.adapter.CmsGoodsAdapter
import com.jalrara.home.ui.adapter.CmsGoodsSortAdapter
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter.PagerData
import com.jalrara.home.ui.goods.GoodsFragment
import com.jalrara.home.widget.LoadMoreAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import support.waitFor

/** The goods and brand feeds (GoodsFragment.3.kt over HomeContentViewModel) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsFeedTest {
    private val server = BackendServer.start()

    @Before
    fun setUp() = server.reset()

    /**
     * Only the id and template id are set; the other two fields are null.
     */
    private fun component(id: String, templateId: String) = Component(id, templateId, null, null)

    /**
     * Builds, hosts and lays out the feed in one step, so the first page load can start.
     */
    private fun feed(data: PagerData): GoodsFragment = host(GoodsFragment.newInstance(data)).also { layout(it) }

    private fun GoodsFragment.list() = binding.recyclerView
    /**
     * single() makes the test fail if the ConcatAdapter holds no adapter of type A or more than
     * one.
     */
    private inline fun <reified A : RecyclerView.Adapter<*>> GoodsFragment.part() =
        (list().adapter as ConcatAdapter).adapters.filterIsInstance<A>().single()

    private fun GoodsFragment.goods() = part<CmsGoodsAdapter>().items.map { it.productCard!!.prodId }

    /** The goods ids of a section in the stand-in's data, in its order. */
    private fun sectionGoods(sectionId: String? = null): List<String> {
        val ids = mutableListOf<String>()
        server.edit { data ->
            data.getAsJsonArray("goods").map { it.asJsonObject }
                .filter { sectionId == null || it["sectionId"].asString == sectionId }
                .forEach { ids += it["prodId"].asString }
        }
        return ids
    }

    private fun GoodsFragment.scrollToEnd() {
        // Scrolling to the last item, the load-more footer, and laying out again is what asks for
        // the next page.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        layout(this)
    }

    @Test
    fun loadsTheFirstPageOnFirstShowAndMorePagesUntilTheLast() {
        val feed = feed(PagerData(component = component("c-goods-home", "goods"), index = 0, goodsItemCount = 2))
        val all = sectionGoods()
        // The first page holds 20 products; NotLoading(false) means more pages remain.
        waitFor("the first page") { feed.goods() == all.take(20) }
        assertEquals(LoadState.NotLoading(false), feed.part<LoadMoreAdapter>().loadState)

        feed.scrollToEnd()
        // The second page ends the list, and NotLoading(true) marks that the end is reached.
        waitFor("the second, last page") { feed.goods() == all }
        assertEquals(LoadState.NotLoading(true), feed.part<LoadMoreAdapter>().loadState)
        feed.scrollToEnd()
        // The footer stays to say there is no more, and no page is asked for again.
        assertEquals(1, feed.part<LoadMoreAdapter>().itemCount)
        assertEquals(all, feed.goods())
    }

    @Test
    fun aFailedPageOffersARetryThatLoadsTheSamePage() {
        val feed = feed(PagerData(component = component("c-goods-home", "goods"), index = 0, goodsItemCount = 2))
        val all = sectionGoods()
        waitFor("the first page") { feed.goods() == all.take(20) }
        // Renaming every component id makes the next page request fail while the products already
        // shown stay as they were.
        server.edit { data -> data.getAsJsonArray("cmsPages").map { it.asJsonObject }.forEach { page ->
            page.getAsJsonArray("components").map { it.asJsonObject }.forEach { it.addProperty("id", "gone-" + it["id"].asString) } } }
        feed.scrollToEnd()
        waitFor("the error") { feed.part<LoadMoreAdapter>().loadState is LoadState.Error }
        assertEquals(all.take(20), feed.goods())

        assertEquals("加载失败，点我重试～", (feed.part<LoadMoreAdapter>().loadState as LoadState.Error).error.message)

        // After reset() the data is whole again; tapping the footer, the last item, retries the
        // same page and the list becomes complete.
        server.reset()
        clickItem(feed.list(), feed.list().adapter!!.itemCount - 1)
        waitFor("the second page") { feed.goods() == all }
    }

    @Test
    fun aGoodsDisplayConfigHidesTheFieldsItTurnsOff() {
        val feed = feed(PagerData(component = component("c-goods-home", "goods"), index = 0, goodsItemCount = 2))
        waitFor("the goods") { feed.goods().isNotEmpty() }
        // 3000001's config: supplier_info false, the others true.
        val card = feed.part<CmsGoodsAdapter>().items.first { it.productCard!!.prodId == "3000001" }.productCard!!
        // supplier_info off clears shopName, while the original price and the sold count stay.
        assertEquals(null, card.shopName)
        assertEquals("299.00", card.oriPrice)
        assertEquals(57, card.soldNum)
    }

    @Test
    fun theSortBarReloadsInTheChosenOrder() {
        val feed = feed(PagerData(component = component("c-goods-fresh", "goods"), index = 0, goodsItemCount = 2))
        // c-goods-fresh shows section 1002 in the data's order, with the sort bar as a single item
        // at position 0.
        waitFor("the goods") { feed.goods() == sectionGoods("1002") }
        assertEquals(1, feed.part<CmsGoodsSortAdapter>().itemCount)

        val fresh = mutableListOf<com.google.gson.JsonObject>()
        // The section's products are captured once so the expected orders can be built by sorting
        // them here.
        server.edit { data -> fresh += data.getAsJsonArray("goods").map { it.asJsonObject }.filter { it["sectionId"].asString == "1002" } }
        val ids = { list: List<com.google.gson.JsonObject> -> list.map { it["prodId"].asString } }

        // The first price tap sorts ascending and the second descending; new arrivals compare
        // createTime as strings, newest first; default returns to the data's order.
        clickItem(feed.list(), 0, R.id.tv_price_sort)
        waitFor("price up") { feed.goods() == ids(fresh.sortedBy { it["price"].asDouble }) }
        clickItem(feed.list(), 0, R.id.tv_price_sort)
        waitFor("price down") { feed.goods() == ids(fresh.sortedByDescending { it["price"].asDouble }) }
        clickItem(feed.list(), 0, R.id.tv_new_arrive)
        waitFor("newest first") { feed.goods() == ids(fresh.sortedByDescending { it["createTime"].asString }) }
        clickItem(feed.list(), 0, R.id.tv_default)
        waitFor("the default order") { feed.goods() == sectionGoods("1002") }
    }

    @Test
    fun aSubTabLoadsItsPage() {
        val children = listOf(
            Component.ChildItem("n2-1", Component.Param("6003"), null, null, null, null, "生鲜专区"),
            Component.ChildItem("n2-2", Component.Param("6004"), null, null, null, null, "水果"))
        // The item has two sub-tabs; the first one's page, 6003, is shown first.
        val item = Component.Item("n2", Component.Param("6003"), "cms", "生鲜", "", "page", "生鲜", null, children, null)
        val feed = feed(PagerData(item = item, index = 1, goodsItemCount = 2))
        waitFor("the first sub-tab's goods") { feed.goods() == sectionGoods("1002") }

        val tabs = feed.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_tabs)!!
        assertEquals(2, tabs.adapter!!.itemCount)
        // Tapping the second sub-tab loads its page, 6004.
        clickItem(tabs, 1)
        waitFor("the fruit page's goods") { feed.goods() == listOf("3000010", "3000011", "3000012", "3000013") }
    }

    @Test
    fun aLocationChangeReloadsOnTheNextShow() {
        // The location is published before the feed is built, so the first load already uses it.
        LocationHelper.publishLocation(LocationInfo(city = "上海", latitude = 31.22, longitude = 121.54))
        val feed = feed(PagerData(component = component("c-goods-fresh", "goods"), index = 0, goodsItemCount = 2))
        waitFor("the goods") { feed.goods().size == 10 }
        // Moving 3000019 out of section 1002 changes what a reload would return, so 10 products
        // after hide and show prove that no reload took place.
        server.edit { data -> data.getAsJsonArray("goods").map { it.asJsonObject }.first { it["prodId"].asString == "3000019" }.addProperty("sectionId", "1003") }
        val fm = feed.parentFragmentManager

        fm.beginTransaction().hide(feed).commitNow()
        fm.beginTransaction().show(feed).commitNow()
        layout(feed)
        assertEquals(10, feed.goods().size)

        // After a new location is published, the next show reloads and the list drops to the 9
        // products left in 1002.
        LocationHelper.publishLocation(LocationInfo(city = "杭州", latitude = 30.27, longitude = 120.15))
        waitFor("the location") { LocationHelper.locationState.value?.city == "杭州" }
        fm.beginTransaction().hide(feed).commitNow()
        fm.beginTransaction().show(feed).commitNow()
        waitFor("the reload") { feed.goods() == sectionGoods("1002") && feed.goods().size == 9 }
    }

    @Test
    fun theBrandFeedShowsEachBrandWithItsGoodsStrip() {
        val feed = feed(PagerData(component = component("c-brand-1", "brand"), index = 0, goodsItemCount = 2))
        val brands = { feed.part<CmsBrandAdapter>().items }
        waitFor("the brands") { brands().size == 3 }
        val expected = mutableListOf<Pair<String, List<String>>>()
        // The expected pairs come from the data: each brand's name with the products whose brandId
        // matches, skipping null brandIds.
        server.edit { data ->
            listOf("8001", "8002", "8003").forEach { brandId ->
                val name = data.getAsJsonArray("brands").map { it.asJsonObject }.first { it["brandId"].asString == brandId }["brand"].asString
                expected += name to data.getAsJsonArray("goods").map { it.asJsonObject }
                    .filter { it["brandId"]?.takeIf { b -> !b.isJsonNull }?.asString == brandId }.map { it["prodId"].asString }
            }
        }
        // The brands keep this order, 8001 to 8003, each with its products in the data's order.
        assertEquals(expected, brands().map { it.brand!! to it.productList!!.map { p -> p.prodId!! } })

        layout(feed)
        val row = feed.list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(expected[0].first, row.findViewById<TextView>(R.id.tv_shop_name)!!.text.toString())
        // The strip: the brand's goods, then the "more" item.
        assertEquals(expected[0].second.size + 1, row.findViewById<RecyclerView>(R.id.rv_goods)!!.adapter!!.itemCount)
    }
}
