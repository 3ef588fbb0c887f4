/*
 * Draws a horizontal row of dotCount rounded dots, painting the dot at index highlightPos in
 * dotHighlightColor and the rest in dotColor. Setters that change size (count, dot width or
 * height, interval) call requestLayout so onMeasure recomputes the view size. Setters that change
 * only color or highlight call invalidate, which repaints without remeasuring. onMeasure sizes the
 * view to fit every dot, the gaps and padding, and onDraw lays the dots out left to right from the
 * top-left padding corner.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.jalrara.baselibs.utils.DensityUtils

class DotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * An index outside 0 until dotCount, such as -1, leaves every dot in dotColor.
     */
    var highlightPos = 0
        set(value) {
            field = value
            invalidate()
        }

    var dotCount = 3
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The value is used as the full width and height of a dot, not half of it. For example, 10
     * gives 10x10 dots drawn with a corner radius of 5.
     */
    var dotRadius: Int
        get() = dotHeight
        set(value) {
            dotHeight = value
            dotWidth = value
        }

    var dotHeight = DensityUtils.dpToPx(this, 8f)
        set(value) {
            // Equal values return early so no needless layout pass is requested.
            if (field == value) return
            field = value
            requestLayout()
        }

    var dotWidth = DensityUtils.dpToPx(this, 8f)
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    private val rect = RectF()

    @get:ColorInt
    @setparam:ColorInt
    var dotColor = 0x90FFFFFF.toInt()
        set(value) {
            field = value
            invalidate()
        }

    @get:ColorInt
    @setparam:ColorInt
    var dotHighlightColor = 0xffffffff.toInt()
        set(value) {
            field = value
            invalidate()
        }

    var interval = DensityUtils.dpToPx(this, 8f)
        set(value) {
            field = value
            requestLayout()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        var currPos = 0f
        var currL = paddingLeft.toFloat()
        var currR = currL + dotWidth
        val currT = paddingTop.toFloat()
        val currB = paddingTop + dotHeight.toFloat()
        // This is half the shorter side, so square dots render as circles and wider dots as pills.
        val radius = kotlin.math.min(dotHeight,dotWidth) / 2f

        for (i in 0 until dotCount) {
            paint.color = if (highlightPos == i) dotHighlightColor else dotColor

            rect[currL, currT, currR] = currB

            canvas.drawRoundRect(rect, radius, radius, paint)

            // The next dot starts one interval past the right edge of the one just drawn.
            currPos = currR + interval
            currL = currPos
            currR = currL + dotWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 dots 8px wide with an 8px interval gives 24 + 16 = 40 plus horizontal
        // padding. coerceAtLeast(0) stops dotCount 0 from yielding a negative width of -interval.
        val contentWidth = ((dotWidth * dotCount + (dotCount - 1) * interval).coerceAtLeast(0) + paddingLeft + paddingRight)
        val contentHeight = (dotHeight + paddingTop + paddingBottom)

        val desiredWidth = contentWidth
        val desiredHeight = contentHeight

        // resolveSize keeps the desired size unless the parent's spec is EXACTLY or a smaller
        // AT_MOST.
        setMeasuredDimension(
            View.resolveSize(desiredWidth, widthMeasureSpec),
            View.resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

}
