/*
 * A price can be shown in two ways. setPrice always uses the yuan sign and shrinks both the sign
 * and the fractional part to SMALL. The price property uses symbols and the two ratios, and
 * setPriceWithoutSpan adds no size spans.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a price after the yuan sign; [setPrice] draws the sign and the decimals smaller.
 */
class PriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setPrice(price: CharSequence?) {
        val value = price?.toString().orEmpty()
        val text = SpannableString("¥$value")
        text.setSpan(RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // For "12.50" the text is "¥12.50" and dot is 2, found in value. Position dot + 1 in the
        // text is the dot itself, so ".50" is also drawn at 0.7.
        val dot = value.indexOf('.')
        if (dot >= 0) {
            text.setSpan(RelativeSizeSpan(SMALL), dot + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }

    fun setPriceWithoutSpan(price: CharSequence?) {
        text = "¥${price ?: ""}"
    }

    /** The sign that [price] shows before the number. */
    var symbols: CharSequence = "¥"

    /** The sizes of the integer part and of the decimals of [price], relative to the sign's. */
    var sizeRatio = 1f
    var fractionalSizeRatio = 1f

    /** Shows [symbols] then the number, with the sizes of [sizeRatio] and [fractionalSizeRatio]. */
    var price: String? = null
        set(value) {
            field = value
            val text = SpannableString("$symbols${value.orEmpty()}")
            // The dot is searched for after the sign, so a dot inside symbols is ignored. With no
            // dot the integer span reaches the end: "¥12" gives sizeRatio to "12".
            val dot = text.indexOf('.', symbols.length).takeIf { it >= 0 } ?: text.length
            text.setSpan(RelativeSizeSpan(sizeRatio), symbols.length, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(RelativeSizeSpan(fractionalSizeRatio), dot, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(text)
        }

    private companion object {
        const val SMALL = 0.7f
    }
}
