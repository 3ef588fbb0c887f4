/*
 * A WebView with JavaScript, DOM storage and database storage enabled, which may be created before
 * its screen on a MutableContextWrapper. attachTo then points that wrapper at the activity and
 * registers the view as an observer of the activity's lifecycle. It also moves the view into the
 * container. From then on the activity's resume and pause reach the WebView, and the activity's
 * destruction runs destroyWebView.
 */
package com.jalrara.baselibs.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's WebView: JavaScript and DOM storage on. It may be made early on a
 * [MutableContextWrapper]; [attachTo] then binds it to its activity and puts it in a container.
 */
@SuppressLint("SetJavaScriptEnabled")
class WoodyWebView(context: Context) : WebView(context), DefaultLifecycleObserver {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
    }

    /** Fills [container] with this view, on [activity]'s context, and follows its lifecycle. */
    fun attachTo(activity: Activity, container: ViewGroup) {
        (context as? MutableContextWrapper)?.baseContext = activity
        (activity as? LifecycleOwner)?.let(::setLifecycleOwner)
        (parent as? ViewGroup)?.removeView(this)
        // The view is detached from any earlier parent first, because addView throws when the view
        // still has one.
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Follows [owner]: paused and resumed with it, destroyed with it. */
    fun setLifecycleOwner(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onDestroy(owner: LifecycleOwner) = destroyWebView()

    /** Stops loading, leaves its parent and releases the web view. */
    fun destroyWebView() {
        // The view leaves the view tree before destroy(), as a WebView should when it is
        // destroyed. It must not be used after this call.
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }
}
