package com.jalrara.router

import android.content.Context
import android.content.Intent
import com.therouter.TheRouter

object RouteNavigator {
    @JvmField
    val managers = HashMap<String, RouterActionManger>()

    @JvmStatic
    fun navigate(path: String, extras: Map<String, Any>? = null) {
        // An empty path is ignored instead of being passed to the router.
        if (path.isEmpty()) return
        TheRouter.build(path)
            .applyExtras(extras)
            .navigation()
    }

    @JvmStatic
    fun openWebPage(url: String, title: String? = null) {
        navigate("/page/web", mapOf("url" to url, "title" to (title ?: "")))
    }

    @JvmStatic
    fun resolveIntent(context: Context?, path: String, extras: Map<String, Any>? = null): Intent? {
        // Returns null for an empty path, the same guard as navigate.
        if (path.isEmpty()) return null
        return TheRouter.build(path)
            .applyExtras(extras)
            .createIntent(context)
    }

    @JvmStatic
    fun webPageIntent(context: Context, url: String, title: String? = null): Intent {
        // The path here is never empty, so the non-null assertion depends only on what the
        // router's createIntent returns; a missing title becomes an empty string.
        return resolveIntent(context, "/page/web", mapOf("url" to url, "title" to (title ?: "")))!!
    }
}

/**
 * Opens [url]: a path of the router goes to its page; any other URL (https, a relative H5 path,
 * wx://…) opens the web page, whose route interceptor makes it a full URL.
 */
fun navigate(url: String) {
    if (TheRouter.isRouterPath(url)) RouteNavigator.navigate(url) else RouteNavigator.openWebPage(url)
}

@JvmName("navigateTo")
fun String.navigate() = navigate(this)

fun openWebPage(url: String) = RouteNavigator.openWebPage(url)
