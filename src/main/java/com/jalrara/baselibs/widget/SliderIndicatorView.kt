/*
 * Draws a rounded track and a rounded slider whose left edge moves with a progress value starting
 * at 0. Progress comes either from a RecyclerView scroll listener or from a ViewPager page
 * listener. Each setProgress call invalidates the view, so onDraw repaints the slider in its new
 * place. Both sizes come from styled attributes read once at construction.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalrara.baselibs.utils.MathUtils.clamp
import com.jalrara.baselibs.utils.MathUtils.max
import com.jalrara.baselibs.R

/**
 * 横向滚动指示器：在轨道上绘制一个随滚动进度移动的滑块
 */
class SliderIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#20C881")
    }

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#EAECFF")
    }

    private var progress: Float = 0f
    private val cornerRadius = 15f

    var sliderWidth: Float = 10F
    var viewWidth: Float = 50F

    /**
     * Dimensions are read in pixels, and missing attributes fall back to 10 and 50.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SliderIndicatorView)
        sliderWidth = array.getDimension(R.styleable.SliderIndicatorView_sliderWidth, 10F)
        viewWidth = array.getDimension(R.styleable.SliderIndicatorView_viewWidth, 50F)
        array.recycle()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Progress is the offset over the scrollable distance: a range of 1000, a width of
                // 400 and an offset of 300 give 300 / 600 = 0.5.
                val scrollRange = recyclerView.computeHorizontalScrollRange() - recyclerView.width
                val prog = recyclerView.computeHorizontalScrollOffset().toFloat().div(scrollRange)
                setProgress(clamp(prog, 0f, 1f))
            }
        })
    }

    fun <T> attachToViewPager(viewPager: T) where T : ViewPager {
        viewPager.addOnPageChangeListener(PageChangeListener(viewPager, this))
    }

    class PageChangeListener(
        private val pager: ViewPager,
        private val view: SliderIndicatorView
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Page progress is position plus offset over the last index. For example, 5 pages,
            // position 2 and offset 0.5 give 2.5 / 4 = 0.625. max keeps the divisor at least 1
            // when there is a single page or no adapter.
            val totalCount = max((pager.adapter?.count ?: 1) - 1, 1)
            var prog = position.plus(positionOffset).div(totalCount)
            view.setProgress(prog)
        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    fun setProgress(prog: Float) {
        this.progress = prog
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track spans viewWidth, not the measured width.
        canvas.drawRoundRect(
            0f,
            0f,
            viewWidth,
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        // The slider travels across the width minus its own width, so progress 1 puts its right
        // edge at the view's edge. A width of 50, a slider of 10 and progress 0.5 place it from 20
        // to 30.
        val progressStart = (width - sliderWidth) * progress
        canvas.drawRoundRect(
            progressStart,
            0f,
            progressStart + sliderWidth,
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            progressPaint
        )
    }
}
