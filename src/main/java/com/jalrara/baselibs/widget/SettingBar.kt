/*
 * A horizontal LinearLayout of two TextViews: a title read once from app:title, and a value set
 * later through setValue.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrara.baselibs.R

/**
 * A settings row: its title (app:title) at the start and a value at the end.
 */
class SettingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val valueView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The TypedArray is recycled right after reading, as TypedArray requires. A missing
        // app:title leaves the title empty.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingBar)
        titleView.text = ta.getString(R.styleable.SettingBar_title)
        ta.recycle()
        // Zero width with weight 1 makes the title take all the free space, which pushes the value
        // to the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView)
    }

    fun setValue(value: CharSequence?) {
        valueView.text = value
    }
}
