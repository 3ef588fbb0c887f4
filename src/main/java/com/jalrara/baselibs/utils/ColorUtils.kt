/*
 * Turns color strings into packed ARGB ints and swaps the alpha byte of an existing color.
 * parseColor accepts "rgb(r,g,b)" text or "#" hex, and widens three- and four-digit hex to full
 * length before the platform parser sees it. Any other prefix, and any parse failure such as a
 * missing component, yields 0 (transparent black).
 */
package com.jalrara.baselibs.utils

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtils {
    @ColorInt
    fun parseColor(rgbColor: String): Int {
        return try {
            when {
                //rgb(1,1,1)
                rgbColor.startsWith("rgb(") -> {
                    // Strips the wrapper and the spaces, so "rgb(10, 20, 30)" splits into
                    // ["10","20","30"]; items after the third are ignored.
                    val colorList = rgbColor.substringAfter("rgb(")
                        .substringBeforeLast(")")
                        .replace(" ", "")
                        .split(",")
                    Color.rgb(
                        colorList[0].toInt(),
                        colorList[1].toInt(),
                        colorList[2].toInt()
                    )
                }

                rgbColor.startsWith("#") -> {
                    Color.parseColor(
                        when (rgbColor.length) {
                            // Short hex doubles each digit: "#abc" becomes "#aabbcc".
                            4 -> {
                                "#${rgbColor[1]}${rgbColor[1]}${rgbColor[2]}${rgbColor[2]}${rgbColor[3]}${rgbColor[3]}"
                            }

                            // "#abcd" becomes "#aabbccdd", which the platform reads as alpha
                            // first, then RGB.
                            5 -> {
                                "#${rgbColor[1]}${rgbColor[1]}${rgbColor[2]}${rgbColor[2]}${rgbColor[3]}${rgbColor[3]}${rgbColor[4]}${rgbColor[4]}"
                            }

                            else -> {
                                rgbColor
                            }
                        }
                    )
                }

                else -> {
                    0
                }
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            0
        }
    }

    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int {
        return try {
            //alpha 0-100%
            val alphaValue = (alpha.coerceIn(0, 100) * 255) / 100
            // Infix calls bind left to right, so the old alpha byte is masked off first and then
            // the new one is ORed into bits 24 to 31.
            return color and 0x00ffffff or (alphaValue shl 24)
        } catch (ex: Exception) {
            ex.printStackTrace()
            color
        }
    }
}
