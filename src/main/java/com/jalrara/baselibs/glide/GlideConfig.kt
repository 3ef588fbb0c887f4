/*
 * Sets up the app's single Glide module. applyOptions builds a private disk cache under the app
 * cache directory, enlarges the memory cache and bitmap pool, and sets default placeholder and
 * error drawables. registerComponents sends every GlideUrl load through a copy of the shared
 * OkHttp client that adds a Referer header.
 */
package com.jalrara.baselibs.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.jalrara.baselibs.R
import network.ApiProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File
import java.io.InputStream

/**
 * 硬盘缓存路径放在data目录下(data/data/{PackageName}/cache/glide)，使该路径看不到，达到只能本应用才能读取其图片资源，避免因sd卡权限被其他应用读取
 */
@GlideModule
class GlideConfig : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // A regular file named glide would make mkdirs fail, so it is deleted first, and the
        // directory is then created if absent.
        var diskCacheDir = File(context.cacheDir, "glide")
        if (diskCacheDir.exists() && diskCacheDir.isFile){
            diskCacheDir.delete()
        }

        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs()
        }

        // The lambda is a DiskCache.Factory, so Glide builds the cache only when it first needs
        // one.
        builder.setDiskCache { createDiskCache(diskCacheDir) }

        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize = calculator.memoryCacheSize
        val defaultBitmapPoolSize = calculator.bitmapPoolSize

        // Both sizes are 1.2 times the device-derived defaults, for example a 20 MB default
        // becomes 24 MB, and toLong drops the fraction.
        builder.setMemoryCache(LruResourceCache((defaultMemoryCacheSize * 1.2).toLong()))
        builder.setBitmapPool(LruBitmapPool((defaultBitmapPoolSize * 1.2).toLong()))

        //设置默认的placeHolder
        val options = RequestOptions()
                .placeholder(R.drawable.ic_pic_loading)
                .error(R.drawable.ic_pic_error)

        builder.setDefaultRequestOptions(options)
    }

    /**
     * 创建硬盘缓存器
     * 使用DiskLruCacheWrapper,将默认250mb改为500mb
     */
    private fun createDiskCache(diskCacheDir: File): DiskCache {
        // 500.toLong() turns the product into Long arithmetic: 1024 * 1024 * 500 = 524,288,000
        // bytes.
        return DiskLruCacheWrapper.create(diskCacheDir, 1024 * 1024 * 500.toLong())
    }

    /**
     * Returning false stops Glide from reading modules from the manifest, so only this module
     * configures it.
     */
    override fun isManifestParsingEnabled(): Boolean {
        //禁止自动添加GlideModule
        return false
    }

    /**
     * replace removes Glide's default GlideUrl-to-InputStream loaders, so all URL image loads use
     * this client. newBuilder keeps the shared client's settings, and the interceptor is added
     * only to this copy.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        //注册自定义的OkHttpClient
        registry.replace(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(
                        ApiProvider.okHttpClient.newBuilder()
                                .addInterceptor(RefererInterceptor()).build()
                ))
    }

    /**
     * 添加Glide的Header
     */
    class RefererInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any Referer already on the request instead of adding a second one.
            val builder = chain.request()
                    .newBuilder()
                    .header("Referer", "referer.example")

            return chain.proceed(builder.build())
        }
    }
}
