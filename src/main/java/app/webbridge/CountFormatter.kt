/*
 * Turns a non-negative integer into a short display string: plain below 1000, otherwise scaled by
 * 1000, 10000 or 100000000 with the suffix k, w or 亿 and one decimal place. formatNumber converts
 * the Int to its decimal text and hands it to formatCount, which checks the text with isDigits,
 * divides with BigDecimal, rounds the quotient through a Double and cuts the text after the first
 * decimal digit.
 */
package app.webbridge

import com.blankj.utilcode.util.StringUtils
import java.math.BigDecimal

/**
 * 数字格式化：将大数格式化为带单位的字符串
 */
object CountFormatter {

    /**
     * 判断字符串是否全是数字
     *
     * @param str 待判断字符串
     * @return 全是数字返回 true，否则 false
     */
    fun isDigits(str: String): Boolean {
        // Scans from the last character back to the first and stops at the first non-digit; an
        // empty string passes as all digits, so callers screen out empty input first.
        var i = str.length
        while (--i >= 0) {
            if (!Character.isDigit(str[i])) {
                return false
            }
        }
        return true
    }

    /**
     * 格式化数字字符串
     *
     * 规则：
     * - < 1000：直接返回原数字
     * - 1000 ~ <10000：除以 1000，保留1位小数 + "k"（如 1.2k）
     * - 1万 ~ <1亿：除以 10000，保留1位小数 + "w"（如 1.2w）
     * - >= 1亿：除以 1 亿，保留1位小数 + "亿"
     *
     * 解析出错时返回原字符串
     *
     * @param count 原始数字字符串
     * @return 格式化后的字符串
     */
    private fun formatCount(count: String): String {
        // Stays "0" for empty input and for any text that is not all digits, so formatNumber(-5)
        // gives "0" because of the minus sign.
        var showCount = "0"
        if (StringUtils.isEmpty(count)) {
            return showCount
        }
        try {
            if (isDigits(count)) {
                val result = StringBuffer()
                var unit1: BigDecimal
                var msgcount: String
                var extend: String
                val k = BigDecimal("1000")
                val k10000 = BigDecimal("10000")
                val k100000000 = BigDecimal("100000000")
                val bcount = BigDecimal(count)
                if (bcount.compareTo(k) == -1) {
                    result.append(bcount.toString())
                    msgcount = ""
                    extend = ""
                } else if ((bcount.compareTo(k) == 0 || bcount.compareTo(k) == 1) &&
                    bcount.compareTo(k10000) == -1
                ) {
                    // Every divisor is a power of ten, so the exact quotient always terminates and
                    // divide needs no rounding mode; 1250 gives 1.25.
                    unit1 = bcount.divide(k)
                    msgcount = unit1.toString()
                    extend = "k"
                } else if (bcount.compareTo(k10000) == 0 &&
                    bcount.compareTo(k10000) == 1 ||
                    bcount.compareTo(k100000000) == -1
                ) {
                    // Reached for values from 10000 up to below 100000000, e.g. 12345 gives
                    // 1.2345.
                    unit1 = bcount.divide(k10000)
                    msgcount = unit1.toString()
                    extend = "w"
                } else if (bcount.compareTo(k100000000) == 0 ||
                    bcount.compareTo(k100000000) == 1
                ) {
                    unit1 = bcount.divide(k100000000)
                    msgcount = unit1.toString()
                    extend = "亿"
                } else {
                    msgcount = ""
                    extend = ""
                }
                if ("" != msgcount) {
                    val dotpos: Int
                    // Rounds half up to one decimal: 1.25 becomes 12.5, rounds to 13 and yields
                    // 1.3, so 1250 shows as "1.3k"; 1000 gives 1.0 and shows as "1.0k".
                    val df = Math.round(msgcount.toDouble() * 10) / 10.0
                    msgcount = df.toString()
                    dotpos = msgcount.indexOf(".")
                    if (dotpos == -1) {
                        result.append(msgcount)
                        result.append(extend)
                    } else {
                        // Keeps the integer part, the dot and exactly one digit after it.
                        val msgcount2 = msgcount.substring(
                            0,
                            dotpos + 1 + 1
                        )
                        result.append(msgcount2)
                        result.append(extend)
                    }
                }
                showCount = if (result.isEmpty()) {
                    "0"
                } else {
                    result.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the caller gets the input text back unchanged.
            showCount = count
        }
        return showCount
    }

    /**
     * 格式化整数为带单位的字符串
     */
    fun formatNumber(count: Int): String = formatCount(count.toString())
}
