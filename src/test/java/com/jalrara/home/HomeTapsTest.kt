/*
 * Checks that taps on goods cards, brand rows, brand goods strips, banners and cubes open the H5
 * paths built by the code, read back through openedUrl(). The first tests host GoodsFragment with
 * a single component and click items in its ConcatAdapter; the banner test hosts ContentFragment
 * for page 6001. The last test calls ComponentNavigator.resolvePath directly to pin down how
 * uriType and uri choose a path.
 */
package com.jalrara.home

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.route.ComponentNavigator
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.home.HomeTestSupport.clickItem
import com.jalrara.home.HomeTestSupport.h5
import com.jalrara.home.HomeTestSupport.host
import com.jalrara.home.HomeTestSupport.layout
import com.jalrara.home.HomeTestSupport.openedUrl
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsBrandAdapter
import com.jalrara.home.ui.adapter.CmsGoodsAdapter
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter.PagerData
import com.jalrara.home.ui.content.ContentFragment
import com.jalrara.home.ui.goods.GoodsFragment
import com.jalrara.home.widget.CmsCubeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration
import support.waitFor

/** Taps on the home tab's goods, brands, banners and cubes open the H5 pages the code builds. */
@RunWith(RobolectricTestRunner::class)
class HomeTapsTest {
    private val server = BackendServer.start()

    @Before
    fun setUp() = server.reset()

    /**
     * Builds the feed for one component with goodsItemCount 2 and lays it out.
     */
    private fun feed(component: Component): GoodsFragment =
        host(GoodsFragment.newInstance(PagerData(component = component, index = 0, goodsItemCount = 2))).also { layout(it) }

    private inline fun <reified A : RecyclerView.Adapter<*>> GoodsFragment.part() =
        (binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<A>().single()

    @Test
    fun aGoodsCardAndItsCartIconOpenTheGoodsDetail() {
        val feed = feed(Component("c-goods-fresh", "goods", null, null))
        waitFor("the goods") { feed.part<CmsGoodsAdapter>().items.isNotEmpty() }
        layout(feed)
        // Position 0 is the sort bar.
        val prodId = feed.part<CmsGoodsAdapter>().items[0].productCard!!.prodId
        clickItem(feed.binding.recyclerView, 1)
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=$prodId"), openedUrl())
        // The cart icon on the same card opens the same detail with doFunc=clickSkuBar added.
        clickItem(feed.binding.recyclerView, 1, R.id.btn_add_cart)
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=$prodId&doFunc=clickSkuBar"), openedUrl())
    }

    @Test
    fun aBrandItsGoodsAndItsMoreItemOpenTheBrandPages() {
        val feed = feed(Component("c-brand-1", "brand", null, null))
        waitFor("the brands") { feed.part<CmsBrandAdapter>().items.size == 3 }
        layout(feed)
        val brand = feed.part<CmsBrandAdapter>().items[0]
        // A tap on the brand row opens the brand's ikc index.
        clickItem(feed.binding.recyclerView, 0)
        assertEquals(h5("/packageMain/pages/ikc/index?brandId=${brand.brandId}"), openedUrl())

        val strip = feed.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_goods)!!
        clickItem(strip, 0)
        assertEquals(h5("/packageMain/pages/ikc/prodDetail/prodDetail?prodId=${brand.productList!![0].prodId}"), openedUrl())
        // Index productList.size is the item after the brand's goods, the "more" item, which opens
        // the brand page again.
        clickItem(strip, brand.productList!!.size)
        assertEquals(h5("/packageMain/pages/ikc/index?brandId=${brand.brandId}"), openedUrl())
    }

    @Test
    fun aBannerAndCubeImagesOpenTheirComponentPaths() {
        val page = host(ContentFragment.newInstance("6001", 0))
        waitFor("the page") { (page.binding.viewPager.adapter as HomeContentPagerAdapter).itemCount > 0 }
        layout(page)
        // The main looper runs 200 ms of posted work and the page is laid out again before the
        // banner's pages are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        layout(page)
        val banner = page.binding.rvCmsContent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<WoodyBanner>(R.id.view_pager_banner)!!
        // The ViewPager2's first child is its RecyclerView; clicking the holder at currentItem
        // taps the banner page that is shown.
        val pages = banner.getViewPager2().getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().currentItem)!!.itemView.performClick()
        assertEquals(h5("/packageMain/pages/activePage/activePage?id=7101"), openedUrl())

        // The cube is item 2 of the page's list; its first two children open a product detail and
        // the category page.
        val cube = page.binding.rvCmsContent.findViewHolderForAdapterPosition(2)!!.itemView as CmsCubeView
        (cube as ViewGroup).getChildAt(0).performClick()
        assertEquals(h5("/packageMain/pages/prodDetail/prodDetail?prodId=3000001"), openedUrl())
        cube.getChildAt(1).performClick()
        assertEquals(h5("/pages/category/category"), openedUrl())
    }

    @Test
    fun componentPathsFollowUriTypeAndUri() {
        // resolvePath takes the uri before the uriType, the reverse of path(); "42" is the id and
        // "6001" the config id.
        fun path(uriType: String?, uri: String?) = ComponentNavigator.resolvePath(uri, uriType, "42", "6001")
        // Type "0" opens activePage with the id; type "1" picks the detail package from the text
        // after "productdetail/"; type "2" with akcActivity also carries the config id; type "3"
        // with category carries none.
        assertEquals("/packageMain/pages/activePage/activePage?id=42", path("0", "activePage"))
        assertEquals("/packageMain/pages/prodDetail/prodDetail?prodId=42", path("1", "productdetail/xiaoDian"))
        assertEquals("/packageMain/pages/ikc/prodDetail/prodDetail?prodId=42", path("1", "productdetail/aiKuCun"))
        assertEquals("/packageGoldShop/pages/prodDetail/prodDetail?prodId=42", path("1", "productdetail/yunZhongHe"))
        assertEquals("/packageMain/pages/ikc/index?brandId=42&configId=6001", path("2", "akcActivity"))
        assertEquals("/pages/category/category", path("3", "category"))
        // No page: an unknown type or uri, or no uri at all.
        assertNull(path("1", "productdetail/other"))
        // Type "2" with another uri also gives null.
        assertNull(path("2", "other"))
        // The "cms" type used by navigation items has no path here.
        assertNull(path("cms", "page"))
        // An empty uri gives null even with a known type.
        assertNull(path("0", ""))
    }
}
