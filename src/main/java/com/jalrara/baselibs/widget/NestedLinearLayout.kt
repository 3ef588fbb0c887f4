/*
 * A LinearLayout that joins vertical nested scrolling both as a child and as a parent, but never
 * scrolls its own content. Drags it receives become nested pre-scroll and scroll dispatches, so an
 * ancestor can move instead. Nested scroll events from descendants are passed upward unchanged
 * through the child helper. onTouchEvent runs the lifecycle: DOWN starts a nested scroll, a move
 * past touch slop starts a drag, and UP or CANCEL may fling and then end the drag. lastMotionY,
 * activePointerId and isBeingDragged carry state from one touch event to the next.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper

class NestedLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), NestedScrollingChild, NestedScrollingParent {

    companion object {
        /**
         * Set after UP or CANCEL; findPointerIndex gives -1 for it, so MOVE does nothing until the
         * next DOWN picks a pointer.
         */
        private const val INVALID_POINTER = -1
    }

    /**
     * Last Y of the active pointer in pixels, shifted by any window offset the ancestor reports,
     * so the next delta measures finger travel rather than this view's own movement.
     */
    private var lastMotionY = 0
    private var activePointerId = 0
    private var velocityTracker: VelocityTracker? = null
    private var isBeingDragged = false
    /**
     * childHelper does all upward dispatching; parentHelper only records the axes accepted from a
     * descendant.
     */
    private val childHelper: NestedScrollingChildHelper
    private val parentHelper: NestedScrollingParentHelper

    init {
        setWillNotDraw(false)
        // The helpers are built before isNestedScrollingEnabled is set, because that setter writes
        // into childHelper.
        childHelper = NestedScrollingChildHelper(this)
        parentHelper = NestedScrollingParentHelper(this)
        // The child helper only dispatches nested scroll events when enabled
        isNestedScrollingEnabled = true
    }

    /**
     * scrollConsumed receives the ancestor's consumed dx/dy from a pre-scroll; scrollOffset
     * receives how far this view moved in the window. Index 1 is Y in both.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    /**
     * These three are assigned in the last init block; they are read only during touch handling,
     * after construction has finished.
     */
    private val touchSlop: Float
    private val maxFlingVelocity: Float
    private val minFlingVelocity: Float
    /**
     * Recycles the tracker and stops the nested scroll only after any fling has been dispatched,
     * so the ancestor sees the fling before the stop.
     */
    private fun endDrag() {
        isBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll()
    }

    /**
     * Pre-fling first gives the parent a chance to take the whole fling; only if it declines is
     * the fling passed on as unconsumed, since this view scrolls nothing itself.
     */
    private fun flingWithVelocity(velocity: Int) {
        // Only the Y axis is flung; X is always passed as 0.
        val vo = velocity.toFloat()
        val consume = dispatchNestedPreFling(0f, vo)
        if (consume) return
        dispatchNestedFling(0f, vo, false)
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun onSecondaryPointerUp(ev: MotionEvent) {
        // Pulls the lifting pointer's index out of the action bits.
        val pointerIndex = (ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionY = ev.getY(newPointerIndex).toInt()
            activePointerId = ev.getPointerId(newPointerIndex)
            if (velocityTracker != null) {
                velocityTracker!!.clear()
            }
        }
    }

    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        // Forwarding methods: this view consumes nothing itself, so a descendant's fling and
        // scroll values pass unchanged to this view's own ancestor.
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // The descendant's consumed array is handed upward, so whatever the ancestor consumes is
        // reported straight back to the descendant.
        dispatchNestedPreScroll(dx, dy, consumed, null)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int
    ) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes)
        // Starts a nested scroll as a child, vertical only whatever axes were accepted, so the
        // forwarded dispatches have an ancestor to reach.
        startNestedScroll(SCROLL_AXIS_VERTICAL)
    }

    override fun onStopNestedScroll(target: View) {
        parentHelper.onStopNestedScroll(target)
        // Ends this view's own nested scroll as a child, matching the one begun in
        // onNestedScrollAccepted.
        stopNestedScroll()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Works on a copy, so offsetLocation changes never reach the caller's event; the copy is
        // recycled at the end.
        val event = MotionEvent.obtain(ev)
        ensureVelocityTracker()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker?.addMovement(ev)
                lastMotionY = event.y.toInt()
                activePointerId = event.getPointerId(0)
                // Started at DOWN so the ancestor is already found before the first MOVE
                // dispatches.
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                if (activePointerIndex != -1) {
                    val y = event.getY(activePointerIndex).toInt()
                    // Positive when the finger moves up. Example: lastMotionY 500 and y 480 give
                    // 20. If the ancestor's pre-scroll consumes 15, 5 remains.
                    var deltaY = lastMotionY - y
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                        deltaY -= scrollConsumed[1]
                        event.offsetLocation(0f, scrollOffset[1].toFloat())
                    }
                    // Slop is tested on raw finger travel, not the post-pre-scroll delta. On
                    // crossing it, the slop is taken off the delta: raw 20 with slop 8 and nothing
                    // consumed leaves 12, so the first step doesn't jump.
                    if (!isBeingDragged && Math.abs(lastMotionY - y) > touchSlop) {
                        val parent = parent
                        // Once dragging, ancestors may no longer intercept the gesture.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isBeingDragged = true
                        deltaY = if (deltaY > 0) {
                            deltaY - touchSlop.toInt()
                        } else {
                            deltaY + touchSlop.toInt()
                        }
                    }
                    if (isBeingDragged) {
                        // Scroll to follow the motion event
                        velocityTracker?.addMovement(ev)
                        // Subtracts the window offset last written into scrollOffset.
                        lastMotionY = y - scrollOffset[1]
                        // The whole delta is reported as unconsumed dy for the ancestor. If the
                        // ancestor moves this view, lastMotionY shifts by the same offset.
                        if (dispatchNestedScroll(0, 0, 0, deltaY, scrollOffset)) {
                            lastMotionY -= scrollOffset[1]
                            event.offsetLocation(0f, scrollOffset[1].toFloat())
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isBeingDragged) {
                    val initialVelocity: Int
                    if (velocityTracker != null) {
                        // Velocity in pixels per second (1000 ms units), capped at
                        // maxFlingVelocity.
                        velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity)
                        initialVelocity =
                            velocityTracker!!.getYVelocity(activePointerId).toInt()
                    } else {
                        initialVelocity = 0
                    }
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        // Negated to match deltaY's sign: a finger moving up has negative velocity
                        // and is flung as positive.
                        flingWithVelocity(-initialVelocity)
                    }
                }
                activePointerId = INVALID_POINTER
                endDrag()
            }
            // The newly pressed finger becomes the active pointer, and motion continues from its
            // Y.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.actionIndex
                val y = event.getY(index)
                lastMotionY = y.toInt()
                activePointerId = event.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(event)
                // Reads Y of the active pointer as it stands after any handoff.
                val y = event.getY(event.findPointerIndex(activePointerId))
                lastMotionY = y.toInt()
            }
            // CANCEL is handled like UP, including a possible fling.
            MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged) {
                    val initialVelocity: Int
                    if (velocityTracker != null) {
                        velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity)
                        initialVelocity =
                            velocityTracker!!.getYVelocity(activePointerId).toInt()
                    } else {
                        initialVelocity = 0
                    }
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        flingWithVelocity(-initialVelocity)
                    }
                }
                activePointerId = INVALID_POINTER
                endDrag()
            }
        }
        event.recycle()
        // Always true, so this view keeps receiving the whole gesture after DOWN.
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            // The tracker is dropped when a descendant blocks interception; ensureVelocityTracker
            // builds a new one on the next touch event.
            recycleVelocityTracker()
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun dispatchNestedFling(
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts any nested scroll whose axes include vertical.
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    init {
        // The init blocks run in declaration order, so this block runs after every property above.
        // The values are density-scaled and come from ViewConfiguration.
        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop.toFloat()
        maxFlingVelocity = ViewConfiguration.get(this.context).scaledMaximumFlingVelocity.toFloat()
        minFlingVelocity = ViewConfiguration.get(this.context).scaledMinimumFlingVelocity.toFloat()
    }
}
