/*
 * Shows one gold-coin zone's GoodsFragment against BackendServer and checks its paging, its
 * product taps, and its retry label after a failed first load. show builds the zone argument and
 * hosts a new fragment in a new activity, and products reads the first adapter of the list's
 * ConcatAdapter on every access. backend stops or starts the server and drops pooled connections;
 * a test that stops the server restarts it in finally.
 */
package com.jalrara.shop

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp
import com.jalrara.shop.ui.goods.GoodsFragment
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import support.idle
import support.waitFor

/** A gold-coin zone's product list (GoodsFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZoneGoodsListTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var fragment: GoodsFragment
    private val list: RecyclerView get() = fragment.getBinding().goodsList
    /**
     * A getter, so each read sees the adapter's current items.
     */
    private val products get() = productsOf()

    @Before
    fun setUp() {
        BackendServer.start().reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun productsOf(): List<ShopgoldCoinZoneProductResp.Record> {
        val concat = list.adapter as ConcatAdapter
        // The product adapter is the first in the ConcatAdapter; its item type is not checked at
        // runtime.
        return (concat.adapters.first() as BaseQuickAdapter<ShopgoldCoinZoneProductResp.Record, *>).items
    }

    /** Shows the zone's list as the pager does: a GoodsFragment with the zone under "data". */
    private fun show(zoneId: String) {
        // Only the zone id varies; the other fields are fixed.
        val zone = ShopGoldCoinZoneResp(zoneId, null, "9.9金币专区", "1", "1", "1", null, null, null, null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = GoodsFragment().apply { arguments = bundleOf("data" to zone) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Stops or starts the backend stand-in; the app's pooled connections to it go too, as they would with a server gone. */
    private fun backend(up: Boolean) {
        if (up) BackendServer.start() else BackendServer.stop()
        ApiProvider.okHttpClient.connectionPool.evictAll()
    }

    @Test
    fun theFirstPageLoadsOnShowMoreOnScrollUntilTheLastAndAProductOpensItsDetail() {
        // Zone 9001 holds its 7 goods and, as a filler zone, the 18 others: 25, two pages of 20.
        show("9001")
        // The first page holds 20 products, and the first of them is 3000005.
        waitFor { products.size == 20 }
        assertEquals("3000005", products.first().productId)
        assertFalse(fragment.getBinding().tvRefreshStatus.isShown)

        // Scrolling to the last row, footer included, makes the list ask for the next page, which
        // brings the remaining 5.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { products.size == 25 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Twenty rounds of idling with short sleeps leave time for any further request; the count
        // must stay at 25 because the last page was reached.
        repeat(20) { idle(); Thread.sleep(10) }
        assertEquals(25, products.size)

        list.scrollToPosition(0)
        idle()
        // Row 0 opens the detail page for its product id.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("${ApiEnvManager.h5CmsUrl}/packageGoldShop/pages/prodDetail/prodDetail?prodId=3000005",
            shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun aFailedFirstPageShowsARetryLabelThatLoadsAgain() {
        backend(up = false)
        try {
            show("9001")
            val label = fragment.getBinding().tvRefreshStatus
            waitFor { label.text.startsWith("数据加载失败，点我重试") }
            // The whole label is checked: the failure text followed by the reason for a failed
            // connection.
            assertEquals("数据加载失败，点我重试\n失败原因：网络连接失败", label.text.toString())
        } finally {
            // The server is restarted before the retry tap, so the reload succeeds.
            backend(up = true)
        }
        fragment.getBinding().tvRefreshStatus.performClick()
        waitFor { products.size == 20 }
        // Once the first page loads, the label is hidden.
        assertFalse(fragment.getBinding().tvRefreshStatus.isShown)
    }
}
