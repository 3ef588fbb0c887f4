/*
 * Shows the time left until an end timestamp as one rounded number with a Chinese unit label, or
 * an ended message once the time has passed. setCountEndDate parses the string with the shared
 * companion formatter, hides the whole view if parsing fails, and otherwise writes into the
 * inflated binding. The value is computed once from the clock at call time, and nothing here
 * refreshes it, so callers must call again to update it.
 */
package com.jalrara.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.CountDownBinding
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.MathUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class BrandSaleShopCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as parent puts the layout's children straight into this horizontal
     * LinearLayout.
     */
    private val binding = CountDownBinding.inflate(LayoutInflater.from(context),this)
    /**
     * Captured at inflation so the original caption can be restored after the ended text has
     * replaced it.
     */
    private val defaultText1: CharSequence = binding.text1.text

    init {
        orientation = HORIZONTAL
    }

    fun setCountEndDate(countEndDate:String?){
        // A null string becomes empty and fails to parse, so null and malformed input both hide
        // the view.
        val date = runCatching { dateFormat.parse(countEndDate.orEmpty()) }.getOrNull()
        if (date==null){
            isVisible = false
            return
        }
        isVisible = true
        val now = System.currentTimeMillis()
        val timeDiff = date.time - now

        val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
        val hours = TimeUnit.MILLISECONDS.toHours(timeDiff)%24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)%60
        val second = TimeUnit.MILLISECONDS.toSeconds(timeDiff)%60
        // Show only the largest unit, rounded by the next smaller one
        if (days >= 1) {
            // Example: 2 days 13 hours left gives days 2 and hours 13, so 03 天 is shown.
            val showValue = if (hours >= 12) days + 1 else days
            binding.number1.text = String.format(Locale.CHINA, "%02d", showValue)
            binding.text2.text = "天"
            // Only the day unit gets a top offset, and the other branches reset it because the
            // same view is reused.
            binding.text2.setPadding(0,DensityUtils.dpToPx(this,1.2f),0,0)
        } else if (hours >= 1) {
            val showValue = if (minutes >= 30) hours + 1 else hours
            binding.number1.text = String.format(Locale.CHINA, "%02d", showValue)
            binding.text2.text = "小时"
            binding.text2.setPadding(0,0,0,0)
        } else if (minutes >= 1) {
            val showValue = if (second >= 30) minutes + 1 else minutes
            binding.number1.text = String.format(Locale.CHINA, "%02d", showValue)
            binding.text2.text = "分钟"
            binding.text2.setPadding(0,0,0,0)
        } else if (second > 0) {
            binding.number1.text = String.format(Locale.CHINA, "%02d", MathUtils.atLeast(second, 0L))
            binding.text2.text = "秒"
            binding.text2.setPadding(0,0,0,0)
        }

        // Once the end has passed, the conversions are negative and no branch above matches, so
        // the number is hidden instead of showing a stale value.
        if (timeDiff <= 0) {
            binding.text1.setText("已结束")
            binding.text1.setTextColor(0xFF333333.toInt())
            binding.number1.isVisible = false
            binding.text2.isVisible = false
        } else {
            binding.text1.text = defaultText1
            binding.text1.setTextColor(0xFF616A66.toInt())
            binding.number1.isVisible = true
            binding.text2.isVisible = true
        }
    }

    companion object{
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }
}
