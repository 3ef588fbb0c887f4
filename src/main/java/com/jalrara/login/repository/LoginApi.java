/*
 * Retrofit endpoints for login, by password or SMS code, and for registration; every method POSTs
 * a single body object. All methods except requestCodeSendLogin are suspend calls that deliver a
 * BaseResponse through their Continuation, and login, code check and register all yield LoginData.
 */
package com.jalrara.login.repository;

import com.jalrara.baselibs.bean.LoginData;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.login.model.CodeBody;
import com.jalrara.login.model.CodeCheckBody;
import com.jalrara.login.model.CodeLoginBody;
import com.jalrara.login.model.LoginBody;
import com.jalrara.login.model.RegisterBody;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("life-wechat-miniapp/user/login/code")
    Object requestCodeVerifyLogin(@Body @NotNull CodeLoginBody body, @NotNull Continuation<? super BaseResponse<LoginData>> $completion);

    @POST("life-wechat-miniapp/user/login")
    Object login(@Body @NotNull LoginBody body, @NotNull Continuation<? super BaseResponse<LoginData>> $completion);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL, unlike the other paths here; it also returns a Call instead of
     * suspending.
     */
    @POST("/life-wechat-miniapp/user/login/send-sms-code")
    Call<BaseResponse<String>> requestCodeSendLogin(@Body @NotNull CodeBody body);

    /**
     * A successful registration-code check already yields LoginData, the same type that login and
     * register return.
     */
    @POST("life-wechat-miniapp/user/register/sms-code/check")
    Object checkRegCode(@Body @NotNull CodeCheckBody body, @NotNull Continuation<? super BaseResponse<LoginData>> $completion);

    /**
     * The reply payload is untyped Object.
     */
    @POST("life-wechat-miniapp/user/register/send-sms-code")
    Object sendRegSMSCode(@Body @NotNull CodeBody body, @NotNull Continuation<? super BaseResponse<Object>> $completion);

    @POST("life-wechat-miniapp/user/register/register")
    Object register(@Body @NotNull RegisterBody body, @NotNull Continuation<? super BaseResponse<LoginData>> $completion);

}
