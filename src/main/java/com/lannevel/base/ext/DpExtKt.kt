/*
 * Converts dp to pixels using the system display metrics and memoizes each input in unsynchronized
 * maps. The aliases below all delegate to the same two conversions.
 */
package com.lannevel.base.ext

import android.content.res.Resources
import android.util.TypedValue

/**
dp 转换做了“懒加载 + 缓存”，同一个值只算一次，后续取值 O(1)。
 */

private val floatDpCache = mutableMapOf<Float, Float>()
private val intDpCache = mutableMapOf<Int, Int>()
fun Float.dp(): Float {
    return floatDpCache.getOrPut(this) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
    }
}
/**
 * The Int form truncates toward zero, so at density 1.5, an input of 3 dp gives 4.5 and caches 4.
 */
fun Int.dp(): Int {
    return intDpCache.getOrPut(this) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }
}

private val floatPxCache = mutableMapOf<Float, Float>()
private val intPxCache = mutableMapOf<Int, Int>()

/** The same conversion under the names and forms the callers use: 12.dp, 12.dpToPxInt(), dpToPxInt(12). */
val Int.dp: Int get() = dp()
fun Int.dpToPxInt(): Int = dp()
@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dp()
fun Int.dp2px(): Int = dp()
fun Int.dpToPx(): Int = dp()
fun Float.dpToPx(): Float = dp()
val Float.dpToPx: Float get() = dp()
