/*
 * Drives LoginActivity and its screens (LoginFragment, RegisterFragment, RegisterDetailFragment)
 * against BackendServer. It covers password, SMS and registration flows, input checks made before
 * any request, a failed connection, and the requireLogin helpers that run an action only after a
 * login. setUp resets the server and logs out, so no token survives from another test. A login
 * page is opened with the intent its caller started, the flow finishes it, and returnTo hands its
 * result back to the caller, which is what lets the caller's action run. storedUser() asks the
 * server whom the stored token belongs to, so checks see what was actually saved.
 */
package com.jalrara.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.utils.LoginManager.requireLoginForActivity
import com.jalrara.base.business.utils.LoginManager.requireLoginForFragment
import com.jalrara.mine.ui.mine.MineFragment
import com.tencent.mmkv.MMKV
import network.ApiProvider
import okhttp3.Request
import org.json.JSONObject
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
import support.settle
import support.waitFor

/** The login page (/page/login, LoginActivity over LoginViewModel) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks MMKV for its default instance.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        server.reset()
        // Drains before and after logging out, so queued work from the reset and the logout is
        // done before the test begins.
        idle()
        LoginManager.markLoggedOut()
        idle()
    }

    private fun open(intent: Intent? = null): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { idle() }

    private inline fun <reified T : Fragment> LoginActivity.screen(): T {
        idle()
        // The current step is whatever fragment fills fl_login; the cast fails the test when
        // another step is shown.
        return supportFragmentManager.findFragmentById(R.id.fl_login) as T
    }

    /**
     * Polls until the latest toast has exactly this text.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** The user the stored access token belongs to, as the server sees it. */
    private fun storedUser(): JSONObject {
        // Sent through ApiProvider's client, the one the app itself uses; the answer's data object
        // is returned.
        val request = Request.Builder().url("${ApiEnvManager.lifeApiUrl}/wd-life-app-consumer/api/v1/user/getUserInfo").build()
        return JSONObject(ApiProvider.okHttpClient.newCall(request).execute().use { it.body!!.string() }).getJSONObject("data")
    }

    private fun LoginFragment.enter(user: String, secret: String, agree: Boolean = true) {
        binding.loginUser.setEditTextString(user)
        binding.loginPwd.setEditTextString(secret)
        // All three inputs are set before the tap because the login checks the user, the secret
        // and the agreement box.
        binding.checkboxPrivacy.isChecked = agree
        binding.tvLogin.performClick()
    }

    private fun hostActivity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Finishes [page] as the user left it and hands its result to [caller], which opened it with [request]. */
    private fun returnTo(caller: FragmentActivity, request: Intent, page: LoginActivity) {
        // Copies the finished page's result code and intent into the caller, as the system would
        // on return.
        shadowOf(caller).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
    }

    @Test
    fun passwordLoginStoresTheTokensAndTheCallerContinues() {
        val caller = hostActivity()
        var continued = false
        // The action runs only when a successful login result comes back to the caller.
        caller.requireLoginForActivity { continued = true }
        // The login page is started for a result; its intent is reused both to open the page and
        // to return the result.
        val request = shadowOf(caller).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, request.component?.className)

        val page = open(request)
        page.screen<LoginFragment>().enter("zhangxm", "abc12345")
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(LoginManager.isLoggedIn())
        assertEquals("zhangxm", storedUser().getString("userName"))
        // continued is still false here and becomes true only once the result is delivered.
        returnTo(caller, request, page)
        assertTrue(continued)
    }

    @Test
    fun aLoginIsRefusedBeforeAnyRequestWithoutBothFieldsAndTheBoxAndAWrongPasswordStays() {
        val page = open()
        val screen = page.screen<LoginFragment>()
        // Cleared so that any request during the three refused attempts would set it again.
        server.lastHost = null
        screen.enter("", "abc12345")
        assertEquals("请输入手机号或用户名", ShadowToast.getTextOfLatestToast())
        screen.enter("zhangxm", "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        screen.enter("zhangxm", "abc12345", agree = false)
        assertEquals("请先阅读并同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // settle lets pending work finish, so a late request would show up in lastHost.
        settle()
        assertNull(server.lastHost)

        screen.enter("zhangxm", "wrong-1")
        toast("账号或密码错误")
        assertFalse(page.isFinishing)
        assertFalse(LoginManager.isLoggedIn())
        // A wrong password leaves no access token stored.
        assertNull(mmkv.getString("accessToken", null))
    }

    @Test
    fun smsLoginSendsTheCodeThenTheCodeLogsIn() {
        val page = open()
        val screen = page.screen<LoginFragment>()
        // SMS mode turns the password field into the code field, with the send-code button as its
        // right text.
        screen.binding.tvLoginMode.performClick()
        assertEquals("请输入验证码", screen.binding.loginPwd.getEditTextView().hint)

        // An unregistered phone gets no code.
        screen.binding.loginUser.setEditTextString("13900000000")
        screen.binding.loginPwd.getRightText().performClick()
        toast("该手机号未注册")

        screen.binding.loginUser.setEditTextString("13800000001")
        screen.binding.loginPwd.getRightText().performClick()
        toast("验证码已发送")
        // A wrong code fails and the page stays open; the right code logs in the same account as
        // the password login.
        screen.enter("13800000001", "000000")
        toast("验证码错误或已失效")
        assertFalse(page.isFinishing)
        screen.enter("13800000001", "123456")
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("zhangxm", storedUser().getString("userName"))
    }

    @Test
    fun registerChecksThePhoneAndCodeThenCreatesTheAccountAndLogsIn() {
        val page = open()
        page.screen<LoginFragment>().binding.tvRegister.performClick()
        val phoneStep = page.screen<RegisterFragment>()
        assertEquals("注册", page.getBinding().tvTitle.text)
        with(phoneStep.binding) {
            // A registered phone gets no code.
            loginUser.setEditTextString("13800000001")
            loginPwd.getRightText().performClick()
            toast("该手机号已注册")

            loginUser.setEditTextString("13800000009")
            loginPwd.getRightText().performClick()
            toast("验证码已发送")
            loginPwd.setEditTextString("123456")
            checkboxPrivacy.isChecked = true
            tvRegister.performClick()
        }
        // The detail step appears only after the phone and code have been checked.
        waitFor { page.supportFragmentManager.findFragmentById(R.id.fl_login) is RegisterDetailFragment }
        val details = page.screen<RegisterDetailFragment>()
        with(details.binding) {
            // The detail step starts with the phone number filled in as the user name.
            assertEquals("13800000009", regUsername.getInputText())
            regUsername.setEditTextString("xinyonghu")
            regNickname.setEditTextString("新用户")
            regUserPwd.setEditTextString("abc123")
            regUserPwdConfirm.setEditTextString("abc124")
            tvLogin.performClick()
            // Mismatched passwords stop the flow before any account is made.
            toast("两次输入的密码不一致")
            assertFalse(LoginManager.isLoggedIn())

            regUserPwdConfirm.setEditTextString("abc123")
            tvLogin.performClick()
        }
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(LoginManager.isLoggedIn())
        val user = storedUser()
        assertEquals("xinyonghu" to "新用户", user.getString("userName") to user.getString("nickName"))
        assertEquals("13800000009", user.getString("userMobile"))
    }

    @Test
    fun aCodeRequestThatCannotReachTheServerSaysSo() {
        val page = open()
        page.screen<LoginFragment>().binding.tvRegister.performClick()
        val phoneStep = page.screen<RegisterFragment>()
        // Stopping the server and evicting pooled connections makes the code request fail to
        // connect instead of reusing an open connection.
        BackendServer.stop()
        ApiProvider.okHttpClient.connectionPool.evictAll()
        try {
            phoneStep.binding.loginUser.setEditTextString("13800000009")
            phoneStep.binding.loginPwd.getRightText().performClick()
            waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("error") == true }
        } finally {
            // Restarted in finally, so later tests find the server running even if the wait fails.
            BackendServer.start()
        }
    }

    @Test
    fun afterLoginFromAMineButtonTheTabShowsTheUser() {
        val host = hostActivity()
        val tab = MineFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        // The address button needs a login, so it starts the login page instead.
        tab.binding.btnMyAddress.performClick()
        idle()
        val request = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, request.component?.className)

        val page = open(request)
        page.screen<LoginFragment>().enter("13800000002", "pass6789")
        // The tab shows the logged-in user's name once the page has finished.
        waitFor { page.isFinishing && tab.binding.tvName.text == "李晓红" }
    }

    @Test
    fun requireLoginForFragmentContinuesOnlyAfterALogin() {
        val caller = hostActivity()
        val fragment = Fragment()
        caller.supportFragmentManager.beginTransaction().add(fragment, "caller").commitNow()
        var continued = 0

        // Back without logging in: the action does not run.
        fragment.requireLoginForFragment { continued++ }
        var request = shadowOf(caller).nextStartedActivityForResult.intent
        var page = open(request)
        // Backing out finishes the page without an OK result.
        page.onBackPressedDispatcher.onBackPressed()
        idle()
        returnTo(caller, request, page)
        assertEquals(0, continued)

        fragment.requireLoginForFragment { continued++ }
        request = shadowOf(caller).nextStartedActivityForResult.intent
        page = open(request)
        page.screen<LoginFragment>().enter("wangq", "wq123456")
        waitFor { page.isFinishing }
        returnTo(caller, request, page)
        assertEquals(1, continued)

        // Logged in: the action runs at once, without the login page.
        fragment.requireLoginForFragment { continued++ }
        // Already logged in, the action runs at once and no login page is started.
        assertEquals(2, continued)
        assertNull(shadowOf(caller).nextStartedActivityForResult)
    }
}
