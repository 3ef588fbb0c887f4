/*
 * Reads the app's distribution channel once through ChannelReaderUtil and caches it, falling back
 * to "guanwang" when no value has been read. initChannel must run before getChannel for the real
 * value to be returned. The volatile fields and the double-checked lock let only one thread
 * perform the read.
 */
package com.jalrara.base.business.utils

import android.content.Context
import android.os.SystemClock
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.utils.Logger
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 获取渠道的工具类
 */
internal object ChannelHelper {

    @Volatile
    private var channel: String? = null

    @Volatile
    private var channelReady = false

    private val lock = Any()

    fun getChannel(): String {
        // Before initialization, the lock makes a read wait for an initChannel already in
        // progress, then returns whatever that call stored, or the fallback.
        return if (!channelReady && channel.isNullOrEmpty()) {
            synchronized(lock) {
                channel ?: "guanwang"
            }
        } else {
            channel ?: "guanwang"
        }
    }

    fun initChannel(context: Context) {
        if (!channelReady && channel.isNullOrEmpty()) {
            synchronized(lock) {
                if (!channelReady && channel.isNullOrEmpty()) {
                    val now = SystemClock.elapsedRealtime()
                    channel = ChannelReaderUtil.getChannel(context.applicationContext)
                    if (ApiEnvManager.testMode) {
                        Logger.d("getChannel -> time consumed ${SystemClock.elapsedRealtime() - now}ms")
                    }
                    // Set even when the reader returns null or empty, so the lookup is not
                    // repeated and getChannel keeps returning the fallback.
                    channelReady = true
                }
            }
        }
    }
}
