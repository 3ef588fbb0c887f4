/*
 * Wraps a WindowInsetsCompat with the View it was dispatched to, so that IME insets can be
 * supplied by the app when the system does not report them. setInsetsListener installs a
 * ViewCompat listener that passes each dispatch to the caller's listener as a delegate and unwraps
 * the delegate it returns. On older targets or platforms it then stores the returned IME insets as
 * a tag on that view. A descendant's delegate later answers IME queries by walking up its
 * ancestors for that tag, and Builder rebuilds a delegate bound to the same view.
 */
package com.jalrara.baselibs.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewParent
import androidx.core.graphics.Insets
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalrara.baselibs.R
import kotlin.jvm.JvmStatic

class WindowInsetsDelegate(val impl: WindowInsetsCompat, val view: View) {
    companion object {

        /**
         * targetSdk 与系统版本均 >= 30 时，输入法 Insets 由系统提供
         */
        private fun isSystemImeHandled(context: Context): Boolean {
            // True only when both the app's targetSdkVersion and the running platform are 30 or
            // higher; either one below 30 switches getInsets to the bit-by-bit tag lookup.
            return context.applicationInfo.targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30
        }

        @JvmStatic
        fun of(view: View, windowInsets: WindowInsetsCompat): WindowInsetsDelegate {
            return WindowInsetsDelegate(windowInsets, view)
        }

        @JvmStatic
        fun getWindowInsets(delegate: WindowInsetsDelegate): WindowInsetsCompat {
            return delegate.impl
        }

        /**
         * 输入法 Insets 不由系统提供时，将其保存到 View 的 tag 中
         */
        private fun saveImeInsets(windowInsets: WindowInsetsCompat, view: View) {
            if (isSystemImeHandled(view.context)) {
                return
            }
            // 只需要在TYPE_IME给值即可
            view.setTag(R.id.windowInsetsIme, windowInsets.getInsets(WindowInsetsCompat.Type.ime()))
        }

        fun setInsetsListener(v: View, listener: OnApplyWindowInsetsListener?) {
            if (listener == null) {
                ViewCompat.setOnApplyWindowInsetsListener(v, null)
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(v) { view, windowInsets ->
                    wrapInsetsListener(listener, view, windowInsets)
                }
            }
        }

        private fun wrapInsetsListener(listener: OnApplyWindowInsetsListener, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val windowInsetsDelegate = of(v, insets)
            // The tag is written after the caller's listener runs, so it records whatever IME
            // insets that listener returned, including any it replaced through Builder.
            val result = getWindowInsets(listener.onApplyWindowInsets(v, windowInsetsDelegate))
            saveImeInsets(result, v)
            return result
        }

    }

    /**
     * Only a visible-IME query (type exactly ime() and ignoreVisibility false) gets a tag id;
     * combined masks are split into single bits before they reach here.
     */
    private fun getImeTagId(type: Int, ignoreVisibility: Boolean): Int? {
        return if (type != WindowInsetsCompat.Type.ime() || ignoreVisibility) {
            null
        } else {
            R.id.windowInsetsIme
        }
    }

    /**
     * Starts at the parent rather than this view, so a view's own tag never answers its own query;
     * the first ancestor holding an Insets under tagId wins, and reaching the root gives null.
     */
    private fun findTaggedInsets(tagId: Int): Insets? {
        var tmp: ViewParent? = view.parent
        while (tmp is View) {
            val taggedInsets = tmp.getTag(tagId).let { if (it is Insets) it else null }
            if (taggedInsets != null) return taggedInsets
            tmp = tmp.parent
        }
        return null
    }

    private fun getImplInsets(
        type: Int,
        ignoreVisibility: Boolean
    ): Insets {
        return if (ignoreVisibility) {
            impl.getInsetsIgnoringVisibility(type)
        } else {
            impl.getInsets(type)
        }
    }

    private fun getInsetsForType(
        type: Int,
        ignoreVisibility: Boolean
    ): Insets {
        val imeTagId = getImeTagId(type, ignoreVisibility)
        if (imeTagId != null) {
            val result = findTaggedInsets(imeTagId)
            if (result != null) {
                return result
            }
        }
        return getImplInsets(type, ignoreVisibility)
    }

    /**
     * On system-handled IME setups the mask goes straight to the wrapped insets; otherwise it is
     * resolved bit by bit so the IME bit can come from an ancestor tag.
     */
    fun getInsets(@WindowInsetsCompat.Type.InsetsType typeMask: Int): Insets {
        if (isSystemImeHandled(view.context)) {
            return impl.getInsets(typeMask)
        }
        return getInsetsForTypes(typeMask, false)
    }

    private fun getInsetsForTypes(
        types: Int,
        ignoreVisibility: Boolean
    ): Insets {
        // Walks single bits 1, 2, 4 up to 256 and merges the matching types with Insets.max, which
        // keeps the largest value per edge; types 5 checks bits 1 and 4 only, and types 0 returns
        // Insets.NONE.
        var result = Insets.NONE
        var current = 1
        while (current <= 256) {
            if (types and current != 0) {
                result =
                    Insets.max(
                        result,
                        getInsetsForType(current, ignoreVisibility)
                    )
            }
            current = current shl 1
        }
        return result
    }

    /**
     * Equality and hashCode use only the wrapped insets, so two delegates bound to different views
     * compare equal when their insets match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsDelegate) return false
        return ObjectsCompat.equals(impl, other.impl)
    }

    override fun hashCode(): Int {
        return impl.hashCode()
    }

    /**
     * Starts from a copy-builder of the delegate's insets and keeps its view, so build() yields a
     * delegate that still resolves IME tags from the same ancestors.
     */
    class Builder(windowInsetsDelegate: WindowInsetsDelegate) {
        private val builder: WindowInsetsCompat.Builder
        private val view: View

        init {
            builder =
                WindowInsetsCompat.Builder(
                    getWindowInsets(windowInsetsDelegate)
                )
            this.view = windowInsetsDelegate.view
        }

        fun setInsets(
            @WindowInsetsCompat.Type.InsetsType type: Int,
            insets: Insets
        ): Builder {
            builder.setInsets(type, insets)
            return this
        }

        fun build(): WindowInsetsDelegate {
            return of(view, builder.build())
        }
    }
}
