/*
 * Tracks whether the user is logged in, based on whether an access token is stored in MMKV, and
 * publishes each change on a shared flow. checkLogin routes to markLoggedIn or markLoggedOut. Both
 * of those update the state inside a main-thread coroutine and act only when the state really
 * changes. Logging out also clears the stored tokens and notifies the user and cart providers. The
 * require-login extensions run the callback at once when already logged in, and otherwise only
 * after the login page returns with a login.
 */
package com.jalrara.base.business.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.service.http.IHttpProvider
import com.jalrara.base.business.service.user.IUserProvider
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.router.RouteNavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object LoginManager {

    /** 登录状态。未登录（ = 0 ），登录（ = 1 ），退出登录（ = 2 ） */
    private var loginState = 0

    private val scope = MainScope()

    /**
     * A replay of 1 hands the latest state to each new collector, and nothing is replayed before
     * the first mark call emits.
     */
    private val mutableLoginState = MutableSharedFlow<Boolean>(1, 0)
    val loginStateFlow: SharedFlow<Boolean> = mutableLoginState

    /**
     * 检查登录状态
     */
    fun checkLogin() {
        // A missing token and an empty token both count as logged out.
        if (!MMKV.defaultMMKV().getString("accessToken", "").isNullOrEmpty()) {
            markLoggedIn()
        } else {
            markLoggedOut()
        }
    }

    /**
     * Fragment请求登录
     *
     * @param callback 回调，登录成功时调用
     */
    fun Fragment.requireLoginForFragment(callback: () -> Unit) {
        requireActivity().requireLoginForActivity(callback)
    }

    /**
     * 没有登录的话，会先打开登录页登录，登录成功後，调用callback回掉
     *
     * @param callback 回调，登录成功时调用
     */
    fun FragmentActivity.requireLoginForActivity(callback: () -> Unit) {
        if (isLoggedIn()) {
            callback()
        } else {
            val intent = RouteNavigator.resolveIntent(this, "/page/login")
            if (intent != null) {
                // The callback runs only if the state is logged in when the login page returns,
                // whatever its result code; if the route does not resolve, nothing happens and the
                // callback is never called.
                startForResult(intent) { _, _, _ ->
                    if (isLoggedIn()) {
                        callback()
                    }
                }
            }
        }
    }

    /**
     * 判断当前是否已经登录
     */
    fun isLoggedIn(): Boolean {
        // Reads the field written inside the launched coroutines of the mark methods, so it
        // changes after that coroutine has run, not when the mark call returns.
        return loginState == 1
    }

    /**
     * Refreshes the stored token pair through the HTTP layer, which refreshes only when it is due.
     */
    fun refreshToken() {
        getProvider<IHttpProvider>()?.refreshToken(false)
    }

    /**
     * 标记为已登录
     */
    fun markLoggedIn() {
        scope.launch {
            if (loginState != 1) {
                loginState = 1
                mutableLoginState.emit(true)
            }
        }
    }

    /**
     * 标记为退出登录
     */
    fun markLoggedOut() {
        scope.launch {
            if (loginState != 2) {
                // The tokens are removed before the providers are notified and before false is
                // emitted, so collectors see no stored token.
                MMKV.defaultMMKV().apply {
                    remove("tokenRefreshTime")
                    remove("accessToken")
                    remove("refreshToken")
                }
                getProvider<IUserProvider>()?.logout()
                getProvider<ICartService>()?.refreshCart()
                loginState = 2
                mutableLoginState.emit(false)
            }
        }
    }
}
