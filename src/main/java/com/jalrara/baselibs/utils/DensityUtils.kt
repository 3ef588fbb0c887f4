/*
 * Converts dp and sp to pixels through TypedValue.applyDimension. Every helper and extension here
 * funnels into the same conversions, differing only in where the metrics come from and whether the
 * result is truncated.
 */
package com.jalrara.baselibs.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

/**
 * dp / sp to pixels by the display metrics of a context (or a view's context).
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dp2px(view: View, dp: Float): Float = dp2px(view.context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp2px(context, dp)

    /** Whole pixels, for view sizes and margins. */
    @JvmStatic
    fun dpToPx(view: View, dp: Float): Int = dp2px(view.context, dp).toInt()

    @JvmStatic
    fun dp(context: Context, dp: Float): Float = dp2px(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

fun Context.dp(dp: Float): Float = DensityUtils.dp2px(this, dp)

fun Context.getDpCount(dp: Float): Float = DensityUtils.dp2px(this, dp)

fun Context.dp2px(dp: Float): Float = DensityUtils.dp2px(this, dp)

fun View.dpOf(dp: Float): Float = DensityUtils.dp2px(this, dp)

fun View.dpToPx(dp: Float): Int = DensityUtils.dp2px(this, dp).toInt()

fun Fragment.dpToPx(dp: Float): Int = DensityUtils.dp2px(requireContext(), dp).toInt()

/**
 * A null context uses the system resources' display metrics.
 */
fun dp2pxFloat(context: Context?, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics)

/** By the system's display metrics, for callers without a context. */
fun dp2px(dp: Float): Int = dp2pxFloat(null, dp).toInt()
