/*
 * Opens the dialer with the number filled in, using an ACTION_DIAL tel: Uri, so no call is placed
 * until the user confirms. NEW_TASK lets a non-activity context start it.
 */
package com.jalrara.baselibs.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.dialPhone(phoneNumber: String) {
    try {
        val uri: Uri = Uri.parse(String.format("tel:%s", phoneNumber))
        val it = Intent(Intent.ACTION_DIAL, uri)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it)
    } catch (e: Exception) {
        // Failures to start the dialer are ignored
    }
}
