/*
 * Shows short toasts through the application stored by init; every other method and extension here
 * is an alias of show.
 */
package com.jalrara.baselibs.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.Toast

/**
 * Short toasts from anywhere, on the application context given to [init].
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {
    /**
     * Until init runs, show returns at once and drops the text.
     */
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /** Blank or null text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        val context = app ?: return
        if (text.isNullOrBlank()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun i(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)
}

fun String?.show() = ToastUtils.show(this)

/**
 * The receiver context is ignored; the stored application shows the toast.
 */
fun Context.showToast(text: String?) = ToastUtils.show(text)
