/*
 * A RecyclerView that never intercepts touches and sends its own touch events only to a
 * GestureDetector, so dragging doesn't scroll it and a single tap calls performClick. Its
 * background is set from layout attributes when constructed.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundFactory

class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        BackgroundFactory.setViewBackground(context, attrs, this)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            performClick()
            return true
        }

        // Claiming DOWN lets the detector receive the rest of the gesture and recognize a tap.
        override fun onDown(e: MotionEvent): Boolean = true
    })

    override fun onTouchEvent(e: MotionEvent): Boolean = gestureDetector.onTouchEvent(e)

    /**
     * Never intercepts, so item views get their own touches.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

}
