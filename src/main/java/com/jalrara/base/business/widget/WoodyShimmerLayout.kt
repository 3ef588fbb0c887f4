/*
 * Shimmer placeholder layout that uses an angle of 30, a duration of 800 ms and a light grey
 * colour when the XML leaves them unset. It starts animating when created or attached if
 * auto-start is on and it is visible. The dismissed flag and a non-null parent gate every start,
 * stop and visibility change, so once dismiss or dismissAfter sets the flag, those calls do
 * nothing. dismiss clears the children and removes the layout from a ViewGroup parent.
 */
package com.jalrara.base.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalrara.base.business.R
import io.supercharge.shimmerlayout.ShimmerLayout

class WoodyShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerLayout(context, attrs) {

    @JvmField
    var dismissed = false
    @JvmField
    var autoStart = false

    init {
        val attr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerLayout, 0, 0
        )
        try {
            if (!attr.hasValue(io.supercharge.shimmerlayout.R.styleable.ShimmerLayout_shimmer_angle))
                setShimmerAngle(30)
            if (!attr.hasValue(io.supercharge.shimmerlayout.R.styleable.ShimmerLayout_shimmer_animation_duration))
                setShimmerAnimationDuration(800)
            if (!attr.hasValue(io.supercharge.shimmerlayout.R.styleable.ShimmerLayout_shimmer_color))
                setShimmerColor(ContextCompat.getColor(context, R.color.color_f5f5f5))

            // Auto-start is true when the attribute is absent.
            autoStart =
                attr.getBoolean(io.supercharge.shimmerlayout.R.styleable.ShimmerLayout_shimmer_auto_start, true)

            if (autoStart && visibility == View.VISIBLE) {
                startShimmerAnimation()
            }
        } finally {
            attr.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This check runs again on attach because during construction the parent is still null, so
        // the start call in init does nothing.
        if (autoStart && visibility == View.VISIBLE) {
            startShimmerAnimation()
        }
    }

    override fun startShimmerAnimation() {
        if (!dismissed && parent != null)
            super.startShimmerAnimation()
    }

    override fun stopShimmerAnimation() {
        if (!dismissed && parent != null)
            super.stopShimmerAnimation()
    }

    /**
     * Stop the animation and remove this layout from its parent container
     */
    fun dismiss() {
        dismissed = true
        // When there is no parent, only the flag changes.
        val parent = parent ?: return
        visibility = GONE

        autoStart = false
        stopShimmerAnimation()

        removeAllViews()
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    /**
     * Dismiss and remove this layout from its parent container (with delay ms)
     */
    fun dismissAfter(delay: Long = 300L) {
        // The flag is set before the wait, so start, stop and visibility calls made during the
        // delay are ignored. A zero or negative delay dismisses at once.
        dismissed = true
        if (delay <= 0) {
            dismiss()
        } else {
            postDelayed({ dismiss() }, delay)
        }
    }

    override fun setVisibility(flag: Int) {
        // Making the layout visible restarts the shimmer only when auto-start is on; any other
        // flag stops it.
        if (!dismissed && parent != null) {
            super.setVisibility(flag)
            if (flag == View.VISIBLE) {
                if (autoStart) {
                    startShimmerAnimation()
                }
            } else {
                stopShimmerAnimation()
            }
        }
    }
}
