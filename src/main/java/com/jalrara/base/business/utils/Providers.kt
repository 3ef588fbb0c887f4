/*
 * Inline and reified so that T::class works at runtime. An early call is logged with the requested
 * class before null is returned.
 */
package com.jalrara.base.business.utils

import android.util.Log
import com.therouter.TheRouter
import com.therouter.theRouterInited

/**
 * The service registered with TheRouter for [T], or null while TheRouter is not initialised or
 * nothing provides [T].
 */
inline fun <reified T : Any> getProvider(): T? = if (!theRouterInited()) {
    Log.e("NavigationUtils", "getProvider -> TheRouter未初始化 " + T::class)
    null
} else {
    TheRouter.get(T::class.java)
}
