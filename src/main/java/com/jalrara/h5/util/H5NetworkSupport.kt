/*
 * initialize must run before okHttpClient is read. Until then the lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.jalrara.h5.util

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/**
 * The HTTP client of the web pages' own requests (the HTML preloads), with a disk cache.
 */
object H5NetworkSupport {
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private const val CACHE_SIZE = 50L * 1024 * 1024

    lateinit var okHttpClient: OkHttpClient
        private set

    fun initialize(context: Context) {
        okHttpClient = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "h5_cache"), CACHE_SIZE))
            .build()
    }
}
