/*
 * Draws a fixed row of five stars for score, choosing a full, half or empty drawable at each
 * position. The view is sized to five intrinsic star widths plus spacing and padding, without
 * regard to the parent's measure specs. onMeasure sets the drawable bounds that onDraw draws with.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.DensityUtils
import androidx.appcompat.content.res.AppCompatResources

class LifeCircleGradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var score = 0f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * The !! throws at construction if a drawable cannot be loaded.
     */
    private val fullStar: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_light)!!
    private val halfStar: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_half_light)!!
    private val emptyStar: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_nolight)!!
    private val starSpacing = DensityUtils.dpToPx(this, 2f)

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        for (i in 0 until 5) {
            // For example, score 2.5 gives stars 0 and 1 full, star 2 half (2 < 2.5 < 3), and
            // stars 3 and 4 empty. Any fraction, whether 2.1 or 2.9, shows as a half star. Scores
            // of 5 or more show all full stars, and scores of 0 or less show all empty.
            when {
                score <= i -> {
                    emptyStar.draw(canvas)
                }
                score > i && score < i+1 -> {
                    halfStar.draw(canvas)
                }
                else -> {
                    fullStar.draw(canvas)
                }
            }
            // The translations accumulate across stars, and save and restore undo them after the
            // loop.
            canvas.translate(starSpacing + fullStar.intrinsicWidth.toFloat(), 0f)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val height = fullStar.intrinsicHeight
        val width = fullStar.intrinsicWidth
        // For example, 20px stars with 4px spacing give 5*20 + 4*4 = 116 plus start and end
        // padding.
        setMeasuredDimension(width * 5 + (starSpacing * 4) + paddingStart + paddingEnd, height + paddingTop + paddingBottom)

        fullStar.setBounds(0, 0, width, height)
        halfStar.setBounds(0, 0, width, height)
        emptyStar.setBounds(0, 0, width, height)
    }
}
