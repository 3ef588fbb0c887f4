/*
 * Measures how long each OkHttp call and each DNS lookup take, and logs the result. Each start
 * hook stores a SystemClock.elapsedRealtime timestamp in a map keyed by the Call. The matching end
 * or failure hook removes that entry, subtracts it from the current time and logs the duration.
 * Removing the entry keeps the maps from growing, and an end event with no recorded start logs
 * nothing.
 */
package com.jalrara.network

import android.os.SystemClock
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import com.jalrara.baselibs.utils.Logger
import okhttp3.Call
import okhttp3.EventListener

class HttpTimingListener : EventListener() {

    private val tag = "HttpListener"
    /**
     * Concurrent maps let events from calls on different threads record and remove timestamps
     * without extra locking.
     */
    private val dnsStartTimes = ConcurrentHashMap<Call, Long>()
    private val callStartTimes = ConcurrentHashMap<Call, Long>()

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // For example, a start stamped at 5000 ms and an end at 5230 ms logs the method, encoded
        // path and 230ms.
        callStartTimes.remove(call)?.let { start ->
            val cost = SystemClock.elapsedRealtime() - start
            val url = call.request().url.encodedPath
            val method = call.request().method
            logMessage("$method $url 耗时${cost}ms")
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        callStartTimes.remove(call)?.let { start ->
            val cost = SystemClock.elapsedRealtime() - start
            val url = call.request().url.encodedPath
            val method = call.request().method
            logMessage("$method $url failed. 耗时${cost}ms")
        }
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        callStartTimes[call] = SystemClock.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsStartTimes.remove(call)?.let { start ->
            val cost = SystemClock.elapsedRealtime() - start
            logMessage("dns 解析'$domainName'耗时 ${cost}ms")
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStartTimes[call] = SystemClock.elapsedRealtime()
    }

    private fun logMessage(msg: String?) {
        Logger.tag(tag).log(msg)
    }
}
