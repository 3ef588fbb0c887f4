/*
 * Runs MainActivity's home-tab dialog queue end to end. Each test edits users on BackendServer,
 * logs in, starts the activity and waits until a dialog is the only one showing before tapping it.
 * The dialogs come in a fixed order: new-user welfare, unpaid orders, privacy upgrade, cool-off
 * image, then the selection-officer popup. A page opened for a result must return before the queue
 * moves on. Answers arrive on network threads and are posted to the main thread, so waiting polls
 * both OkHttp and the looper. The clock set in setUp drives the 15-minute repeat rule.
 */
package com.jalrara.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.jalrara.app.ui.activity.MainActivity
import com.jalrara.app.ui.dialog.ConfirmDialog
import com.jalrara.app.ui.dialog.ImageDialog
import com.jalrara.app.ui.dialog.PrivacyPolicyDialog
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.tencent.mmkv.MMKV
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.BackendServer
import java.time.Duration
import support.idle
import support.logIn
import support.waitFor

/**
 * The dialog queue of the home tab against the backend stand-in. The view model's package is
 * instrumented, so its wall clock (System.currentTimeMillis) is Robolectric's and the 15-minute rule follows idleFor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.jalrara.app.ui.viewmodel"])
class DialogQueueTest {
    private val mmkv get() = MMKV.defaultMMKV()
    private val server = BackendServer.start()
    /**
     * The prefix of every page the queue opens, read from ApiEnvManager each time.
     */
    private val h5 get() = ApiEnvManager.h5CmsUrl
    /**
     * The popup control is asked last, so its hit count tells when the start checks are done.
     */
    private val popupControl = "/life-wechat-miniapp/popup/firstLogin/control"

    @Before
    fun setUp() {
        server.reset()
        // Robolectric's clock starts near 0, a device's wall clock far past any 15-minute window.
        SystemClock.setCurrentTimeMillis(Duration.ofDays(1).toMillis())
        idle()
    }

    /** Every call to the stand-in has been answered and the main looper has nothing left to run. */
    private fun settle() = waitFor({ "the answers" }) {
        // Running plus queued calls must both be 0, and the looper must be idle, so callbacks
        // posted by the answers have also run.
        ApiProvider.okHttpClient.dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() == 0 } &&
            shadowOf(Looper.getMainLooper()).isIdle
    }

    /** The queue's checks at the start have all answered (the popup control is asked last, for shop users). */
    private fun checked() {
        // Waits for the first popup-control hit, then settles so every answer before it has been
        // handled.
        waitFor({ "the popup control" }) { server.hits(popupControl) > 0 }
        settle()
    }

    /**
     * single throws if the userId is missing or appears twice; the edit changes what the server
     * answers afterwards.
     */
    private fun user(userId: String, change: (JsonObject) -> Unit) = server.edit { data ->
        change(data.getAsJsonArray("users").map { it.asJsonObject }.single { it["userId"].asString == userId })
    }

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The tags of the dialogs on screen. */
    private fun MainActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .filter { it.dialog?.isShowing == true }.map { it.tag }

    /** Waits until [tag] is the one dialog on screen. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> MainActivity.await(tag: String): T {
        // Comparing with a one-element list fails if two dialogs show at once; the message lists
        // the tags that were seen.
        waitFor({ "$tag alone on screen, have ${dialogs()}" }) { dialogs() == listOf(tag) }
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** The web page the activity opened for a result; the page then returns. */
    private fun MainActivity.openedPage(): String {
        idle()
        // Reading the intent removes it; receiveResult with RESULT_OK mimics the page returning,
        // which lets the queue go on.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals("com.jalrara.h5.ui.WebViewActivity", started.intent.component?.className)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        return started.intent.getStringExtra("url")!!
    }

    @Test
    fun theHomeTabShowsTheFiveDialogsOneAfterAnother() {
        // A shop user who is a merchant promoter qualifies for the selection-officer popup, the
        // fifth dialog.
        user("10001") { it.addProperty("userType", "SHOP"); it.addProperty("merchantPromoter", true) }
        logIn(server, "10001")
        val main = start().get()

        // New-user welfare: claiming it receives the welfare and opens its goods list.
        val welfare = main.await<ConfirmDialog>("showNewPageDialog")
        assertTrue(main.binding.ivNewUserWelfare.isVisible)
        waitFor({ "the welfare icon's image" }) { main.binding.ivNewUserWelfare.drawable != null }
        // Waiting for all start checks first keeps the claim endpoint's hit count at exactly one.
        checked()
        welfare.binding.tvPurchase.performClick()
        // peek leaves the intent in place, so openedPage can still read and answer it.
        waitFor({ "the welfare goods list" }) { shadowOf(main).peekNextStartedActivityForResult() != null }
        assertEquals(1, server.hits("/wd-life-app-consumer/new/user/whetherToReceive"))
        assertTrue(main.openedPage().startsWith("$h5/packageGoldShop/pages/welfareGoodsList/welfareGoodsList?openid="))

        // Unpaid orders: the button opens the order list.
        main.await<CommonDialogFragment>("showPendingOrderDialog").binding.tvConfirm.performClick()
        assertEquals("$h5/packageMyCenter/pages/orderList/orderList?type=1", main.openedPage())

        // Privacy upgrade: agreeing needs the tick, and is kept for the user.
        val privacy = main.await<PrivacyPolicyDialog>("PrivacyPolicyDialog")
        privacy.binding.btnAgree.performClick()
        idle()
        // Without the tick, agreeing does nothing: the privacy dialog stays alone on screen.
        assertEquals(listOf("PrivacyPolicyDialog"), main.dialogs())
        privacy.binding.checkboxPrivacy.isChecked = true
        privacy.binding.btnAgree.performClick()

        // Cool-off festival: the image opens its page, and the queue goes on when that page returns.
        val coolOff = main.await<ImageDialog>("CoolOffFestivalDialog")
        // Agreement is kept under a key per user id, here upgradePrivacyDialog_10001.
        assertTrue(mmkv.getBoolean("upgradePrivacyDialog_10001", false))
        coolOff.binding.ivPhoto.performClick()
        idle()
        // Tapping the image dismisses the dialog at once; the next dialog waits for the page's
        // result.
        assertEquals(emptyList<String>(), main.dialogs())
        assertEquals("$h5/pages/activity?id=43", main.openedPage())

        // Selection officer, for a shop user: its button opens the selection-officer page.
        val officer = main.await<CommonDialogFragment>("showPopup")
        // The title confirms that the popup shown is the selection-officer one.
        assertEquals("邀请您成为选品官", officer.binding.tvDialogTitle.text.toString())
        officer.binding.tvPositive.performClick()
        assertEquals("$h5/packageMyCenter/pages/selectionOfficer/selectionOfficer", main.openedPage())
        assertEquals(emptyList<String>(), main.dialogs())
    }

    @Test
    fun theUnpaidOrdersComeBackAfterFifteenMinutesAndTheCoolOffImageOncePerVersion() {
        // 10004: welfare received, registered after the privacy upgrade; here a shop user with one unpaid order.
        user("10004") { it.addProperty("waitPayOrders", 1); it.addProperty("userType", "SHOP") }
        logIn(server, "10004")
        val first = start()
        val orders = first.get().await<CommonDialogFragment>("showPendingOrderDialog")
        checked()
        // Closing rather than confirming opens no page, so the queue moves straight on.
        orders.binding.tvClose.performClick()
        first.get().await<ImageDialog>("CoolOffFestivalDialog").binding.btnClose.performClick()
        settle()
        // The second start builds a new activity.
        first.pause().stop().destroy()

        // 14 minutes on, the user has become a merchant promoter: the popup, last in the queue, comes with
        // neither the unpaid orders nor the cool-off image of the same version before it.
        idle(Duration.ofMinutes(14).toMillis())
        user("10004") { it.addProperty("merchantPromoter", true) }
        val second = start()
        // The popup appearing alone shows that the unpaid orders and the cool-off image were both
        // skipped.
        second.get().await<CommonDialogFragment>("showPopup").binding.tvNegative.performClick()

        // 16 minutes on, back on the main screen: the unpaid orders again.
        idle(Duration.ofMinutes(2).toMillis())
        // Pausing and resuming is enough to run the queue's checks again.
        second.pause().resume()
        second.get().await<CommonDialogFragment>("showPendingOrderDialog")
    }

    @Test
    fun disagreeingToThePrivacyUpgradeExitsAndTheNextStartAsksAgain() {
        // 10002 registered before the privacy upgrade; its new-user welfare has ended.
        user("10002") { it.getAsJsonObject("welfare").addProperty("endBuy", true) }
        logIn(server, "10002")
        val main = start().get()
        main.await<PrivacyPolicyDialog>("PrivacyPolicyDialog").binding.btnDisagree.performClick()
        idle()
        assertTrue(main.isFinishing)
        // Disagreeing stores nothing, which is why the next start asks again.
        assertFalse(mmkv.getBoolean("upgradePrivacyDialog_10002", false))

        start().get().await<PrivacyPolicyDialog>("PrivacyPolicyDialog")
    }

    @Test
    fun loggingOutResetsTheQueueAndTheSelectionOfficerIsOnlyForShopUsers() {
        user("10004") { it.addProperty("userType", "SHOP") }
        logIn(server, "10004")
        val controller = start()
        val main = controller.get()
        // For 10004 the welfare is received and the privacy upgrade does not apply, so the
        // cool-off image comes first.
        main.await<ImageDialog>("CoolOffFestivalDialog").binding.btnClose.performClick()
        checked()
        // The hit count after the first user's checks, compared at the end.
        val asked = server.hits(popupControl)

        // Logged out, then in as 10002 (a merchant promoter, not a shop user), away from the main screen.
        controller.pause().stop()
        LoginManager.markLoggedOut()
        idle()
        logIn(server, "10002")
        controller.restart().start().resume()

        // The same activity runs the queue again for 10002, starting with the privacy dialog,
        // since 10002 registered before the upgrade.
        val privacy = main.await<PrivacyPolicyDialog>("PrivacyPolicyDialog")
        privacy.binding.checkboxPrivacy.isChecked = true
        privacy.binding.btnAgree.performClick()
        main.await<ImageDialog>("CoolOffFestivalDialog").binding.btnClose.performClick()
        settle()
        assertEquals(emptyList<String>(), main.dialogs())
        // An unchanged count shows the popup control was not asked for 10002, who is a merchant
        // promoter but not a shop user.
        assertEquals(asked, server.hits(popupControl))
    }
}
