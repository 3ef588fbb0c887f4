/*
 * Decodes an image down toward a target size and re-encodes it as JPEG until it fits a size cap.
 * compressPhoto reads the bitmap either from outputPath or, when a Uri is set, through
 * loadPhotoBitmap. It then lowers the quality in steps of 10 and hands the bytes to
 * saveStreamToFile, which writes them to sourcePath. Decoding relies on setScaleDensity, which
 * reads the bounds filled by a first decode pass.
 */
package com.jalrara.baselibs.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompressor {

    /**
     * The decoder scales each side by inTargetDensity/inDensity. For example, with a 4000x3000
     * picture and a 1000x1000 request, h=0.333 and w=0.25, so the height ratio wins and the result
     * is 1333x1000, which covers the box rather than fitting inside it.
     */
    fun setScaleDensity(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int) {
        // A size of zero or less means that side is unconstrained, and when both are unconstrained
        // the options stay untouched.
        if (reqWidth <= 0 && reqHeight <= 0) return

        val picHeight: Int = options.outHeight
        val picWidth: Int = options.outWidth

        // This returns early only when both bounds reach the picture size. With one bound unset,
        // that bound fails this test, so the other bound alone decides the scale.
        if (reqWidth >= picWidth && reqHeight >= picHeight) return

        if (reqWidth <= 0) {
            options.inDensity = picHeight
            options.inTargetDensity = reqHeight
        } else if (reqHeight <= 0) {
            options.inDensity = picWidth
            options.inTargetDensity = reqWidth
        } else {
            val h: Float = reqHeight * 1.0F / picHeight
            val w: Float = reqWidth * 1.0F / picWidth
            if (h >= w) {
                options.inDensity = picHeight
                options.inTargetDensity = reqHeight
            } else {
                options.inDensity = picWidth
                options.inTargetDensity = reqWidth
            }
        }
    }

    /**
     * The part of the path before the last separator becomes the parent directory. A null path
     * throws, which saveStreamToFile turns into null, and any existing file is deleted so the
     * output replaces it.
     */
    private fun createFileAt(path: String?): File {
        val targetPath: String = path!!.substring(0, path.lastIndexOf(File.separator))
        val targetDir = File(targetPath)
        val targetFile = File(path)
        if (!targetDir.exists()) {
            // 建立文件夾
            targetDir.mkdirs()
        }
        if (targetFile.exists()) {
            // 删除文件
            targetFile.delete()
        }
        targetFile.createNewFile()
        return targetFile
    }

    /**
     * Two passes: the first fills outWidth/outHeight only, which setScaleDensity needs, and the
     * second decodes with that scale. A file that does not decode gives null.
     */
    fun decodeScaledBitmap(path: String?, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true
        // 我们在下面设置适量的压缩，返回值是null
        BitmapFactory.decodeFile(path, options)
        setScaleDensity(options, width, height)
        // 设置为false解码图片
        options.inJustDecodeBounds = false
        // 利用计算的比例值获取压缩的图片对象
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * A file Uri is decoded straight from its path. Any other Uri is first copied into
     * cacheDir/photoCache under the name from getFileName, then decoded from that copy.
     */
    private suspend fun loadPhotoBitmap(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int
    ): Bitmap? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return decodeScaledBitmap(uri.path, width, height)
        }
        val photoCacheDir = File(context.cacheDir, "photoCache")
        // Taking .name keeps only the last path segment, and a null name becomes the literal text
        // "null" through the template.
        val fileName: String = File("${getFileName(uri, context)}").name
        val cacheFile: File = File(photoCacheDir, fileName)
        // A name that would resolve outside photoCache, such as "..", gives null before anything
        // is written.
        if (!cacheFile.canonicalPath.startsWith(photoCacheDir.canonicalPath + File.separator)) {
            return null
        }
        cacheFile.parentFile?.mkdirs()
        cacheFile.createNewFile()
        val outputStream = FileOutputStream(cacheFile)
        // If no stream opens, nothing is copied; the empty file then fails to decode and the
        // result is null.
        openInputStream2(context, uri)?.copyTo(outputStream)
        return decodeScaledBitmap(cacheFile.absolutePath, width, height)
    }

    /**
     * Only FileNotFoundException is caught; a null context throws from !!.
     */
    private fun openInputStream2(context: Context?, uri: Uri): InputStream? {
        return try {
            context!!.contentResolver.openInputStream(uri)
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Runs on the Default dispatcher and returns null when nothing decodes. A set uri requires a
     * context.
     */
    suspend fun compressPhoto(options: CompressOptions): Uri? {
        return withContext(Dispatchers.Default) {
            val bitmap: Bitmap? = if (options.uri == null) {
                decodeScaledBitmap(
                    options.outputPath,
                    options.targetWidth,
                    options.targetHeight
                )
            } else {
                loadPhotoBitmap(
                    options.context!!,
                    options.uri,
                    options.targetWidth,
                    options.targetHeight
                )
            }
            if (bitmap == null) {
                return@withContext null
            }

            val baos = ByteArrayOutputStream()
            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)

            // Size is measured in whole KB, so with maxSizeKb 1000 anything under 1001*1024 bytes
            // passes. A maxQuality of 85 stops at 80, since quality moves only in steps of 10, and
            // quality 0 always ends the loop.
            while ((baos.toByteArray().size / 1024 > options.maxSizeKb
                        || quality > options.maxQuality) && quality > 0
            ) {
                // Resetting clears the buffer, so each pass measures only its own encode.
                baos.reset()
                quality -= 10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            }
            saveStreamToFile(options, baos)
        }
    }

    private suspend fun saveStreamToFile(
        options: CompressOptions,
        baos: ByteArrayOutputStream
    ): Uri? {
        // Writes on the IO dispatcher and returns a file Uri, or null on any exception, including
        // a null sourcePath.
        return withContext(Dispatchers.IO) {
            try {
                val targetFile = createFileAt(options.sourcePath)
                targetFile.writeBytes(baos.toByteArray())
                Uri.fromFile(targetFile)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
    }

    /**
     * Holds a fixed copy of a Builder's values; the private constructor leaves build() as the only
     * way to create one.
     */
    class CompressOptions private constructor(builder: Builder) {

        val context: Context? = builder.context
        val sourcePath: String? = builder.sourcePath
        val outputPath: String? = builder.outputPath
        val maxSizeKb: Int = builder.maxSizeKb
        val maxQuality: Int = builder.maxQuality
        val targetHeight: Int = builder.targetHeight
        val targetWidth: Int = builder.targetWidth
        val uri: Uri? = builder.uri


        class Builder {
            var context: Context? = null
                private set
            var sourcePath: String? = null
                private set
            var outputPath: String? = null
                private set
            /**
             * The defaults are a 1000 KB cap and quality 100, and a target size of -1 means
             * unconstrained in setScaleDensity.
             */
            var maxSizeKb: Int = 1000
                private set
            var maxQuality: Int = 100
                private set
            var targetHeight: Int = -1
                private set
            var targetWidth: Int = -1
                private set
            var uri: Uri? = null
                private set

            fun build(): CompressOptions {
                return CompressOptions(this)
            }

            fun setContext(context: Context?): Builder {
                this.context = context
                return this
            }

            fun setSourcePath(sourcePath: String?): Builder {
                this.sourcePath = sourcePath
                return this
            }

            fun setMaxSizeKb(maxSizeKb: Int): Builder {
                this.maxSizeKb = maxSizeKb
                return this
            }

            fun setTargetHeight(targetHeight: Int): Builder {
                this.targetHeight = targetHeight
                return this
            }

            fun setTargetWidth(targetWidth: Int): Builder {
                this.targetWidth = targetWidth
                return this
            }

            fun setUri(uri: Uri?): Builder {
                this.uri = uri
                return this
            }
        }
    }
}
