/*
 * Extension that loads a map of extras into a TheRouter Navigator before it navigates or builds an
 * intent. It returns that same Navigator, so callers can keep chaining.
 */
package com.jalrara.router

import android.os.Bundle
import android.os.Parcelable
import com.therouter.router.Navigator
import java.io.Serializable

// Copies each extra into the navigator through the setter matching its runtime type.
fun Navigator.applyExtras(extras: Map<String, Any>?): Navigator {
    // A null or empty map leaves the navigator unchanged.
    if (extras.isNullOrEmpty()) return this

    // Branches are tried top-down and the first match wins. A String is put as a string before the
    // Serializable branch, and a Bundle is merged whole by putAll, with its key unused, before the
    // Parcelable branch.
    extras.forEach { (key, value) ->
        when (value) {
            is String -> withString(key, value)
            is Boolean -> withBoolean(key, value)
            is Int -> withInt(key, value)
            is Long -> withLong(key, value)
            is Float -> withFloat(key, value)
            is Double -> withDouble(key, value)
            is Byte -> withByte(key, value)
            is ByteArray -> fillParams { b -> b.putByteArray(key, value) }
            is Bundle -> fillParams { b -> b.putAll(value) }
            is Parcelable -> withParcelable(key, value)
            is Serializable -> withSerializable(key, value)
            is List<*>, is Map<*, *>, is Set<*> -> if (value != null) withObject(key, value)
            else -> if (value != null) withObject(key, value)
        }
    }

    return this
}
