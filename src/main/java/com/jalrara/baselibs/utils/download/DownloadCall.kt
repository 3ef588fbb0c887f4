/*
 * Handles one HTTP attempt of a download as an OkHttp callback: it writes the body into a temp
 * file and renames it to the target once the byte count matches. The response code picks the path.
 * 416 with a temp file means the range is already complete. 304 with the target means the cached
 * file is current, and a HEAD request fetches Content-MD5 to check it. 200 clears old files and
 * 206 appends to the temp file. Every finishing path cancels the progress timer and posts
 * onSuccess or onFailure to the main thread, while retryable failures call retryCallback instead.
 */
package com.jalrara.baselibs.utils.download

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.jalrara.baselibs.utils.Md5Utils
import java.io.File
import java.io.IOException
import java.net.ProtocolException
import java.security.cert.CertificateException
import java.util.Timer
import java.util.TimerTask
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink

class DownloadCall(
    private val okhttpClient: OkHttpClient,
    private val url: String,
    private val targetFile: File,
    private val targetTempFile: File,
    private val cacheKeyPrefix: String,
    private val downloadCallback: DownloadClient.DownloadCallback,
    private val progressCallback: DownloadClient.DownloadProgressCallback?,
    private val sharedPreferences: SharedPreferences,
    private val retryCount: Int,
    private val retryCallback: () -> Unit
) : Callback {
    /**
     * Written on the OkHttp thread in copyBody and read by ProgressTask on the Timer thread; it
     * starts at the temp file's existing length, so resumed downloads report overall progress.
     */
    private var downloadedBytes = 0L
    private var totalBytes = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each call owns its Timer; progress ticks every second after a one-second delay, and only
     * when a progress callback was given.
     */
    private var progressTimer = Timer().also { timer ->
        progressCallback?.let {
            timer.schedule(ProgressTask(), 1_000L, 1_000L)
        }
    }

    private fun Response.verifyMd5(fromCache: Boolean) {
        var contentMd5 = header("Content-MD5")
        if (contentMd5.isNullOrEmpty()) {
            contentMd5 = header("Content-Md5")
        }
        // A missing MD5 header skips the check and counts as success; a mismatch deletes the
        // target file and reports failure.
        if (contentMd5.isNullOrEmpty().not() && targetFile.exists() && Md5Utils.md5OfFile(targetFile) != contentMd5) {
            // 下载内容MD5值不匹配 删除下载文件
            targetFile.delete()
            notifyError(IOException("下载内容hash值不匹配"))
        } else {
            finish(fromCache)
        }
    }

    private fun sendHeadRequest() {
        // 获取MD5资源信息 无需发送新的Get请求
        val headRequest = Request.Builder().head().url(url).build()
        okhttpClient.newCall(headRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failed HEAD request still reports the existing file as a success, with
                // fromCache false.
                finish(false)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { it.verifyMd5(true) }
            }
        })
    }

    private fun isRetryable(e: IOException): Boolean {
        if (e is ProtocolException) {
            // 协议错误 不重试
            return false
        }
        if (e is SSLHandshakeException && e.cause is CertificateException) {
            // 证书认证失败 不重试
            return false
        }
        return e !is SSLPeerUnverifiedException // 不重试
    }

    private fun notifyError(e: IOException) {
        progressTimer.cancel()
        mainHandler.post {
            downloadCallback.onFailure(url, e)
        }
    }

    private fun finish(fromCache: Boolean) {
        progressTimer.cancel()
        mainHandler.post {
            downloadCallback.onSuccess(url, targetFile, fromCache)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Retries only while retryCount is below 3 and the call was not cancelled; DownloadClient
        // starts at 0, so at most three retries follow the first attempt.
        if (!call.isCanceled() && isRetryable(e) && retryCount < 3) {
            progressTimer.cancel()
            retryCallback()
        } else notifyError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
        // A 416 or 304 whose file is missing falls through to the isSuccessful check below and
        // fails, since neither code is in the 2xx range.
        if (response.code == 416 && targetTempFile.exists()) {
            // 所有文件范围已成功下载（存在临时文件）
            targetTempFile.renameTo(targetFile)
            response.verifyMd5(false)
            return
        } else if (response.code == 304 && targetFile.exists()) {
            // 有效资源未改变 最新
            sendHeadRequest()
            return
        } else if (response.code == 200) {
            // 资源发生改变 移除之前的缓存文件
            if (targetTempFile.exists()) {
                targetTempFile.delete()
            }
            if (targetFile.exists()) {
                targetFile.delete()
            }
        }
        if (!response.isSuccessful) {
            notifyError(IOException("Response code is ${response.code}"))
            return
        }
        val body = response.body ?: run {
            notifyError(IOException("Response body is null"))
            return
        }
        // For 206 the total includes bytes already on disk: a 1000-byte temp file plus a 500-byte
        // body gives 1500, and copyBody then counts downloadedBytes from 1000 up to 1500.
        totalBytes = if (response.code == 206) {
            targetTempFile.length() + body.contentLength()
        } else {
            body.contentLength()
        }
        // Validators are stored under the same prefix DownloadClient reads, so the next attempt
        // for this URL can send conditional or If-Range headers.
        val eTag = response.header("ETag")
        val lastModified = response.header("Last-Modified")
        if (eTag.isNullOrEmpty().not()) {
            sharedPreferences.edit().putString("${cacheKeyPrefix}_etag", eTag).apply()
        }
        if (lastModified.isNullOrEmpty().not()) {
            sharedPreferences.edit().putString("${cacheKeyPrefix}_last_modified", lastModified).apply()
        }
        downloadedBytes = if (targetTempFile.exists()) targetTempFile.length() else 0
        // Only a 206 appends; any other success overwrites the temp file from the start.
        val append = response.code == 206
        try {
            targetTempFile.sink(append = append).buffer().use { sink ->
                copyBody(sink, body.source())
            }
            // Skipped when totalBytes is negative, as on a 200 whose body length is unknown and
            // contentLength returns -1.
            if (downloadedBytes != totalBytes && totalBytes >= 0L) {
                if (targetTempFile.exists()) {
                    targetTempFile.delete()
                }
                notifyError(IOException("Downloaded length not equals total length"))
            } else {
                // 下载完成
                targetTempFile.renameTo(targetFile)
                response.verifyMd5(false)
            }
        } catch (e: IOException) {
            // A write error retries without consulting isRetryable, and the partly written temp
            // file is kept, so the next attempt can request the remaining range from it.
            if (!call.isCanceled() && retryCount < 3) {
                progressTimer.cancel()
                retryCallback()
            } else notifyError(e)
        }
        }
    }

    private fun copyBody(sink: BufferedSink, source: Source): Long {
        var total = 0L
        while (true) {
            // Reads straight into the sink's buffer, up to 8192 bytes at a time, updating
            // downloadedBytes per chunk for ProgressTask; emitCompleteSegments pushes full
            // segments out to the file.
            val read = source.read(sink.buffer, 8192L)
            if (read == -1L) {
                break
            }
            total += read
            downloadedBytes += read
            sink.emitCompleteSegments()
        }
        return total
    }

    inner class ProgressTask : TimerTask() {
        override fun run() {
            // totalBytes stays 0 until onResponse sets it, so no progress is posted before the
            // response headers arrive.
            if (totalBytes == 0L) {
                // 尚未获取到总长度
                return
            }
            mainHandler.post {
                progressCallback?.onProgress(url, downloadedBytes, totalBytes)
            }
        }
    }
}
