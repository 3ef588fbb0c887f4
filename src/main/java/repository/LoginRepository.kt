/*
 * Maps LoginViewModel's login and registration steps onto LoginApi, building each request body
 * from plain strings. Password login, code login, both registration code calls and register are
 * direct suspend calls, so their failures are thrown. Only loginWithSms goes through
 * awaitResponse.
 */
package repository

import com.jalrara.base.business.net.awaitResponse
import com.jalrara.baselibs.bean.LoginData
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.login.model.CodeBody
import com.jalrara.login.model.CodeCheckBody
import com.jalrara.login.model.CodeLoginBody
import com.jalrara.login.model.LoginBody
import com.jalrara.login.model.RegisterBody
import com.jalrara.login.repository.LoginApi
import network.ApiProvider

/**
 * LoginViewModel's calls over LoginApi; each answers the server's envelope as it came.
 */
class LoginRepository {
    /**
     * Obtained once per repository instance from ApiProvider.
     */
    private val api = ApiProvider.getApi(LoginApi::class.java)

    /**
     * Both login paths answer LoginData inside the envelope, and the caller decides what success
     * means.
     */
    suspend fun loginWithPassword(userName: String, password: String): BaseResponse<LoginData> =
        api.login(LoginBody(userName, password))

    /** Sends the login SMS code to a registered phone. */
    suspend fun loginWithSms(phone: String, validate: String): BaseResponse<String> =
        api.requestCodeSendLogin(CodeBody(phone, validate)).awaitResponse()

    /**
     * Sends the phone and the received code together in CodeLoginBody.
     */
    suspend fun loginWithPhoneCode(phone: String, code: String): BaseResponse<LoginData> =
        api.requestCodeVerifyLogin(CodeLoginBody(phone, code))

    /** Sends the registration SMS code to a phone not yet registered. */
    suspend fun checkValidateCode(phone: String, validate: String): BaseResponse<Any> =
        api.sendRegSMSCode(CodeBody(phone, validate))

    /** Checks the registration code; its answer carries the registration token in accessToken. */
    suspend fun registerPhone(phone: String, code: String): BaseResponse<LoginData> =
        api.checkRegCode(CodeCheckBody(phone, code))

    /**
     * The caller builds the whole body; nothing is added to it here.
     */
    suspend fun register(body: RegisterBody): BaseResponse<LoginData> = api.register(body)
}
