/*
 * Drives the app's shell in Robolectric against a BackendServer that is reset before every test.
 * It covers SplashActivity's privacy consent, MainActivity's five bottom tabs and floating
 * buttons, and the token refresh after start. Consent and tokens live in the default MMKV store:
 * tests write them before starting an activity and read them afterwards. Every tap is followed by
 * idle() so that work posted to the main looper has run before anything is asserted.
 */
package com.jalrara.app

import android.content.Intent
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.jalrara.app.ui.activity.MainActivity
import com.jalrara.app.ui.activity.SplashActivity
import com.jalrara.app.ui.dialog.PrivacyDialog
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.home.ui.home.HomeFragment
import com.jalrara.lifecircle.fragment.CircleFragment
import com.jalrara.mine.ui.mine.MineFragment
import com.jalrara.perfer.fragment.StoreFragment
import com.jalrara.shop.ui.shop.ShopFragment
import com.jalrara.wdlife.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import support.waitFor

/** The app shell: splash and privacy consent, the main screen's tabs and buttons, the token refresh at start. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /**
     * Activities started from a non-activity context are recorded on the application's shadow, so
     * shadowOf(app).nextStartedActivity sees them.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks MMKV for its default instance at that moment instead of holding
     * one from construction.
     */
    private val mmkv get() = MMKV.defaultMMKV()
    private val server = BackendServer.start()

    /**
     * Clears the server's state, so hit counts and issued tokens from another test do not leak in.
     */
    @Before
    fun setUp() = server.reset()

    /**
     * setup() runs create, start and resume; idle() then runs the splash's posted work, such as
     * showing the privacy dialog, before the caller looks.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    /**
     * The cast throws if no fragment is attached under this tag, so it is only used while consent
     * is still pending.
     */
    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog

    @Test
    fun firstStartAsksForConsentAndALaterStartGoesStraightToTheMainScreen() {
        // False forces the first-start path, whatever an earlier test stored.
        mmkv.putBoolean("isAgreePrivacyAgreement", false)
        var activity = splash()
        // The text is cast to Spanned because the dialog content carries clickable spans; a plain
        // String here would fail the cast.
        val content = privacyDialog(activity).requireView().findViewById<TextView>(R.id.tv_dialog_content)!!.text as Spanned
        // The span's onClick is called directly, without a touch event; the first ClickableSpanEx
        // is the one that opens the privacy web page.
        content.getSpans(0, content.length, RichTextHelper.ClickableSpanEx::class.java).first().onClick(View(activity))
        idle()
        assertEquals("com.jalrara.h5.ui.PrivacyWebViewActivity", shadowOf(app).nextStartedActivity.component?.className)

        // The same dialog instance is used for the disagree path, since that tap did not dismiss
        // it.
        privacyDialog(activity).getDisagreeButton().performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertFalse(mmkv.getBoolean("isAgreePrivacyAgreement", false))
        // Disagreeing finishes the splash without storing consent and without starting any
        // activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Consent is still false, so a fresh splash asks again.
        activity = splash()
        privacyDialog(activity).getAgreeButton().performClick()
        idle()
        assertTrue(mmkv.getBoolean("isAgreePrivacyAgreement", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // With consent stored, a third start shows no dialog and goes straight to MainActivity.
        activity = splash()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PrivacyDialog"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theFiveTabsOpenTheirFragmentsOnceAndTheCartButtonFollowsThem() {
        // The controller is kept so that newIntent can be delivered to the same activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // The list order matches the bottom navigation's indices 0 to 4.
        val tabs = listOf(HomeFragment::class, StoreFragment::class, CircleFragment::class, ShopFragment::class, MineFragment::class)
        val shown = tabs.indices.map { index ->
            main.binding.bottomNavigation.setCheckedIndex(index)
            idle()
            val fragment = main.supportFragmentManager.findFragmentById(R.id.container)!!
            assertTrue(tabs[index].isInstance(fragment) && fragment.isVisible)
            // The cart button shows on every tab except index 2 (CircleFragment) and index 4
            // (MineFragment); for example, index 3 (ShopFragment) shows it.
            assertEquals(index != 2 && index != 4, main.binding.flShopCart.isVisible)
            fragment
        }
        // Each tab opens again after another one; the life circle keeps one shop-list tab.
        tabs.indices.forEach { index ->
            main.binding.bottomNavigation.setCheckedIndex(index)
            idle()
            // assertSame proves each tab's fragment is reused rather than created anew when it is
            // chosen again.
            assertSame(shown[index], main.supportFragmentManager.findFragmentById(R.id.container))
        }
        main.binding.bottomNavigation.setCheckedIndex(2)
        idle()
        val circleTabs = (shown[2] as CircleFragment).binding.tabLayout
        // waitFor polls because the circle's tab titles can still arrive after idle() returns.
        waitFor("the circle's tabs") { (0 until circleTabs.tabCount).map { circleTabs.getTabAt(it)!!.text } == listOf("店铺列表", "美团外卖", "特价团") }

        // An index of 5, one past the last tab, still ends on MineFragment.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("bottom_index", 5))
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is MineFragment)

        // The first back press leaves the activity running; a second press with no time in between
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    @Test
    fun theCartAndWelfareButtonsOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.flShopCart.performClick()
        idle()
        // nextStartedActivity removes each intent it returns, so the next read sees only the
        // welfare page.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("url")!!.endsWith("/packageMain/pages/shopcar/shopcar"))
        main.binding.ivNewUserWelfare.performClick()
        idle()
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("url")!!.contains("welfareGoodsList?openid="))
    }

    @Test
    fun anOldTokenIsRefreshedTwoSecondsAfterStart() {
        val tokens = server.issueTokens("10001", false)
        mmkv.putString("accessToken", tokens.accessToken())
        mmkv.putString("refreshToken", tokens.refreshToken())
        // A refresh time of 0 marks the stored tokens as old enough to be refreshed.
        mmkv.putLong("tokenRefreshTime", 0L)
        LoginManager.markLoggedIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances the main looper 2100 ms, 100 ms past the two-second delay before the refresh.
        idle(2100)
        // The refresh answer arrives on a network thread, so real time is polled, for up to 10 s,
        // until tokenRefreshTime is no longer 0.
        val deadline = System.currentTimeMillis() + 10_000
        while (mmkv.getLong("tokenRefreshTime", 0L) == 0L && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotEquals(tokens.accessToken(), mmkv.getString("accessToken", null))
    }
}
