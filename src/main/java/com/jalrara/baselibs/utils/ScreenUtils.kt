package com.jalrara.baselibs.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Read before the first size read; when unset, the application context of AppContextHolder is
 * used. The lazies cache their result, so a missing context leaves 0 for good.
 */
var contextRef: WeakReference<Context>? = null

private val display by lazy {
    val windowManager =
        (contextRef ?: AppContextHolder.getInstance().contextRef)?.get()?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    windowManager?.defaultDisplay
}

private val widthPixels by lazy {
    val metrics = DisplayMetrics()
    display?.getMetrics(metrics)
    metrics.widthPixels
}

private val heightPixels by lazy {
    val metrics = DisplayMetrics()
    display?.getMetrics(metrics)
    metrics.heightPixels
}

/**
 * Read from system resources, so it does not depend on contextRef.
 */
private val density: Float = Resources.getSystem().displayMetrics.density

fun getDensity(): Float = density

fun getScreenHeight(): Int = heightPixels
