/*
 * Resolves a display name for a Uri on the IO dispatcher. Content Uris are queried for the
 * DISPLAY_NAME column, file Uris use the file's name, and any other scheme gives null.
 */
package com.jalrara.baselibs.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("Range")
suspend fun getFileName(uri: Uri, context: Context): String? =
    withContext(Dispatchers.IO) {
        // Stays null for other schemes, or when the query yields no cursor.
        var result: String? = null
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val cursor: Cursor? =
                    context.contentResolver.query(uri, null, null, null, null, null)
                cursor?.let {
                    it.moveToFirst()
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    it.close()
                }
            }
            ContentResolver.SCHEME_FILE -> {
                result = uri.toFile().name
            }
        }
        result
    }
