/*
 * Opens SettingActivity under Robolectric and checks the version row, the about link, the logout
 * confirmation, the server-gated account deletion and the logged-out layout. Each test sets the
 * login state first, then builds the activity with open(). dialog() finds the shown
 * CommonDialogFragment by its tag, and click() presses a view inside that dialog and idles.
 * Started pages are read through nextStarted, which consumes each intent it returns.
 */
package com.jalrara.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.mine.ui.settings.SettingActivity
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import support.idle
import support.logIn
import support.waitFor

/** Settings (/page/settings, SettingActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        server.reset()
        idle()
    }

    /**
     * setup() takes the activity through resume, then idle() lets its initial work finish before
     * the test inspects it.
     */
    private fun open(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    /**
     * The cast to a nullable type lets this return null when no dialog fragment is showing.
     */
    private fun SettingActivity.dialog() = supportFragmentManager.findFragmentByTag("CommonDialogFragment") as CommonDialogFragment?

    private fun CommonDialogFragment.click(id: Int) {
        // requireDialog throws if the fragment has no dialog. The !! fails the test if the view id
        // is missing from it.
        requireDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun nextStarted(): Intent? {
        idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theVersionShowsAndAboutOpensItsPage() {
        logIn(server, "10001")
        val settings = open()
        val about = settings.getBinding().settingBarAbout
        // The about row's second child holds the version text.
        assertEquals("v1.2.1", (about.getChildAt(1) as TextView).text)
        about.performClick()
        val intent = nextStarted()
        assertEquals("com.jalrara.h5.ui.WebViewActivity", intent?.component?.className)
        assertEquals("${ApiEnvManager.h5CmsUrl}/packageMyCenter/pages/aboutWe/aboutWe", intent?.getStringExtra("url"))
    }

    @Test
    fun logoutAsksFirstThenLogsOutAndCloses() {
        logIn(server, "10001")
        val settings = open()
        settings.getBinding().btnLogout.performClick()
        idle()
        // Cancelling keeps the user logged in and leaves the activity open.
        settings.dialog()!!.click(R.id.tv_negative)
        assertTrue(LoginManager.isLoggedIn())
        assertFalse(settings.isFinishing)

        settings.getBinding().btnLogout.performClick()
        idle()
        assertEquals("确认退出？", settings.dialog()!!.requireDialog().findViewById<TextView>(R.id.tv_dialog_title)!!.text)
        // Confirming logs out, removes the stored access token and finishes the activity.
        settings.dialog()!!.click(R.id.tv_positive)
        assertFalse(LoginManager.isLoggedIn())
        assertNull(mmkv.getString("accessToken", null))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteAccountOpensTheDeletionPageOnlyWhenTheServerAllowsIt() {
        // User 10002 passes the server's deletion check, so the deletion page opens.
        logIn(server, "10002")
        open().getBinding().settingBarDestroyAccount.performClick()
        var intent: Intent? = null
        // nextStarted consumes intents, so the first non-null one is kept instead of being read
        // again.
        waitFor { intent = intent ?: nextStarted(); intent != null }
        assertEquals("${ApiEnvManager.h5CmsUrl}/packageMyCenter/pages/logout/logout", intent!!.getStringExtra("url"))

        // An unpaid order: the notice with the server's reason, and no page.
        LoginManager.markLoggedOut()
        idle()
        logIn(server, "10001")
        val settings = open()
        settings.getBinding().settingBarDestroyAccount.performClick()
        // The check is asynchronous, so the test waits for the notice dialog to appear.
        waitFor { settings.dialog() != null }
        val notice = settings.dialog()!!.requireDialog()
        assertEquals("注销账号告知", notice.findViewById<TextView>(R.id.tv_dialog_title)!!.text)
        assertEquals("存在未完成的订单", notice.findViewById<TextView>(R.id.tv_dialog_content)!!.text)
        // The notice is the only result; no page is started.
        assertNull(nextStarted())
    }

    @Test
    fun aFailedCheckShowsTheServersMessage() {
        // The token is unknown to the server. The check fails, and the server's message is shown
        // in a toast with no page started.
        mmkv.putString("accessToken", "not-a-token")
        LoginManager.markLoggedIn()
        idle()
        open().getBinding().settingBarDestroyAccount.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    @Test
    fun loggedOutTheLogoutAndDeletionAreasAreHidden() {
        // Logged out, the logout area and the delete-account row are both GONE.
        LoginManager.markLoggedOut()
        idle()
        val settings = open()
        assertEquals(View.GONE, settings.getBinding().flBottomContainer.visibility)
        assertEquals(View.GONE, settings.getBinding().settingBarDestroyAccount.visibility)
    }
}
