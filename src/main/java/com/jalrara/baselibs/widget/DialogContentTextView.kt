/*
 * A text view for dialog bodies that centers text of one or two lines and start-aligns longer
 * text.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

class DialogContentTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This reads lineCount from the layout that super.onMeasure has just built, so it has to
        // follow that call.
        gravity = if (layout.lineCount <= 2) Gravity.CENTER else Gravity.START
    }

}
