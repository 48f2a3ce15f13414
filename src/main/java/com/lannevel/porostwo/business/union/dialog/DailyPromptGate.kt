/*
 * Gates a once-per-day prompt: shouldPrompt allows it only during local hours 20 and 21, and only
 * when the timestamp stored under the key is not today, while markPrompted stores that timestamp.
 */
package com.lannevel.porostwo.business.union.dialog

import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.MmkvUtil
import java.util.Calendar

/**
 * 每日单次提示门控：仅当前本地小时落在 20:00-22:00 内，且该 prefKey 当天未触发过时返回 true。
 * 触发后调用 [markPrompted] 写入时间戳，使每天 20:00-22:00 之间只提示一次。
 */
object DailyPromptGate {

    fun shouldPrompt(
            lastPromptTimePrefKey: String
    ): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // 20 until 22 covers 20:00 through 21:59, so the check already fails at exactly 22:00.
        if (hour !in 20 until 22) {
            return false
        }
        val lastPromptTime = MmkvUtil.decodeLong(lastPromptTimePrefKey, 0L)
        // 如果是同一天内，只允许提示一次
        return !DateUtils.isToday(lastPromptTime)
    }

    fun markPrompted(
            lastPromptTimePrefKey: String
    ) {
        // Callers must call this after showing the prompt, or shouldPrompt keeps returning true
        // for the rest of the window.
        MmkvUtil.encode(lastPromptTimePrefKey, System.currentTimeMillis())
    }
}
