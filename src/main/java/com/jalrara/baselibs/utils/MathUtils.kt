/*
 * Thin wrappers over Kotlin's coercion and rounding calls, exposed as static methods for Java
 * callers.
 */
package com.jalrara.baselibs.utils

import kotlin.math.roundToInt

/**
 * Number helpers the widgets use to turn pixel sizes into ints and keep values in range.
 */
object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun max(a: Int, b: Int): Int = kotlin.math.max(a, b)

    /**
     * Rounds halves up: 2.5 gives 3 and -2.5 gives -2; NaN throws.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    /**
     * Truncates toward zero: -2.9 gives -2; NaN gives 0.
     */
    @JvmStatic
    fun toInt(value: Float): Int = value.toInt()

    @JvmStatic
    fun atLeast(value: Long, min: Long): Long = value.coerceAtLeast(min)
}

fun Float.round(): Int = roundToInt()
