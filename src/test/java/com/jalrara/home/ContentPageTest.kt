/*
 * Hosts ContentFragment for a CMS page id against BackendServer and checks what it builds from the
 * page's detail: image urls with their sizes appended, the banner card's ratio, the tab bar and
 * the pager's sub-pages, and the brand feed of the shown sub-page. page() waits until the pager
 * adapter has items and then lays the fragment out, so the assertions see a loaded and measured
 * page. Edits made with server.edit between page() calls change only what the next load returns.
 */
package com.jalrara.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import app.brand.adapter.CmsComponentAdapter
import com.jalrara.home.HomeTestSupport.host
import com.jalrara.home.HomeTestSupport.layout
import com.jalrara.home.ui.adapter.CmsBrandAdapter
import com.jalrara.home.ui.adapter.HomeContentPagerAdapter
import com.jalrara.home.ui.content.ContentFragment
import com.jalrara.home.ui.goods.GoodsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import support.waitFor

/** A CMS content page (ContentFragment): its detail, image sizes and the sub-pages of its pager. */
@RunWith(RobolectricTestRunner::class)
class ContentPageTest {
    private val server = BackendServer.start()
    /**
     * The expected image urls all start with this prefix.
     */
    private val images = "https://remote-configs.sample-app.example/wdlifeMp/images/"

    @Before
    fun setUp() = server.reset()

    private fun page(cmsId: String): ContentFragment {
        val page = host(ContentFragment.newInstance(cmsId, 0))
        // A non-empty pager is the signal page() waits on; the components and tabs are read only
        // after it.
        waitFor("page $cmsId") { (page.binding.viewPager.adapter as HomeContentPagerAdapter).itemCount > 0 }
        layout(page)
        return page
    }

    private fun ContentFragment.components() = (binding.rvCmsContent.adapter as CmsComponentAdapter).items

    private fun ContentFragment.pagers() = (binding.viewPager.adapter as HomeContentPagerAdapter).pagerData

    @Test
    fun loadsTheDetailSizesItsImagesAndBuildsTheTabbedSubPages() {
        val page = page("6001")
        val imgUrls = page.components().flatMap { it.info?.list.orEmpty() }.map { it.imgUrl }
        // A known image gets its width and height as JSON in a wdISI query; the 750 by 300 banner
        // image then gives its card the ratio "750:300".
        assertEquals(listOf(
            images + "ad1.jpg?wdISI={\"imageWidth\":750,\"imageHeight\":300}",
            images + "ad2.jpg?wdISI={\"imageWidth\":750,\"imageHeight\":300}",
            images + "cube1.jpg?wdISI={\"imageWidth\":375,\"imageHeight\":250}",
            images + "cube2.jpg?wdISI={\"imageWidth\":375,\"imageHeight\":250}"), imgUrls)
        val banner = page.binding.rvCmsContent.findViewHolderForAdapterPosition(0)!!.itemView
        val card = banner.findViewById<View>(R.id.card_view)!!
        assertEquals("750:300", (card.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        // navLinkage: a tab and a CMS sub-page for each of its items.
        assertEquals(View.VISIBLE, page.binding.tabLayout.visibility)
        assertEquals(listOf("品牌", "生鲜"), page.binding.tabLayout.tabDataList.map { it.tabName })
        // One pager entry per navLinkage item, in the same order as the tabs.
        assertEquals(listOf("n1", "n2"), page.pagers().map { it.item?.getId() })
        // The shown sub-page loads its CMS page (6002, a brand list).
        waitFor("the first sub-page's brands") {
            val goods = page.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().single()
            val brands = (goods.binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<CmsBrandAdapter>().single()
            brands.items.map { it.brand } == listOf("鲜果时光", "悦家生活", "声动科技")
        }
        // Selecting the second tab has to move the pager to item 1.
        page.binding.tabLayout.getTabAt(1)!!.select()
        waitFor("one tap's sub-page") { page.binding.viewPager.currentItem == 1 }
    }

    @Test
    fun aPageWithAGoodsOrBrandComponentHasOneSubPageAndUnknownImagesKeepTheirUrl() {
        val goods = page("6003")
        // A page holding a goods component hides the tab bar and has a single sub-page that
        // carries the component, no item and a goodsItemCount of 2.
        assertEquals(View.GONE, goods.binding.tabLayout.visibility)
        val pager = goods.pagers().single()
        assertEquals("c-goods-fresh", pager.component?.id)
        assertNull(pager.item)
        assertEquals(2, pager.goodsItemCount)

        assertEquals("c-brand-1", page("6002").pagers().single().component?.id)

        // With cube1's size entry removed from the data, its url is kept with no wdISI query
        // added.
        server.edit { data -> data.getAsJsonObject("images").remove("/wdlifeMp/images/cube1.jpg") }
        val cube = page("6001").components().first { it.templateId == "cube" }
        assertEquals(images + "cube1.jpg", cube.info!!.list!![0].imgUrl)
    }
}
