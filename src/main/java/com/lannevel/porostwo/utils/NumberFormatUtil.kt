package com.lannevel.porostwo.utils

import java.text.DecimalFormat

/**
 * 数字格式化工具类
 */
object NumberFormatUtil {
    
    /**
     * 解释：
     * # → 表示数字占位符，如果该位置没有数字就不显示。
     * 0 → 表示必须显示数字，不足位补0。
     * 0.00 → 表示无论怎样都要保留两位小数，不足补零。
     * #.## → 表示最多保留两位小数，没有才去掉，不会补零。
     * #.# → 表示最对保留一位小数，没有才去掉，不会补零。
     */
    private val TWO_DECIMAL_PATTERN = "#.##"
    /**
     * Public, unlike the two-decimal pattern, so callers pass it to formatNumber.
     */
    val ONE_DECIMAL_PATTERN = "#.#"

    /**
     * 按指定格式格式化数值
     *
     * @param candOccupyValue 要格式化的数值
     * @param pattern 小数格式
     * @return 格式化后的字符串
     */
    fun formatNumber(candOccupyValue: Double, pattern: String): String {
        // DecimalFormat uses the default locale and HALF_EVEN rounding, so the separator may be a
        // comma. With "#.##", 1.10 gives "1.1" and 3.0 gives "3".
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(candOccupyValue)
    }

    /**
     * 最多保留两位小数，不补零
     * 
     * @param value 要格式化的数值
     * @return 格式化后的字符串
     */
    fun formatTwoDecimals(value: Double): String {
        return formatNumber(value, TWO_DECIMAL_PATTERN)
    }
}
