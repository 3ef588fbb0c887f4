/*
 * Runs the SMS, phone-code, password and registration requests through LoginRepository in
 * viewModelScope and reports each result to the UI on its own SharedFlow. Each public method
 * launches one coroutine, awaits its repository call, then emits a result or shows a toast. The
 * password login, phone-code login and account registration paths save tokens to the default MMKV
 * store with saveToken and call LoginManager.markLoggedIn before they emit, so collectors see the
 * stored session when the event arrives.
 */
package com.jalrara.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.bean.LoginData
import com.jalrara.login.model.RegisterBody
import repository.LoginRepository
import com.jalrara.baselibs.utils.ToastUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginViewModel : ViewModel() {
    private val repository = LoginRepository()

    /**
     * Each flow here has no replay and no buffer, so emit suspends until every current collector
     * takes the value, and a value emitted while nothing collects is lost; the UI must be
     * collecting before it calls the matching method. The Pair is (true, saved data) on success
     * and (false, null) on rejection.
     */
    private val mutableLoginResult = MutableSharedFlow<Pair<Boolean, LoginData?>>()
    val loginResult = mutableLoginResult.asSharedFlow()

    /**
     * Receives the string "success" only when checkValidateCode succeeds; there is no failure
     * event.
     */
    private val mutableCodeVerified = MutableSharedFlow<Any>()
    val codeVerified = mutableCodeVerified.asSharedFlow()

    private val mutableLoginState = MutableSharedFlow<Boolean>()
    val loginState = mutableLoginState.asSharedFlow()

    private val mutableValidateState = MutableSharedFlow<Boolean>()
    val validateState = mutableValidateState.asSharedFlow()

    private val mutableRegisterState = MutableSharedFlow<Boolean>()
    val registerState = mutableRegisterState.asSharedFlow()

    /**
     * Receives "register success" only after registerAccount has saved the tokens and marked the
     * user logged in.
     */
    private val mutableRegisterSuccess = MutableSharedFlow<Any>()
    val registerSuccess = mutableRegisterSuccess.asSharedFlow()

    var phoneNumber = ""

    var verifyCode = ""

    /**
     * The access token, its save time in epoch milliseconds, isNew and expiresIn are written only
     * when accessToken is non-empty, so such a response keeps the previously stored access token
     * and time; refreshToken is written in every case.
     */
    private fun saveToken(data: LoginData) {
        val mmkv = MMKV.defaultMMKV()
        if (!data.accessToken.isNullOrEmpty()) {
            mmkv.putLong("tokenRefreshTime", System.currentTimeMillis())
            mmkv.putString("accessToken", data.accessToken)
            mmkv.putBoolean("tokenIsNew", data.isNew)
            mmkv.putLong("tokenExpiresIn", data.expiresIn)
        }

        mmkv.putString("refreshToken", data.refreshToken)
    }

    /**
     * 验证验证码的正确性
     */
    fun loginWithSms(phone: String, validate: String) {
        viewModelScope.launch {
            try {
                val response = repository.loginWithSms(phone, validate)
                // Any failure, 402009 (a phone that is not registered) included, emits false and
                // shows the message.
                if (!response.isSuccessful) {
                    mutableValidateState.emit(false)
                    ToastUtils.show(response.msg.toString())
                    return@launch
                }
                // No token is stored here; this call only reports whether the server accepted the
                // code.
                mutableValidateState.emit(true)
            } catch (e: CancellationException) {
                // 代表协程被取消，不弹Toast
            } catch (e: Exception) {
                mutableValidateState.emit(false)
                ToastUtils.show("error" + e.message)
            }
        }
    }

    /**
     * 验证验证码的正确性
     */
    fun register(phone: String, code: String) {
        viewModelScope.launch {
            try {
                val response = repository.registerPhone(phone, code)
                // A null response, a failed one and a successful one without data all take the
                // else branch.
                if (response?.isSuccessful == true && response.data != null) {
                    val loginData = response.data!!
                    val mmkv = MMKV.defaultMMKV()
                    // The access token is stored under registerToken rather than through
                    // saveToken, and markLoggedIn is not called, so this step alone does not log
                    // the user in.
                    mmkv.putString("registerToken", loginData.accessToken)
                    mutableRegisterState.emit(true)
                } else {
                    mutableRegisterState.emit(false)
                    ToastUtils.show(response?.msg.toString())
                }
            } catch (e: CancellationException) {
                // 代表协程被取消，不弹Toast
            } catch (e: Exception) {
                mutableRegisterState.emit(false)
                ToastUtils.show("error" + e.message)
            }
        }
    }

    /**
     * 使用账号密码登录
     */
    fun loginWithPassword(username: String, pwd: String) {
        viewModelScope.launch {
            try {
                val response = repository.loginWithPassword(username, pwd)
                // This code is checked before isSuccessful, so it is reported as a failure even if
                // the response also counts as successful; the outcome matches the general failure
                // branch below.
                if (response.code == "402008") {
                    mutableLoginResult.emit(Pair(false, null))
                    ToastUtils.show(response.msg.toString())
                    return@launch
                }

                if (!response.isSuccessful) {
                    mutableLoginResult.emit(Pair(false, null))
                    ToastUtils.show(response.msg.toString())
                    return@launch
                }

                // A successful response with null data emits nothing, so collectors of loginResult
                // get no event.
                response.data?.let { data ->
                    saveToken(data)
                    LoginManager.markLoggedIn()
                    mutableLoginResult.emit(Pair(true, data))
                }
            } catch (e: Exception) {
                // Exceptions here only show a toast; nothing is emitted on loginResult.
                ToastUtils.show(e.message.toString())
            }
        }
    }

    /**
     * 注册账户
     */
    fun registerAccount(
        token: String,
        nickname: String,
        userName: String,
        password: String,
        reTryPassword: String
    ) {
        viewModelScope.launch {
            try {
                val response = repository.register(
                    RegisterBody(
                        token = token,
                        nickname = nickname,
                        userName = userName,
                        password = password,
                        reTryPassword = reTryPassword
                    )
                )
                // Only a non-null failed response stops here; a successful one falls through to
                // the data check.
                if (response != null && !response.isSuccessful) {
                    ToastUtils.show(response.msg.toString())
                    return@launch
                }
                // When data is null nothing is saved or emitted.
                response.data?.let { data ->
                    saveToken(data)
                    LoginManager.markLoggedIn()
                    mutableRegisterSuccess.emit("register success")
                }
            } catch (e: CancellationException) {
                // 代表协程被取消，不弹Toast
            } catch (e: Exception) {
                ToastUtils.show(e.message.toString())
            }
        }
    }

    /**
     * 使用验证码登录
     */
    fun loginWithPhoneCode(phone: String, code: String) {
        viewModelScope.launch {
            try {
                val response = repository.loginWithPhoneCode(phone, code)
                // 402010 is matched before isSuccessful and ends with a toast and false, the same
                // result as the general failure branch.
                when (response.code) {
                    "402010" -> {
                        ToastUtils.show(response.msg.toString())
                        mutableLoginState.emit(false)
                        return@launch
                    }
                }
                if (response.isSuccessful) {
                    // A successful response without data emits nothing on loginState.
                    response.data?.let { data ->
                        saveToken(data)
                        LoginManager.markLoggedIn()
                        mutableLoginState.emit(true)
                    }
                } else {
                    ToastUtils.show(response.msg.toString())
                    mutableLoginState.emit(false)
                }
            } catch (e: CancellationException) {
                // 代表协程被取消，不弹Toast
            } catch (e: Exception) {
                mutableLoginState.emit(false)
                ToastUtils.show("error" + e.message)
            }
        }
    }

    fun checkValidateCode(phone: String, validate: String) {
        viewModelScope.launch {
            // An exception from the repository is caught and shown as a toast.
            try {
                val response = repository.checkValidateCode(phone, validate)

                // A failure only shows a toast; codeVerified gets no event, so collectors hear
                // about success only.
                if (!response.isSuccessful) {
                    ToastUtils.show(response.msg)
                    return@launch
                }

                mutableCodeVerified.emit("success")
            } catch (e: CancellationException) {
                // 代表协程被取消，不弹Toast
            } catch (e: Exception) {
                ToastUtils.show("error" + e.message)
            }
        }
    }
}
