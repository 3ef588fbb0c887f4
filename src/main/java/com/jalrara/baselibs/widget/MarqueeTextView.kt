/*
 * Draws one line of text and scrolls it sideways without end. A runnable posts itself every 16 ms,
 * moves the text by speed pixels each time, and wraps it to the opposite edge once it has fully
 * left the view.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalrara.baselibs.R

class MarqueeTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private var text = "这是一个跑马灯效果的文字"

	private var speed = 5f
	private var offset = 0f
	/**
	 * 0 scrolls leftward; any other value scrolls rightward.
	 */
	private var direction = 0
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	/**
	 * Used only in the wrap-around checks, so it has to match the current text and text size.
	 */
	private var textWidth = 0f

	init {
		paint.color = Color.BLACK
		paint.textSize = 40f

		// The width is measured in the following let, after textSize has been applied, so the
		// first wrap checks use the right width.
		context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView).apply {
			text = getString(R.styleable.MarqueeTextView_text) ?: text
			speed = getFloat(R.styleable.MarqueeTextView_speed, speed)
			direction = getInt(R.styleable.MarqueeTextView_direction, direction)
			paint.textSize = getDimension(R.styleable.MarqueeTextView_textSize, 40f)
			paint.color = getColor(R.styleable.MarqueeTextView_textColor, Color.BLACK)
			recycle()
		}.let {
			// 初始化文字宽度
			textWidth = paint.measureText(text)
			// 开启滚动
			startScrolling()
		}

	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val height = height
		val paint = paint
		val fontMetrics = paint.fontMetrics
		val fontHeight = Math.abs(fontMetrics.bottom - fontMetrics.top)
		// Centres the text vertically; for example height 100, top -37 and bottom 10 give (100 -
		// 47) / 2 + 37 = 63.5.
		val baseline = (height - fontHeight) / 2 - fontMetrics.top
		// 滚动
		canvas.drawText(text, offset, baseline, paint)
	}

	fun setText(newText: String) {
		text = newText
		textWidth = paint.measureText(newText)
		invalidate()
	}

	/**
	 * The running loop reads this on its next tick, so the change takes effect without restarting
	 * the scroll.
	 */
	fun setDirection(direction: Int) {
		this.direction = direction
	}

	fun setSpeed(speed: Float) {
		this.speed = speed
	}

	/**
	 * 开启滚动
	 */
	private fun startScrolling() {
		post(object : Runnable {
			override fun run() {
				if (direction == 0) {
					offset -= speed
					// For example, with width 300 and textWidth 100, offset drops by 5 each tick
					// and jumps back to 300 once it falls below -100.
					if (offset + textWidth < 0) {
						offset = width.toFloat()
					}
				} else {
					offset += speed
					if (offset > width) {
						offset = -textWidth
					}
				}
				invalidate()
				postDelayed(this, 16)
			}
		})
	}

	companion object

}
