/*
 * Sets the pager's height from its content on every measure pass. It asks for a new layout when
 * the page changes, so the height follows the selected page.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager as tall as its current page: an adapter that is an [AutoHeightPager] names the page
 * view to measure; otherwise the tallest child counts.
 */
class AutoHeightViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = requestLayout()
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Falls back to every child when the adapter is not an AutoHeightPager or gives no view
        // for the current item.
        val pages = (adapter as? AutoHeightPager)?.getPageView(currentItem)?.let { listOf(it) }
            ?: (0 until childCount).map { getChildAt(it) }
        val childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        val height = pages.maxOfOrNull {
            // An exact width and an unbounded height give each page its natural height. With no
            // children the pager is 0 tall, and the incoming height spec is not used.
            it.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            it.measuredHeight
        } ?: 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
