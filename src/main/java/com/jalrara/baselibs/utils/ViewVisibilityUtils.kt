/*
 * Visibility helpers where hidden means GONE, so a hidden view also gives up its layout space.
 */
package com.jalrara.baselibs.utils

import android.view.View

/**
 * Shows and hides views (GONE when hidden).
 */
object ViewVisibilityUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** Shows the view when [visible], else hides it; returns [visible]. */
    @JvmStatic
    fun updateVisibility(view: View, visible: Boolean): Boolean {
        if (visible) show(view) else hide(view)
        // Returning the flag lets a caller set visibility and branch on it in one expression.
        return visible
    }

    /** The view's first state: hidden until something shows it. */
    @JvmStatic
    fun initState(view: View?) = hide(view)
}

/**
 * Nullable receivers do nothing on null; visible and gone need a view.
 */
fun View?.show() = ViewVisibilityUtils.show(this)

fun View?.hide() = ViewVisibilityUtils.hide(this)

fun View.visible() = ViewVisibilityUtils.show(this)

fun View.gone() = ViewVisibilityUtils.hide(this)
