/*
 * Reads the pixels into an array, runs pass twice between that array and a scratch copy, and
 * writes the result back, so the bitmap passed in is the one returned. The context is unused and
 * destroy has nothing to free.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import eightbitlab.com.blurview.BlurAlgorithm
import kotlin.math.max
import kotlin.math.min

/**
 * The blur that HotMovieAdapter's BlurView draws with: a box blur, one horizontal and one vertical
 * pass over the bitmap's pixels, in place.
 */
class BlurEffect(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        // The radius is truncated and raised to at least 1, so 0.6 becomes 1 and 3.9 becomes 3.
        val radius = max(1, blurRadius.toInt())
        val w = bitmap.width
        val h = bitmap.height
        // An empty or immutable bitmap comes back unblurred, since setPixels needs a mutable one.
        if (w == 0 || h == 0 || !bitmap.isMutable) return bitmap
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(pixels.size)
        pass(pixels, out, w, h, radius, 1, w)
        // Swapping length and lines, with step w and lineStep 1, walks columns, and the result
        // lands back in pixels.
        pass(out, pixels, h, w, radius, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each pixel with its neighbours within radius along one axis (step apart, lines lineStep apart). */
    private fun pass(src: IntArray, dst: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = max(0, i - radius)
                // Windows are clipped at the edges. With radius 2, pixel 0 averages pixels 0..2 (n
                // = 3), while an interior pixel averages 5.
                val to = min(length - 1, i + radius)
                for (j in from..to) {
                    val p = src[base + j * step]
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                }
                val n = to - from + 1
                dst[base + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun destroy() {}
}
