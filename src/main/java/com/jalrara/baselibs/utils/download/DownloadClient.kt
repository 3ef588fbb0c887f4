/*
 * Builds download requests and hands each one to DownloadCall. It keeps one OkHttpClient, a
 * SharedPreferences store of ETag and Last-Modified values, and a download directory. Each URL
 * maps to a fixed target and temp file name, so a repeated call either revalidates a finished
 * file, resumes a partial one with a Range request, or starts over when no validator is stored.
 * Retries re-enter startDownload with a higher count after a growing delay.
 */
package com.jalrara.baselibs.utils.download

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jalrara.baselibs.utils.Md5Utils
import com.jalrara.baselibs.config.ConfigHolder
import java.io.File
import java.io.IOException
import java.net.Proxy
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import com.jalrara.baselibs.net.SslUtils
import com.jalrara.baselibs.net.SslTrustManager

class DownloadClient(application: Application) {
    private val client = createClient()
    private val cachePrefs = application.getSharedPreferences("woody_download_cache", Context.MODE_PRIVATE)
    /**
     * Falls back to a download folder under the cache directory when external files storage is
     * unavailable.
     */
    private val downloadDir = application.getExternalFilesDir("download") ?: File(application.cacheDir, "download/")

    interface DownloadCallback {
        fun onSuccess(url: String, file: File, fromCache: Boolean)
        fun onFailure(url: String, exception: IOException)
    }

    interface DownloadProgressCallback {
        fun onProgress(url: String, current: Long, total: Long)
    }

    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // With the proxy flag off, requests bypass any system proxy; with it on, the socket
        // factory, trust manager and hostname verifier come from SslUtils and SslTrustManager.
        if (!ConfigHolder.enableProxy()) {
            builder.proxy(Proxy.NO_PROXY)
        } else {
            val sslSocketFactory = SslUtils.getSSLSocketFactory()
            val trustManager = SslTrustManager()
            val hostnameVerifier = SslUtils.getHostnameVerifier()
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.hostnameVerifier(hostnameVerifier)
        }
        return builder.build()
    }

    fun download(url: String, downloadCallback: DownloadCallback, callback: DownloadProgressCallback?) {
        startDownload(url, downloadCallback, callback, 0)
    }

    private fun startDownload(urlString: String, downloadCallback: DownloadCallback, callback: DownloadProgressCallback?, retryCount: Int) {
        // toHttpUrl throws IllegalArgumentException for a string that is not an http or https URL,
        // before any request or callback happens.
        val url = urlString.toHttpUrl()
        val fileExtension = getFileExtension(url)
        // The key pairs the URL's MD5 hex with its length and names both files and the stored
        // validators; missing preference entries read as empty and count as absent.
        val cacheKeyPrefix = "${Md5Utils.md5HexOfString(urlString)}_${urlString.length}"
        // 设置缓存记录／ETag和Last-Modified以便服务端返回304以降低流量和请求返回结果
        val eTag = cachePrefs.getString("${cacheKeyPrefix}_etag", "")
        val lastModified = cachePrefs.getString("${cacheKeyPrefix}_last_modified", "")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val headerBuilder = Headers.Builder()
        val targetFile = File(downloadDir, "${cacheKeyPrefix}$fileExtension")
        val tempFile = File(downloadDir, "${cacheKeyPrefix}_temp${fileExtension}")
        // A finished file with validators gets If-None-Match and If-Modified-Since so the server
        // can answer 304; without validators it cannot be revalidated, so both files are deleted
        // and the whole body is fetched.
        if (targetFile.exists()) {
            // 下载完成后重复请求
            if (eTag.isNullOrEmpty() && lastModified.isNullOrEmpty()) {
                // 无最后修改时间／无ETag 无法验证文件是否有效 下载
                targetFile.delete()
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            } else {
                if (!eTag.isNullOrEmpty()) {
                    headerBuilder.add("If-None-Match", eTag)
                }
                if (!lastModified.isNullOrEmpty()) {
                    headerBuilder.add("If-Modified-Since", lastModified)
                }
            }
        } else if (tempFile.exists()) {
            // 之前下载未完成
            if (eTag.isNullOrEmpty() && lastModified.isNullOrEmpty()) {
                // 无最后修改时间／无ETag 无法验证文件是否有效 下载
                tempFile.delete()
            } else {
                // 断点续传
                if (eTag.isNullOrEmpty().not()) {
                    // If-Range prefers the ETag; the server then sends 206 with the rest if
                    // unchanged, or 200 with the whole body, which DownloadCall treats as a fresh
                    // download.
                    headerBuilder.add("If-Range", eTag)
                } else if (lastModified.isNullOrEmpty().not()) {
                    headerBuilder.add("If-Range", lastModified)
                }
                headerBuilder.add("Range", "bytes=${tempFile.length()}-")
            }
        }
        val request = Request.Builder().url(url).headers(headerBuilder.build()).build()
        client.newCall(request).enqueue(DownloadCall(client, urlString, targetFile, tempFile, cacheKeyPrefix, downloadCallback, callback, cachePrefs, retryCount) {
            // 重试机制
            Handler(Looper.getMainLooper()).postDelayed({
                startDownload(urlString, downloadCallback, callback, retryCount + 1)
            }, ((retryCount + 1) * 1_500L))
        })
    }

    private fun getFileExtension(url: HttpUrl): String {
        // Takes the text after the last dot of the last path segment: 'b.tar.gz' gives '.gz', a
        // segment without a dot such as 'report' gives '.report', and a URL ending in '/' gives an
        // empty extension.
        val fileExtension = url.pathSegments.lastOrNull()?.split(".")?.lastOrNull() ?: ""
        return if (fileExtension.isNotEmpty()) {
            ".$fileExtension"
        } else {
            fileExtension
        }
    }
}
