/*
 * A NestedScrollView that hosts an inner scrollable area, set by inner_scroll_view_id, and
 * coordinates scrolling with it. onMeasure sizes that area to this view's height minus minHeight.
 * findScrollableChild finds the real vertical scroller inside it. A DOWN above that scroller stops
 * its fling; flings go to it while it can still scroll down; with prioritizeUpwardScroll, this
 * view scrolls itself first on positive-dy nested scrolls. mInnerScrollView is filled only by the
 * innerScrollView getter, which onMeasure calls, so the other paths see null until then. Scroll
 * changes are sent to a list of listeners.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.getTopOffsetTo
import java.lang.reflect.Field
import kotlin.math.abs
import kotlin.math.min

@Suppress("unused")
class NestedScrollViewX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
) : NestedScrollView(context, attrs) {

    /**
     * When true, onNestedPreScroll scrolls this view first for positive dy, and
     * onInterceptTouchEvent feeds moves above the inner scroller to onTouchEvent.
     */
    private var prioritizeUpwardScroll = false
    /**
     * Pixels held back from the inner view's height; touches with y below this value count as
     * outside the inner scroller.
     */
    private var minHeight = 0

    //是否截断嵌套的滑动行为
    private var dispatchFling = true

    // 可内部滑动控件的id
    private var innerScrollViewId = 0
    /**
     * True only when other_rv_id is set in the layout.
     */
    private var hasOtherRecyclerView = false

    // 其他需要处理点击空白处停止滑动的recyclerView
    private var otherRecyclerViewId = 0
    val innerScrollView: View?
        get() {
            // The lookup runs again on each access until findViewById returns a view, then that
            // view is cached.
            if (mInnerScrollView == null) {
                mInnerScrollView = findViewById(innerScrollViewId)
            }
            return mInnerScrollView
        }
    private var mInnerScrollView: View? = null
    private val scrollListeners: MutableList<OnScrollChangeListener> = ArrayList()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollViewX)
        prioritizeUpwardScroll = a.getBoolean(R.styleable.NestedScrollViewX_shouldPrioritizeUpwardScroll, false)
        minHeight = a.getDimensionPixelSize(R.styleable.NestedScrollViewX_android_minHeight, minHeight)
        dispatchFling = a.getBoolean(R.styleable.NestedScrollViewX_dispatch_fling, dispatchFling)
        val id = R.styleable.NestedScrollViewX_inner_scroll_view_id
        if (a.hasValue(id)) {
            innerScrollViewId = a.getResourceId(id, innerScrollViewId)
        }
        val otherId = R.styleable.NestedScrollViewX_other_rv_id
        hasOtherRecyclerView = a.hasValue(otherId)
        if (hasOtherRecyclerView) {
            otherRecyclerViewId = a.getResourceId(otherId, otherRecyclerViewId)
        }
        a.recycle()
    }

    @Suppress("LocalVariableName")
    private fun findScrollableChild(child: View): View? {
        if (child is NestedScrollView) {
            return child
        } else if (child is RecyclerView) {
            val layoutManager = child.getLayoutManager()
            return if (layoutManager is LinearLayoutManager) {
                if (layoutManager.orientation == 0) null else child
            } else child
        } else if (child is ViewPager2) {
            val viewPager = child
            if (viewPager.getChildCount() < 1) return null
            // ViewPager2's first child is taken as its RecyclerView. Only attached items are
            // checked against currentItem; if none matches, the search ends with null.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            val itemCount = recyclerView.childCount
            for (i in 0 until itemCount) {
                val itemView = recyclerView.getChildAt(i)
                if (recyclerView.getChildAdapterPosition(itemView) == viewPager.currentItem) {
                    return findScrollableChild(itemView)
                }
            }
        } else if (child is ViewPager) {
            // Picks the page whose left edge is nearest scrollX. Example: scrollX 1080 with pages
            // at 0, 1080 and 2160 picks the one at 1080.
            var targetChildView: View? = null
            var distance = Int.MAX_VALUE
            val itemCount = child.childCount
            for (i in 0 until itemCount) {
                val itemView = child.getChildAt(i)
                val itemDistance = itemView.left - child.getScrollX()
                val absItemDistance = abs(itemDistance)
                if (absItemDistance < distance) {
                    distance = absItemDistance
                    targetChildView = itemView
                }
            }
            return if (targetChildView != null) {
                findScrollableChild(targetChildView)
            } else null
        } else if (child is ViewGroup) { //自动适配父布局
            val childCount = child.childCount
            for (i in 0 until childCount) {
                val itemChild = child.getChildAt(i)
                val result = findScrollableChild(itemChild)
                if (result != null) return result
            }
        }
        return null
    }

    // NestedScrollView's private scroller, read by reflection
    private val scrollerField: Field by lazy { findScrollerField() }
    private fun findScrollerField():Field{
        try {
            val field = NestedScrollView::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            return field
        } catch (th: Throwable) { throw th }
    }

    //停止滑动的方法
    private fun stopInnerScroll() {
        // Callers must have set mInnerScrollView first. A RecyclerView is stopped only while
        // settling with children; a NestedScrollView also has its private OverScroller aborted so
        // a running fling halts.
        val innerScrollView = mInnerScrollView!!
        val scrollableChild = findScrollableChild(innerScrollView)
        if (scrollableChild != null) {
            if (scrollableChild is RecyclerView) {
                if (scrollableChild.getChildCount() > 0 && scrollableChild.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    try {
                        scrollableChild.stopScroll()
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
            } else if (scrollableChild is NestedScrollView) {
                try {
                    scrollableChild.stopNestedScroll()
                    val overScroller = scrollerField.get(scrollableChild) as OverScroller
                    overScroller.abortAnimation()
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val innerScrollView = mInnerScrollView
        // Runs only on DOWN. The touch's content Y is ev.y plus scrollY; it stops the inner fling
        // when above childDistance or inside the minHeight band. Example: inner top 300, offset
        // 50, scrollY 100, touch y 200 gives 300 < 350, so it stops.
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_DOWN && innerScrollView != null) {
            val scrollableChild = findScrollableChild(innerScrollView)
            if (scrollableChild != null) {
                val childDistance = innerScrollView.top + scrollableChild.getTopOffsetTo(innerScrollView)
                if (ev.y < minHeight || ev.y + scrollY < childDistance) {
                    stopInnerScroll()
                }
            }
            if (hasOtherRecyclerView) {
                val otherRecyclerView = findViewById<RecyclerView>(otherRecyclerViewId)
                // Stops the other RecyclerView's settling wherever the touch lands.
                if (otherRecyclerView != null && otherRecyclerView.childCount > 0 && otherRecyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    try {
                        otherRecyclerView.stopScroll()
                    } catch (th: Throwable) { th.printStackTrace() }
                }
            }
            // Ends this view's non-touch nested scroll, so a fling in progress stops passing
            // nested scroll events on a new touch.
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun fling(velocityY: Int) {
        // With dispatchFling off, or when no inner scroller can still scroll down, this view
        // flings itself.
        if (!dispatchFling) {
            super.fling(velocityY)
            return
        }
        val child = mInnerScrollView
        if (child is ViewGroup) {
            val innerScrollView = findScrollableChild(child);
            if (innerScrollView != null) {
                if (innerScrollView.canScrollVertically(1)) {
                    if (innerScrollView is RecyclerView) {
                        innerScrollView.fling(
                            0,
                            velocityY
                        )
                    } else if (innerScrollView is NestedScrollView) {
                        innerScrollView.fling(velocityY)
                    } else super.fling(velocityY)
                } else super.fling(velocityY)
            } else super.fling(velocityY)
        } else super.fling(velocityY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onInterceptTouchEvent(ev)
        val innerScrollView = mInnerScrollView
        // When super declines a MOVE above the inner scroller, the event still goes to
        // onTouchEvent, so this view tracks it without taking the gesture from its children.
        if (!result && ev.actionMasked == MotionEvent.ACTION_MOVE && innerScrollView != null) {
            if (prioritizeUpwardScroll) {
                val scrollableChild = findScrollableChild(innerScrollView)
                if (scrollableChild != null) {
                    val childDistance = innerScrollView.top + scrollableChild.getTopOffsetTo(innerScrollView)
                    if (ev.y < minHeight || ev.y + scrollY < childDistance) {
                        onTouchEvent(ev)
                    }
                }
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Skipped in edit mode. Example: spec size 2000 and minHeight 200 give an inner height of
        // 1800.
        if (!isInEditMode) {
            val viewHeightSize = MeasureSpec.getSize(heightMeasureSpec)
            val viewHeight = viewHeightSize - minHeight
            if (innerScrollViewId != 0) {
                val innerScrollView = innerScrollView
                if (innerScrollView != null) {
                    val params = innerScrollView.layoutParams
                    // Layout params are reassigned only when the height differs, because assigning
                    // them requests a new layout.
                    if (params.height != viewHeight) {
                        val layoutParams: ViewGroup.LayoutParams =
                            innerScrollView.layoutParams as? ViewGroup.LayoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        params.height = viewHeight
                        innerScrollView.layoutParams = layoutParams
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // The part of dy still left after super.
        val up = dy - consumed[1]
        if (prioritizeUpwardScroll && up > 0 && childCount > 0) {
            val child = getChildAt(0)
            val params = child.layoutParams as MarginLayoutParams
            // How far this view can scroll: the child's height plus margins minus its own height.
            // Example: 2500 against 2000 gives 500; at scrollY 450 with 100 left, it scrolls 50
            // and the inner view gets the other 50.
            val overflow = (child.height + params.topMargin + params.bottomMargin - height).coerceAtLeast(0)
            if (scrollY < overflow) {
                val rest = min(up,overflow - scrollY)
                scrollBy(0, rest)
                consumed[1] += rest
            }
        }
    }

    fun addOnScrollChangeListener(l: OnScrollChangeListener) {
        scrollListeners.add(l)
    }

    fun removeOnScrollChangeListener(l: OnScrollChangeListener) {
        scrollListeners.remove(l)
    }

    override fun onScrollChanged(left: Int, top: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(left, top, oldl, oldt)
        // Listeners are called in the order they were added, after super has handled the change.
        val iterator: Iterator<OnScrollChangeListener> = scrollListeners.iterator()
        while (iterator.hasNext()) {
            val l = iterator.next()
            l.onScrollChange(this, left, top, oldl, oldt)
        }
    }

    interface OnScrollChangeListener {
        fun onScrollChange(
            v: NestedScrollView?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        )
    }
}
