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
        val dot = value.indexOf('.')
        if (dot >= 0) {
            text.setSpan(RelativeSizeSpan(SMALL), dot + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }

    fun setPriceWithoutSpan(price: CharSequence?) {
        text = "¥${price ?: ""}"
    }

    private companion object {
        const val SMALL = 0.7f
    }
}
