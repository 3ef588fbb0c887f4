/*
 * Robolectric tests that host MineFragment in a plain FragmentActivity. They set the login state
 * through logIn, LoginManager and MMKV, then check the bound views, MineViewModel's pageState and
 * posterDrawable, and the activities started by taps. host adds the fragment synchronously and
 * idles. showAgain hides and shows it with main-looper time passing in between, which drives the
 * tab's reload-on-return rules. nextStarted and urlOpenedBy idle first, then read the next intent
 * the application started. MMKV and the login state are shared across tests, so each test logs out
 * or clears keys before it starts.
 */
package com.jalrara.mine

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.mine.ui.mine.MineFragment
import com.jalrara.mine.ui.mine.MineViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import support.FakeWeChat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import support.idle
import support.logIn
import support.settle
import support.waitFor

/** The mine tab (MineFragment over MineViewModel) against the backend stand-in. MainActivity is not in the build: a plain activity hosts the tab. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Started for each test instance; setUp resets what it serves.
     */
    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so MMKV and the CMS base are looked up each time they are used.
     */
    private val mmkv get() = MMKV.defaultMMKV()
    private val cms get() = ApiEnvManager.h5CmsUrl

    @Before
    fun setUp() {
        server.reset()
        // The app's start (its login check) settles before a test sets the login state.
        idle()
    }

    /**
     * Idling after the logout lets the fragment and the view models react before the next step.
     */
    private fun logOut() {
        LoginManager.markLoggedOut()
        idle()
    }

    private fun host(): Pair<FragmentActivity, MineFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment.newInstance()
        // commitNow adds the fragment at once under the tag "mine"; the idle then lets its first
        // queued loads begin.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "mine").commitNow()
        idle()
        return activity to fragment
    }

    /**
     * Uses the fragment as the ViewModelStoreOwner; the tests read pageState and posterDrawable
     * through this view model.
     */
    private fun MineFragment.viewModel() = ViewModelProvider(this)[MineViewModel::class.java]

    /** The user leaves the tab and comes back [later]. */
    private fun MineFragment.showAgain(later: Duration) {
        // Hides the fragment, lets [later] pass on the main looper so time-based checks see it,
        // then shows it again.
        parentFragmentManager.beginTransaction().hide(this).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(later)
        parentFragmentManager.beginTransaction().show(this).commitNow()
        idle()
    }

    private fun nextStarted(): Intent? {
        // Idles first so a click that starts an activity through posted work has done so; returns
        // null when nothing was started.
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun urlOpenedBy(view: View): String? {
        view.performClick()
        val intent = nextStarted()
        // Every URL entry must open WebViewActivity; the page URL travels in the "url" extra.
        assertEquals("com.jalrara.h5.ui.WebViewActivity", intent?.component?.className)
        return intent?.getStringExtra("url")
    }

    @Test
    fun loggedInTheTabShowsTheUsersDataAndReloadsWhenShownAgainOrPulled() {
        logIn(server, "10001")
        val (_, tab) = host()
        val b = tab.binding
        // The profile loads asynchronously, so the test waits for the name before checking the
        // other fields.
        waitFor { b.tvName.text == "张小明" }
        // The member number stays masked until it is tapped; the last test shows the tap revealing
        // it.
        assertEquals("138 **** *** 点击查看数字", b.tvMemberNumber.text)
        assertEquals("累计获得抵用券：5020.00", b.tvBeansCount.text)
        assertEquals("1280.50", b.tvCouponBalance.text)
        assertEquals("120.00", b.tvIneffectiveChiobeans.text)
        assertEquals("88.50", b.tvPv.text)
        assertEquals("3560", b.tvCoins.text)
        assertEquals(View.VISIBLE, b.flUserLevel.visibility)
        assertEquals("银牌会员", b.flUserLevel.contentDescription)
        assertEquals(View.VISIBLE, b.tvRedPackage.visibility)
        assertEquals(View.GONE, b.tvGoLogin.visibility)
        assertEquals(View.VISIBLE, b.btnMyAddress.visibility)
        // Pull to refresh is on only when logged in; the logged-out test expects it off.
        assertTrue(b.swipeRefresh.isEnabled)
        // The phone-charge service is off in the served config (serviceState 0).
        assertEquals(View.GONE, b.btnPhoneBillCharge.visibility)
        assertEquals(View.GONE, b.ivPhoneCharge.visibility)

        val loads = mutableListOf<LoadStatus<*>>()
        // Records each Loading emission of pageState; the clear after idling drops those from the
        // first load, so only reloads triggered later are counted. The job is cancelled at the
        // end.
        val job = MainScope().launch { tab.viewModel().pageState.collect { if (it is LoadStatus.Loading) loads += it } }
        idle()
        loads.clear()
        // Back after 3.5 s: the unpaid-order badge is refreshed (the first pass loads nothing else).
        tab.showAgain(Duration.ofMillis(3_500))
        // The badge shows "1" while loads stays at 0, so this pass refreshed the badge without
        // reloading the page.
        waitFor { b.tvOrdersType1Unread.visibility == View.VISIBLE }
        assertEquals("1", b.tvOrdersType1Unread.text)
        assertEquals(0, loads.size)
        // Back within 3 s: nothing; after more than 3 s: the page reloads.
        tab.showAgain(Duration.ofSeconds(1))
        settle()
        assertEquals(0, loads.size)
        // After 3.1 s away the page reloads: exactly one new Loading, ending in LoadSuccessful.
        tab.showAgain(Duration.ofMillis(3_100))
        waitFor { loads.size == 1 && tab.viewModel().pageState.value is LoadStatus.LoadSuccessful }
        // Pull to refresh reloads and stops the spinner.
        b.swipeRefresh.isRefreshing = true
        // The tab's OnRefreshListener sits in SwipeRefreshLayout's private mListener, so it is
        // reached by reflection. isRefreshing is set first, so the test can see the tab turn it
        // off.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.swipeRefresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The pull adds a second Loading and stops the spinner.
        waitFor { loads.size == 2 && !b.swipeRefresh.isRefreshing }
        job.cancel()
    }

    @Test
    fun loggedOutTheTabShowsTheLoggedOutStateAndLoadsNothing() {
        logOut()
        val (_, tab) = host()
        val b = tab.binding
        // Even after 4 s away while logged out, pageState stays Init, so no load was started.
        tab.showAgain(Duration.ofSeconds(4))
        settle()
        assertTrue(tab.viewModel().pageState.value is LoadStatus.Init)
        assertEquals(View.VISIBLE, b.tvGoLogin.visibility)
        // None of the user-specific views are shown.
        listOf(b.tvName, b.tvMemberNumber, b.clMemberCode, b.llBeans, b.tvCoins, b.flUserLevel, b.tvRedPackage, b.btnMyAddress, b.btnRealNameAuth)
            .forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals(View.VISIBLE, b.btnCustomerService.visibility)
        assertEquals(View.VISIBLE, b.btnHelpAndService.visibility)
        // Pull to refresh is disabled while logged out.
        assertFalse(b.swipeRefresh.isEnabled)
    }

    @Test
    fun aTokenTheServerRejectsLogsOutAndTheTabFollows() {
        // A token the server will reject is stored under the logged-in flag.
        mmkv.putString("accessToken", "not-a-token")
        LoginManager.markLoggedIn()
        idle()
        val (_, tab) = host()
        // The server's rejection logs the app out, and the tab switches to its login entry.
        waitFor { !LoginManager.isLoggedIn() && tab.binding.tvGoLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.binding.tvName.visibility)
        // The logout removes the token from MMKV.
        assertNull(mmkv.getString("accessToken", null))
    }

    @Test
    fun theLevelBadgeNeedsStartedRatesAndFollowsTheRate() {
        logIn(server, "10003")
        val (_, plain) = host()
        waitFor { plain.binding.tvName.text == "王强" }
        // User 10003 gets no level badge.
        assertEquals(View.GONE, plain.binding.flUserLevel.visibility)
        // Without the badge, the name starts at the avatar's end.
        assertEquals(R.id.iv_avatar, (plain.binding.tvName.layoutParams as ConstraintLayout.LayoutParams).startToEnd)
        // INVISIBLE keeps the label's space while it is hidden.
        assertEquals(View.INVISIBLE, plain.binding.btnRealNameAuth.findViewById<View>(R.id.tv_label_top)!!.visibility)

        // Logging out first makes the next login a change the tab sees.
        logOut()
        logIn(server, "10004")
        val (_, platinum) = host()
        val b = platinum.binding
        waitFor { b.tvName.text == "赵磊" }
        assertEquals("铂金会员", b.flUserLevel.contentDescription)
        // With the badge shown, startToEnd is ConstraintLayout's UNSET (-1) instead of the avatar.
        assertEquals(-1, (b.tvName.layoutParams as ConstraintLayout.LayoutParams).startToEnd)
        // The badge's gradient runs between the two configured colours for this level.
        assertEquals(listOf(0xFFAE71FB.toInt(), 0xFF6D9FFF.toInt()), (b.ivUserLevelEnd.background as GradientDrawable).colors!!.toList())
        // Not verified: the real-name label shows; no unused coupon: no red-packet entry.
        assertEquals(View.VISIBLE, b.btnRealNameAuth.findViewById<View>(R.id.tv_label_top)!!.visibility)
        assertEquals(View.GONE, b.tvRedPackage.visibility)
    }

    @Test
    fun theRealNamePosterShowsOnceADayAndOpensTheAuthentication() {
        // The once-a-day key is removed so the poster may show.
        mmkv.remove("real_name_auth_frequency")
        logIn(server, "10004")
        val (_, tab) = host()
        // The poster drawable is loaded before any dialog appears.
        waitFor { tab.viewModel().posterDrawable.value != null }
        // It waits for the tab's next visit.
        assertNull(ShadowDialog.getLatestDialog())
        tab.showAgain(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        assertTrue(dialog.isShowing)
        // Showing the poster stores today's date as yyyyMMdd (default time zone) under the
        // frequency key, which blocks it until that date changes.
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()), mmkv.getString("real_name_auth_frequency", null))
        // Tapping the picture opens the card page in the web view and closes the dialog.
        dialog.findViewById<ImageView>(R.id.iv_photo)!!.performClick()
        val intent = nextStarted()
        assertEquals("$cms/packageMyCenter/pages/cardPage/cardPage", intent?.getStringExtra("url"))
        assertFalse(dialog.isShowing)

        // Later the same day the tab fetches the config again but shows no poster.
        val (_, again) = host()
        waitFor { again.binding.tvName.text == "赵磊" }
        settle()
        assertNull(again.viewModel().posterDrawable.value)
    }

    @Test
    fun noPosterForAVerifiedOrWhitelistedUser() {
        // The once-a-day key is cleared, so only the user's own state can hold the poster back.
        mmkv.remove("real_name_auth_frequency")
        for ((user, name) in listOf("10001" to "张小明", "10002" to "李晓红")) {
            // Each user logs in after a logout, so the tab reloads for that user.
            logOut()
            logIn(server, user)
            val (_, tab) = host()
            waitFor { tab.binding.tvName.text == name }
            settle()
            assertNull(tab.viewModel().posterDrawable.value)
        }
    }

    @Test
    fun loggedOutTheButtonsOpenTheLoginPageButTheFreeOnes() {
        logOut()
        val (_, tab) = host()
        val b = tab.binding
        // Each of these entries needs a login and opens LoginActivity instead.
        for (v in listOf(b.btnMyAddress, b.tvOrdersAll, b.llCouponBalance, b.spaceUserInfo, b.btnRealNameAuth)) {
            v.performClick()
            assertEquals("com.jalrara.login.LoginActivity", nextStarted()?.component?.className)
        }
        // Help opens its page without a login.
        assertEquals("$cms/packageMyCenter/pages/QAPage/QAPage", urlOpenedBy(b.btnHelpAndService))
        b.btnSettings.performClick()
        assertEquals("com.jalrara.mine.ui.settings.SettingActivity", nextStarted()?.component?.className)
        // Leaving the tab and coming back makes its view again (MainActivity detaches it meanwhile).
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        // The binding is read again because reattaching builds a new view; the old b would point
        // at discarded views.
        tab.binding.btnSettings.performClick()
        assertEquals("com.jalrara.mine.ui.settings.SettingActivity", nextStarted()?.component?.className)
        // FakeWeChat records requests instead of leaving the app; exactly one must come from the
        // customer-service tap.
        FakeWeChat.install(app)
        tab.binding.btnCustomerService.performClick()
        val (request, args) = FakeWeChat.requests.single()
        assertEquals("openCustomerServiceChat", request)
        // The first argument is dropped; the rest are the configured values for the chat.
        assertEquals(listOf("WECOM_CORP_ID_PLACEHOLDER", "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"), args.drop(1))
    }

    @Test
    fun loggedInEachButtonOpensItsPage() {
        logIn(server, "10001")
        val (_, tab) = host()
        val b = tab.binding
        waitFor { b.tvName.text == "张小明" }
        // Shared prefix; each order entry appends its own status value.
        val orders = "$cms/packageMyCenter/pages/orderList/orderList?status="
        mapOf(
            b.btnMyAddress to "$cms/packageMyCenter/pages/deliveryAddress/deliveryAddress?pageFrom=me",
            b.tvOrdersAll to "${orders}all", b.llOrdersType1 to "${orders}waitpay", b.llOrdersType2 to "${orders}waitsend",
            b.llOrdersType3 to "${orders}waitreceived", b.llOrdersType4 to "${orders}refund",
            b.llCouponBalance to "$cms/packageMyCenter/pages/voucherDetails/voucherDetails",
            b.llPv to "$cms/packageMyCenter/pages/IntegralNewDetail/IntegralNewDetail",
            b.tvCoins to "$cms/packageMyCenter/pages/goldPage/goldPage",
            b.btnShareTrendsetter to "$cms/packageMyCenter/pages/shareIndex/shareIndex",
            b.btnUserLevel to "$cms/packageMyCenter/pages/memberRightsCenter/memberRightsCenter",
            b.btnRealNameAuth to "$cms/packageMyCenter/pages/authResult/authResult",
            b.tvRedPackage to "$cms/packageMyCenter/pages/myRedPacket/myRedPacket",
            b.btnPhoneBillCharge to "$cms/packageMyCenter/pages/phoneRechargeWeb/index",
        ).forEach { (view, url) -> assertEquals(url, urlOpenedBy(view)) }
        // Settings opens its native activity, not a web page.
        b.btnSettings.performClick()
        assertEquals("com.jalrara.mine.ui.settings.SettingActivity", nextStarted()?.component?.className)
        b.tvMemberNumber.performClick()
        // The tap replaces the masked text with the full number once the tab has fetched it.
        waitFor { b.tvMemberNumber.text == "13800000001" }
    }
}
