/*
 * Arranges visible children in a grid of columnCount equal-width columns (android:columnCount,
 * default 2), filling rows left to right. onMeasure gives each child its cell width less its
 * horizontal margins and starts each row below the tallest child of the rows above. onLayout walks
 * the rows the same way to place children, so both passes must treat GONE children and margins
 * alike.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.noober.background.BackgroundFactory
import com.jalrara.baselibs.R
import kotlin.math.max
import kotlin.math.roundToInt

public class WoodyGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var columnCount: Int = 2

    init {
        if (attrs != null) {
            BackgroundFactory.setViewBackground(context, attrs, this)
            context.obtainStyledAttributes(attrs, R.styleable.WoodyGridLayout).apply {
                columnCount = getInt(R.styleable.WoodyGridLayout_android_columnCount, columnCount)
            }.recycle()
        }
    }


    fun layoutChild(child: View, left: Int, top: Int) {
        child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        // Both passes cast child params to MarginLayoutParams; returning false makes addView
        // convert other params through generateLayoutParams.
        return p is MarginLayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //child left
        var left = paddingStart
        //child top
        var childTop = paddingTop
        //it can be height,
        var height = paddingTop
        var visibleChildCount = 0
        childCount.let {
            for (i in 0 until it) {
                val v = getChildAt(i)
                if (v.visibility == View.GONE) {
                    continue
                }
                // A new row begins at each multiple of columnCount among visible children; with 3
                // columns, the 1st, 4th and 7th start rows.
                if (visibleChildCount++ % columnCount == 0) {
                    childTop = height
                    left = paddingStart
                }
                // Laid out first, so v.width and v.height below hold the measured size.
                layoutChild(v, left, childTop)
                val mlp = v.layoutParams as MarginLayoutParams
                left += v.width + mlp.marginStart + mlp.marginEnd
                height = max(height, childTop + v.height + mlp.topMargin + mlp.bottomMargin)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1000, padding 20 on each side and 2 columns give 480 per cell; a child
        // with 10 px margins on each side is measured exactly 460 wide.
        val childWidth = ((widthSize - paddingStart - paddingEnd) / columnCount.toFloat()).roundToInt()
        //it will be height finally，calculate the height by myself
        var measureHeight = paddingTop
        //child top
        var childTop = paddingTop
        var visibleChildCount = 0
        childCount.let { size ->
            for (i in 0 until size) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) {
                    continue
                }
                if (visibleChildCount++ % columnCount == 0) {
                    childTop = measureHeight
                }
                val mlp = child.layoutParams as MarginLayoutParams
                child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth - mlp.marginStart - mlp.marginEnd, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(
                        heightMeasureSpec,
                        childTop + mlp.topMargin + mlp.bottomMargin + paddingBottom,
                        mlp.height
                    )
                )
                measureHeight =
                    max(measureHeight, childTop + child.measuredHeight + mlp.topMargin + mlp.bottomMargin)
            }
            // The width is always the spec size, whatever its mode; the height is the bottom of
            // the lowest row plus bottom padding.
            setMeasuredDimension(widthSize, measureHeight + paddingBottom)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * This is not a scrolling container, so children show their pressed state at once.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }
}
