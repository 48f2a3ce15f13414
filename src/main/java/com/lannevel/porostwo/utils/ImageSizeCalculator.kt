/*
 * Fits an image's size between a minimum short side and a maximum long side while keeping its
 * orientation. Results are truncated to Int.
 */
package com.lannevel.porostwo.utils

object ImageSizeCalculator {
    fun computeScaledSize(
        origW: Float,
        origH: Float,
        maxLong: Float,
        minShort: Float
    ): Pair<Int, Int> {
        // 处理无效输入
        if (origW <= 0 || origH <= 0) {
            // A zero or negative dimension yields a minShort-by-minShort square.
            return Pair(minShort.toInt(), minShort.toInt()) // 返回默认方形尺寸
        }

        var shortSide = origW
        var longSide = origH
        var widthIsShort = true

        // 确保 shortSide 是短边，longSide 是长边
        if (longSide < shortSide) {
            val temp = shortSide
            shortSide = longSide
            longSide = temp
            widthIsShort = false
        }

        val resultShort: Float
        val resultLong: Float
        // Only one limit is scaled toward, and the other is clamped, so the aspect ratio can
        // change. For example, with 100x400, maxLong 300 and minShort 150, the long side becomes
        // 600, is clamped to 300, and the result is (150, 300).
        if (shortSide < minShort) {
            // 短边小于下限：放大到下限，长边不超过上限
            resultLong = (longSide * (minShort / shortSide)).coerceAtMost(maxLong)
            resultShort = minShort
        } else if (longSide > maxLong) {
            // 长边超过上限：缩小到上限，短边不低于下限
            resultShort = (shortSide * (maxLong / longSide)).coerceAtLeast(minShort)
            resultLong = maxLong
        } else {
            resultShort = shortSide
            resultLong = longSide
        }

        // 恢复原始方向
        return if (widthIsShort) {
            Pair(resultShort.toInt(), resultLong.toInt())
        } else {
            Pair(resultLong.toInt(), resultShort.toInt())
        }
    }
}
