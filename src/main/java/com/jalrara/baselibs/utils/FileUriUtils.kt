/*
 * Builds a shareable Uri for a file. On API 24 and later it returns a FileProvider content Uri
 * whose authority is the package name plus ".FileProvider"; earlier versions get a plain file Uri.
 */
package com.jalrara.baselibs.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUriUtils {
    /**
     * com.xxxx.xxx.FileProvider
     */
    fun getFileUri(context: Context, file: File): Uri {
        // This authority has to match a provider declared in the manifest, or getUriForFile
        // throws.
        val authority = String.format("%s.FileProvider", context.packageName)
        return FileProvider.getUriForFile(context, authority, file)
    }

    fun getUriCompat(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0以上
            getFileUri(context, file)
        } else {
            Uri.fromFile(file)
        }
    }
}
