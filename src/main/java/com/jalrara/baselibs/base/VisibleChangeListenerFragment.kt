/*
 * Computes one visible flag for a fragment, true only when it is resumed, not hidden, has a true
 * user-visible hint and all its parent fragments are visible. Lifecycle and hint callbacks call
 * updateVisibility, which feeds setVisible. setVisible acts only on a real change: it notifies
 * listeners, runs queued tasks when becoming visible, then tells child fragments implementing
 * IPareVisibilityObserver. Those children re-check their parent chain, so a change spreads down
 * level by level.
 */
package com.jalrara.baselibs.base

import androidx.fragment.app.Fragment
import java.util.UUID

open class VisibleChangeListenerFragment : Fragment(), IPareVisibilityObserver {

    interface OnVisibleChangeListener {
        fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean)
    }

    /**
     * Cleared in onDestroy, so listeners need no removal after that.
     */
    private val visibilityListeners = mutableListOf<OnVisibleChangeListener>()

    // ✅ 当前自己是否是可见状态
    var visible = false
        private set

    // ✅ 父级是否可见
    private var parentsVisible = false

    fun addOnVisibleChangeListener(listener: OnVisibleChangeListener) {
        visibilityListeners.add(listener)
    }

    fun removeOnVisibleChangeListener(listener: OnVisibleChangeListener) {
        visibilityListeners.remove(listener)
    }

    override fun onVisibilityChanged(parentVisible: Boolean) {
        // A hidden parent is enough to hide this fragment; a visible parent still requires walking
        // the chain, since a higher ancestor may be invisible.
        if (!parentVisible) {
            parentsVisible = false
            updateVisibility()
        } else {
            parentsVisible = isParentVisible()
            updateVisibility()
        }
    }

    /**
     * ✅ 在下一次“可见”时执行
     */
    private val pendingVisibleTasks = mutableMapOf<String, () -> Unit>()

    /**
     * ✅ 添加一个任务：当 Fragment 变为可见时执行一次
     * @param taskKey 任务唯一标识（建议用于防重复）
     * @param callback 要执行的任务
     */
    fun doOnNextVisible(taskKey: String = UUID.randomUUID().toString(), callback: () -> Unit) {
       // Always queues, even while visible; the task runs on the next change from invisible to
       // visible.
       pendingVisibleTasks[taskKey] = callback
    }

    /**
     * ✅ 如果当前已经是可见状态，立即执行；否则加入等待队列
     * @param taskKey 任务唯一标识（建议用于防重复）
     * @param callback 要执行的任务
     */
    fun doOnVisible(taskKey: String = UUID.randomUUID().toString(), callback: () -> Unit) {
        if (visible) {
            callback()
        } else {
            pendingVisibleTasks[taskKey] = callback
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Reads the ancestors' current flags; if an ancestor becomes visible later, its dispatch
        // re-runs this check through onVisibilityChanged.
        parentsVisible = isParentVisible() // ✅ Resume 时校验父级
        updateVisibility()
    }

    override fun onPause() {
        // Forces invisible before pausing, without checking the other conditions.
        setVisible(false)
        super.onPause()
    }

    override fun onDestroy() {
        visibilityListeners.clear()
        super.onDestroy()
    }

    fun updateVisibility() {
        // Example: resumed, not hidden and hint true, but a hidden ancestor makes parentsVisible
        // false, so this gives false.
        val shouldVisible = isResumed && !isHidden && userVisibleHint && parentsVisible
        setVisible(shouldVisible)
    }

    /**
     * ✅ 通知所有子 Fragment
     */
    fun dispatchVisibilityToChildren(visibleNow: Boolean) {

        // Reaches childFragmentManager only while added and not detached.
        if (!isDetached && isAdded) {
            // Only direct children are told; deeper levels are reached when each child's own
            // setVisible dispatches in turn.
            childFragmentManager.fragments.forEach { child ->
                if (child is IPareVisibilityObserver) {
                    child.onVisibilityChanged(visibleNow)
                }
            }
        }
    }

    /**
     * ✅ 检查是否有任何一层父 Fragment 不可见
     */
    fun isParentVisible(): Boolean {
        var parent: Fragment? = parentFragment
        while (parent != null) {
            // For a parent of this type, its computed flag is used; for any other Fragment, its
            // own hidden, resumed and hint flags are used.
            val invalid = if (parent is VisibleChangeListenerFragment) {
                !parent.visible
            } else {
                parent.isHidden || !parent.isResumed || !parent.userVisibleHint
            }
            if (invalid) return false // ❌ 父链路不可见
            parent = parent.parentFragment
        }
        return true
    }

    /**
     * ✅ 设置可见状态并通知子 Fragment
     * 只在状态变化时触发
     */
    fun setVisible(newVisible: Boolean) {
        if (visible == newVisible) return

        visible = newVisible
        visibilityListeners.forEach { it.onVisibleChanged(this, newVisible) }

        // ✅ 当状态变为可见时，执行待处理任务
        if (visible) {
            // Copied and cleared before running, so a task that queues with doOnNextVisible waits
            // for the next transition instead of running now.
            val tasks = pendingVisibleTasks.values.toList()
            pendingVisibleTasks.clear()
            tasks.forEach { it.invoke() }
        }
        // Children are told after this fragment's listeners and tasks have run.
        dispatchVisibilityToChildren(newVisible)
    }
}
