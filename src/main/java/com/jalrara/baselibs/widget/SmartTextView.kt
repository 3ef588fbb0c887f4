/*
 * Keeps the view's visibility in step with its content by checking the text and all compound
 * drawables after construction and after each overridden setter.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

// 文本为空且没有任何复合图片时隐藏自身，否则显示
class SmartTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied text and drawables from attributes, so the
     * starting state is checked too.
     */
    init {
        updateVisibility()
    }

    /**
     * Both the absolute and the relative drawable arrays are checked, so a drawable set through
     * either API counts as content.
     */
    fun hasNoContent(): Boolean {
        if (!TextUtils.isEmpty(text)) {
            return false
        }
        val compoundDrawables = getCompoundDrawables()
        val compoundDrawablesRelative = getCompoundDrawablesRelative()
        for (drawable in compoundDrawables) {
            if (null != drawable) {
                return false
            }
        }
        for (drawable in compoundDrawablesRelative) {
            if (null != drawable) {
                return false
            }
        }
        return true
    }

    fun updateVisibility() {
        val isEmpty = hasNoContent()
        // Visibility is written only when it differs from the target state.
        if (isEmpty && visibility != View.GONE) {
            visibility = View.GONE
        } else if (!isEmpty && visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        updateVisibility()
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateVisibility()
    }

    /**
     * The plain setText(CharSequence) also passes through this overload, so text set that way
     * re-checks visibility as well.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        updateVisibility()
    }
}
