/*
 * Standalone extensions for view outlines, layout offsets, insets, tinting and finding an Activity
 * from a Context. They share no state and need no call order.
 */
package com.jalrara.baselibs.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewParent
import kotlin.math.min

/**
 * 设置视图的窗口insets监听器。
 */
fun View.setWindowInsetsListener(listener: OnApplyWindowInsetsListener?) {
    WindowInsetsDelegate.setInsetsListener(this, listener)
}

/**
 * 设置视图的圆角轮廓。
 *
 * @param radius 圆角半径，默认为0
 * @param circle 是否设置为圆形轮廓，默认为false
 * @param alpha 轮廓透明度，默认为1
 */
fun View.setRoundedOutline(radius: Float = 0f, circle: Boolean = false, alpha: Float = 1f) {
    val rect = Rect()
    // Computed from the view's current size on each call, so the outline follows resizes. The Rect
    // is reused across calls.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            rect.set(0, 0, view.width, view.height)
            outline.alpha = alpha
            // Circle mode ignores radius: a 200×120 view gets a radius of 60.
            val finalRadius = if (circle) min(view.width, view.height) / 2f else radius
            outline.setRoundRect(rect, finalRadius)
        }
    }
    clipToOutline = true
}

/**
 * 获取当前视图相对于指定父视图的顶部偏移量。
 *
 * @param stopParentView 用于确定顶部偏移量的停止父视图。
 * @return 视图相对于指定父视图的顶部偏移量。
 */
fun View.getTopOffsetTo(stopParentView: View): Int {
    if (this == stopParentView) {
        return 0
    }
    var v: View? = this
    var p: ViewParent? = this.parent
    var offsetY = 0
    // Adds each view's top while climbing. The view directly under stopParentView is added after
    // the loop, so for A in B in stop the result is A.top + B.top.
    while (v != null && p != null && p != stopParentView) {
        offsetY += v.top
        v = p as? View
        p = p.parent
    }
    // Fails if the walk reaches the root or a non-View parent without meeting stopParentView.
    check(v != null && p != null) { "$stopParentView is not ${this}'s forebears" }
    offsetY += v.top
    return offsetY
}

/**
 * The activity this context belongs to, unwrapping context wrappers; null when there is none.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    // Unwraps nested wrappers and returns null once a context that is not a wrapper is reached.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Tints [drawable] with [color] and shows it in this image view.
 */
fun ImageView.setDrawableTint(drawable: Drawable?, @ColorInt color: Int) {
    if (drawable == null) return
    // mutate() keeps the tint off other drawables that share this one's state.
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(wrapped, color)
    setImageDrawable(wrapped)
}
