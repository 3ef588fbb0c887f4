/*
 * Writes JPEG bytes as a new MediaStore image and returns its Uri, or null if the insert is
 * refused. On Android Q and later, the row goes under DCIM in a folder named by getAppName. It is
 * marked pending while the bytes are written and is published afterwards.
 */
package com.jalrara.baselibs.utils

import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.util.UUID

object GalleryImageSaver {
    /**
     * 保存图片到相册
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, byteArray: ByteArray): Uri? {
        // 保存的文件名称
        val fileName = UUID.randomUUID().toString().replace("-", "")
        // The name is 32 hex characters, a random 36-character UUID minus its four hyphens,
        // followed by ".jpg".
        val fullFileName = "$fileName.jpg"
        // 保存到图片库
        // 设置文件参数到ContentValues中
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fullFileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q添加了IS_PENDING状态，为0时表示其他程序可访问
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + getAppName(context)
            )
            values.put(MediaStore.Images.Media.IS_PENDING, true)
        }
        // 插入图片信息
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        ) ?: return null
        // A failed write is only logged. The Uri is still returned and, on Q and later, still
        // published.
        try {
            context.contentResolver.openOutputStream(uri)?.use { os ->
                os.write(byteArray)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q中，保存完成后需要更新IS_PENDING状态
            // Clearing drops the name and MIME type, so the update changes only the pending flag
            // and the expiry.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, false)
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            context.contentResolver.update(uri, values, null, null)
        }
        return uri
    }

    /**
     * 获取app名字
     */
    fun getAppName(mContent: Context): String {
        val packageManager = mContent.packageManager
        val appInfo: ApplicationInfo
        appInfo = try {
            packageManager.getApplicationInfo(mContent.applicationInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
        // Gives the label the package manager shows for this app.
        return packageManager.getApplicationLabel(appInfo).toString()
    }
}
