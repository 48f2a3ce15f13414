/*
 * Picks a camera preview size from width and height pairs, and combines the sensor and display
 * rotations; the two functions share no state.
 */
package com.lannevel.facecapture.capture

import kotlin.math.abs
import kotlin.math.max

/**
 * 预览尺寸选择。
 *
 * 选择规则：只保留宽高均为正偶数且长边不超过 1280 的尺寸；其中优先取宽高比接近 4:3
 * 的尺寸，若没有则使用全部合格尺寸；最后取长边最接近 640 者，相同时取面积较小者。
 */
object PreviewSizePicker {
    /**
     * Returns null when no size passes the filter.
     */
    fun pickBestSize(sizes: List<Pair<Int, Int>>): Pair<Int, Int>? {
        val viable = sizes.filter {
            it.first > 0 && it.second > 0 && it.first % 2 == 0 && it.second % 2 == 0 &&
                max(it.first, it.second) <= 1280
        }
        // The ratio is width over height: 640x480 passes, 720x480 (1.5) fails, and so does
        // portrait 480x640.
        val nonSquare = viable.filter { (w, h) -> abs(w / h.toFloat() - 4f / 3f) < 0.08f }
        val candidates = nonSquare.ifEmpty { viable }
        return candidates.minWithOrNull(
            compareBy<Pair<Int, Int>> { kotlin.math.abs(max(it.first, it.second) - 640) }
                .thenBy { it.first.toLong() * it.second }
        )
    }

    // sensor 与 display 都必须是 0/90/180/270，结果为两者之和对 360 取模。
    fun combineRotation(sensor: Int, display: Int): Int {
        require(sensor in listOf(0, 90, 180, 270) && display in listOf(0, 90, 180, 270))
        // For example, 270 + 180 gives 450, which becomes 90.
        return (sensor + display) % 360
    }
}
