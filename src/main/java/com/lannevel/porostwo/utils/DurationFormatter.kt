/*
 * Turns a millisecond span into one localized string holding only its largest nonzero unit, with
 * lower units dropped by truncation. For example, 90,000,000 ms gives 1 day and 5,400,000 ms gives
 * 1 hour.
 */
package com.lannevel.porostwo.utils

import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.R

object DurationFormatter {
    /**
     * 将毫秒级时间格式化为 xx天/xx小时/xx分钟 格式
     * @param millis 要转换的毫秒数
     * @return 格式化后的时间字符串
     */
    fun formatDuration(millis: Long): String {
        // 计算天数
        val days = (millis / (24 * 60 * 60 * 1000L)).toInt()
        if (days > 0) {
            return String.format(PorosApplication.instance.getString(R.string.porostwo_string_time_design), days)
        }

        // 计算小时
        val hours = ((millis / (60 * 60 * 1000L)) % 24).toInt()
        if (hours > 0) {
            return String.format(PorosApplication.instance.getString(R.string.porostwo_string_time_hours), hours)
        }

        // 计算分钟
        val minutes = ((millis / (60 * 1000L)) % 60).toInt()
        // Reached only when days and hours are both zero, so any span under 60,000 ms gives zero
        // minutes.
        return String.format(PorosApplication.instance.getString(R.string.porostwo_string_time_minutes), minutes)
    }
}
