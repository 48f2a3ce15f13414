/*
 * Small numeric helpers for time and screen units. The dp and sp conversions use the system
 * display metrics and remember each result per input value in maps that are never cleared, so a
 * repeated input skips the computation.
 */
package com.lannevel.porostwo.widgets

import android.content.res.Resources
import android.util.TypedValue
import java.math.BigDecimal

object DimensionUtils {
    private val dipFloatCache = mutableMapOf<Float, Float>()
    private val dipIntCache = mutableMapOf<Int, Int>()
    private val spFloatCache = mutableMapOf<Float, Float>()
    private val spIntCache = mutableMapOf<Int, Int>()

    /**
     * The result is truncated toward zero: 1.5 hours gives 90, and 0.01 hours (0.6 minutes) gives
     * 0.
     */
    fun hoursToMinutes(hours: Float): Long = (hours * 60).toLong()

    /**
     * Treats the long as a value with five decimal places, then cuts it to two without rounding:
     * 123456 becomes 1.23456, then 1.23.
     */
    fun scaleLongToFloat(long: Long): Float =
        BigDecimal.valueOf(long, 5).setScale(2, BigDecimal.ROUND_DOWN)
            .toFloat()

    fun nonNegativeOrNull(integer: Int?): Int? =
        if (integer != null && integer >= 0) integer else null

    /**
     * Rounds up for non-negative input: 60 gives 1, 61 gives 2 and 0 gives 0.
     */
    fun ceilDivideBy60(numerator: Long): Long = (numerator + 59) / 60

    /**
     * toInt truncates, so at density 2.75, 3dp gives 8.25 and returns 8.
     */
    fun dpToPxInt(dp: Int): Int = dipIntCache.getOrPut(dp) {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun spToPxInt(sp: Int): Int = spIntCache.getOrPut(sp) {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun dpToPx(dp: Float): Float = dipFloatCache.getOrPut(dp) {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        )
    }

    /**
     * Since dpToPx multiplies by density, dividing by density again cancels it: dp 4 with scale 2
     * gives about 8.
     */
    fun dpScaledByDensity(dp: Float, scale: Int): Float =
        (dpToPx(dp) * scale) / Resources.getSystem().displayMetrics.density
}

/** The number itself when it is 0 or more, else null (an index that indexOf did not find). */
fun Int?.nonNegativeOrNull(): Int? = DimensionUtils.nonNegativeOrNull(this)
