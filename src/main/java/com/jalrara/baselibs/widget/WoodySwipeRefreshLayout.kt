/*
 * A SwipeRefreshLayout whose pull gesture can be switched off: while it is off, the layout neither
 * intercepts nor consumes touches.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WoodySwipeRefreshLayout constructor(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * When false, both touch methods return false without reaching SwipeRefreshLayout.
     */
    var enabledPullRefresh = true


    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (!enabledPullRefresh) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enabledPullRefresh) {
            return false
        }
        return super.onTouchEvent(event)
    }
}
