/*
 * Tests the cart service registered with TheRouter against the local BackendServer, with a
 * logged-in user. setUp resets the server, issues tokens for user 10001, stores them in MMKV,
 * marks the login and refreshes the cart. await runs a suspend call on MainScope and pumps the
 * main looper until it returns, for up to five seconds. The tests check that cart counts reach the
 * observable flows, that the wait-pay count is cached until forced or until logout, and that
 * failed answers change neither the flow nor the cache.
 */
package com.jalrara.cart

import com.jalrara.base.business.bean.AddToCartReq
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.cart.provider.CartServiceImpl
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import support.idle

@RunWith(RobolectricTestRunner::class)
class CartServiceTest {
    private val server = BackendServer.start()
    private val waitPay = "/life-consumer-order/order-center/wait-pay/count"
    private lateinit var cart: ICartService

    private fun <T : Any> await(call: suspend CoroutineScope.() -> T?): T {
        // Unit marks "not yet returned", which stops the loop. If the call is still running at the
        // deadline, Unit is handed back as the result.
        var result: Any? = Unit
        MainScope().launch { result = call() }
        val deadline = System.currentTimeMillis() + 5_000
        while (result === Unit && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Before
    fun setUp() {
        // The app's start (its login check) has run before the user logs in.
        idle()
        server.reset()
        val tokens = server.issueTokens("10001", false)
        MMKV.defaultMMKV().putString("accessToken", tokens.accessToken())
        MMKV.defaultMMKV().putString("refreshToken", tokens.refreshToken())
        MMKV.defaultMMKV().putLong("tokenRefreshTime", System.currentTimeMillis())
        LoginManager.markLoggedIn()
        idle()
        cart = TheRouter.get(ICartService::class.java)!!
        // Loads the cart for the freshly logged-in user before each test runs.
        cart.refreshCart()
    }

    @Test
    fun addingToTheCartRaisesTheCountThatTheBadgeFollows() {
        val seen = mutableListOf<Int>()
        val job = MainScope().launch { cart.observeWaitPayOrderCount().collect { seen += it } }
        val added: BaseResponse<String> = await { cart.addToCart(AddToCartReq(skuId = "4000001", count = 2, prodId = "3000001")) }
        assertTrue(added.isSuccessful)

        await { cart.refreshCartCount() }
        // The server's count of 3 after reset plus the 2 added gives 5. Both flows carry this cart
        // count.
        assertEquals(5, cart.observeWaitPayOrderCount().value)
        assertEquals(5, (cart as CartServiceImpl).cartCountFlow.value)
        assertEquals(5, seen.last())
        job.cancel()
    }

    @Test
    fun theWaitPayCountIsCachedUnlessForcedAndLogoutClearsTheCache() {
        assertEquals(1, await { cart.requestWaitPayOrderCount(false) }.data)
        // The second unforced call is answered from the cache, so the server is hit only once.
        assertEquals(1, await { cart.requestWaitPayOrderCount(false) }.data)
        assertEquals(1, server.hits(waitPay))
        // Forcing bypasses the cache and reaches the server again.
        assertEquals(1, await { cart.requestWaitPayOrderCount(true) }.data)
        assertEquals(2, server.hits(waitPay))

        // Logout clears the cached count. The next unforced call therefore reaches the server, and
        // with no tokens it gets a 401.
        LoginManager.markLoggedOut()
        idle()
        val afterLogout = await { cart.requestWaitPayOrderCount(false) }
        assertEquals(3, server.hits(waitPay))
        assertEquals("401", afterLogout.code)
    }

    @Test
    fun failedAnswersAreNeitherCachedNorPublished() {
        await { cart.refreshCartCount() }
        assertEquals(3, cart.observeWaitPayOrderCount().value)
        // An unknown access token with no refresh token leaves the client no way to recover, so
        // requests fail with 401.
        MMKV.defaultMMKV().putString("accessToken", "unknown")
        MMKV.defaultMMKV().remove("refreshToken")

        val count = await { cart.requestCartCount() }
        assertEquals("401", count.code)
        // The failed count is not published, so the flow keeps the earlier 3.
        assertEquals(3, cart.observeWaitPayOrderCount().value)
        await { cart.requestWaitPayOrderCount(false) }
        await { cart.requestWaitPayOrderCount(false) }
        // Neither 401 answer was cached, so both unforced calls reached the server.
        assertEquals(2, server.hits(waitPay))
    }
}
