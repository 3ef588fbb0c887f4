/*
 * Turns Retrofit's callback-based Call into suspend functions. Each function enqueues the call
 * inside suspendCancellableCoroutine and resumes the coroutine from the callback. awaitResponse
 * does not throw for network or HTTP failures. It turns them into a BaseResponse with code "-1"
 * and a message, and only results that reach onResponse pass through the shared interceptor.
 * awaitBody returns the raw body and rethrows failures. In both functions, cancelling the
 * coroutine cancels the Call, and a canceled Call resumes with CancellationException instead of a
 * response.
 */
@file:JvmName("CoroutineCalls")

package com.jalrara.base.business.net

import android.system.ErrnoException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.jalrara.baselibs.net.response.BaseResponse
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Global hook applied to every result built in awaitResponse's onResponse; results built in
 * onFailure bypass it, and replacing it affects all later calls.
 */
var interceptor: CallInterceptor = PassThroughInterceptor

suspend fun <T> Call<BaseResponse<T>>.awaitResponse(): BaseResponse<T> =
    suspendCancellableCoroutine { continuation ->
        this.enqueue(object : Callback<BaseResponse<T>> {

            override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                // Checked first so that a call canceled after its response arrived resumes with
                // cancellation instead of handing data to the caller.
                if (call.isCanceled) {
                    continuation.resumeWithException(CancellationException())
                    return
                }
                val result = if (response.isSuccessful) {
                    // An empty body is answered as a body that can't be parsed.
                    response.body() ?: BaseResponse<T>("-1", "数据解析失败", null)
                } else {
                    // A non-2xx status is not thrown; for example, a 404 becomes code "-1" with
                    // message "http 404", and the error body is ignored.
                    BaseResponse<T>("-1", "http " + response.code(), null)
                }
                val intercepted = interceptor.intercept(result)
                continuation.resume(intercepted)
            }

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                // Retrofit reports a canceled call through onFailure, so this case maps to
                // cancellation rather than to an error response.
                if (call.isCanceled || t is CancellationException) {
                    continuation.resumeWithException(CancellationException(t.message))
                    return
                }
                // Order matters because MalformedJsonException and SocketTimeoutException are both
                // IOException subclasses and must be matched before the general IOException
                // branch.
                val msg = when (t) {
                    is JsonParseException, is MalformedJsonException -> "数据解析失败"
                    is SocketTimeoutException -> "连接超时"
                    is ErrnoException -> "无网络连接"
                    is IOException -> "网络连接失败"
                    is HttpException -> "请求失败"
                    else -> "网络错误"
                }
                // Failures resume normally with code "-1", so callers check the code instead of
                // catching exceptions; these results skip the interceptor.
                continuation.resume(
                    BaseResponse("-1", msg, null)
                )
            }
        })
        // When the coroutine is canceled the HTTP call is canceled too, and Retrofit then reports
        // it through the cancellation branch of onFailure.
        continuation.invokeOnCancellation {
            this.cancel()
        }
    }

/**
 * Unlike awaitResponse, nothing is wrapped or intercepted; the body is returned as is and
 * transport errors reach the caller as exceptions.
 */
suspend fun <T> Call<T>.awaitBody(): T =
    suspendCancellableCoroutine { continuation ->
        this.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (call.isCanceled) {
                    continuation.resumeWithException(CancellationException())
                    return
                }
                // For a non-2xx status body() is null, and the unchecked cast passes that null
                // through rather than failing here.
                @Suppress("UNCHECKED_CAST")
                continuation.resume(response.body() as T)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (call.isCanceled || t is CancellationException) {
                    continuation.resumeWithException(CancellationException(t.message))
                    return
                }
                continuation.resumeWithException(t)
            }
        })
        continuation.invokeOnCancellation {
            this.cancel()
        }
    }
