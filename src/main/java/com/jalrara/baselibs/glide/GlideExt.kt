/*
 * Adds a Glide transformation that scales the decoded bitmap to the exact target size.
 */
package com.jalrara.baselibs.glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Stretches the image to the target's width and height, like ScaleType.FIT_XY. */
fun <T> RequestBuilder<T>.fitXy(): RequestBuilder<T> = transform(FitXy)

private object FitXy : BitmapTransformation() {
    // These bytes are hashed into the disk cache key, so FitXy results are cached apart from other
    // transforms of the same source.
    private val ID = "com.jalrara.baselibs.glide.FitXy".toByteArray()

    // The aspect ratio is not kept and the pool is unused; filtering smooths the scaled pixels.
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID)
}
