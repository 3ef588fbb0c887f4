/*
 * Draws a pill-shaped progress bar with four layers in order: a rounded background track, a
 * rounded fill whose width is the progress percentage of the padded width, a square icon that
 * follows the fill's right end, and a white percentage label near the left. onSizeChanged sizes
 * the icon before drawing. setProgress updates the value and the label, then redraws.
 */
package com.jalrara.lifecircle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.jalrara.lifecircle.R

import androidx.appcompat.content.res.AppCompatResources
import com.jalrara.baselibs.utils.DensityUtils

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 生活圈团购进度
 */
class LifeCircleGroupBuyingProgressView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val icon = AppCompatResources.getDrawable(context, R.drawable.ic_life_circle_group_buying_progress)!!

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressColor = 0xFFFF462D.toInt()
    private val backgroundColor = 0xFFFFEDED.toInt()
    private val textBounds = Rect()
    private val progressRect = RectF()

    private var progress = 80
    /**
     * Label characters kept in step with progress; setProgress rebuilds them whenever the value
     * changes.
     */
    private var text = "热抢80%".toCharArray()

    init {
        paint.textSize = DensityUtils.dp2px(this, 10f)
    }

    private fun drawLabel(canvas: Canvas) {
        paint.getTextBounds(text, 0, text.size, textBounds)
        // 高度居中
        val textY = (height - paddingTop - paddingBottom - textBounds.height()) / 2f - textBounds.top + paddingTop
        canvas.save()
        canvas.translate(paddingStart.toFloat() + DensityUtils.dp2px(this, 5f), textY)
        paint.color = Color.WHITE
        canvas.drawText(text, 0, text.size, 0f, 0f, paint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        // padding 内的宽度和高度
        val activeWidth = width - paddingEnd - paddingStart.toFloat()
        val activeHeight = height - paddingTop - paddingBottom.toFloat()
        // 内容区域
        progressRect.set(paddingStart.toFloat(), paddingTop.toFloat(),
                width - paddingEnd.toFloat(), height - paddingBottom.toFloat())
        val crossRadius = activeHeight / 2f
        // 画背景
        paint.color = backgroundColor
        canvas.drawRoundRect(progressRect, crossRadius, crossRadius, paint)
        // 画进度
        val progressWidth = (activeWidth * progress / 100f).roundToInt()
        progressRect.set(paddingStart.toFloat(), paddingTop.toFloat(),
                paddingStart + progressWidth.toFloat(), height - paddingBottom.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(progressRect, crossRadius, crossRadius, paint)
        // 画右边小图标
        val iconOffsetX = min(
                paddingStart + progressWidth.toFloat() - activeHeight, // 跟着进度动
                width - paddingEnd - activeHeight // 防止进度到最大时超出边界
        )
        // iconOffsetX puts the icon's left edge activeHeight before the fill end, capped at the
        // right padding edge; y stays 0, so the icon spans the full view height.
        canvas.save()
        canvas.translate(iconOffsetX, 0f)
        icon.draw(canvas)
        canvas.restore()
        // 画label
        drawLabel(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds start at 0,0 so onDraw positions the icon only by translating the canvas.
        icon.setBounds(0, 0, h, h) // 正方形
    }

    fun setProgress(progress: Int) {
        // Equal values skip rebuilding the label and the invalidate.
        if (this.progress != progress) {
            this.progress = progress
            text = "热抢$progress%".toCharArray()
            invalidate()
        }
    }
}
