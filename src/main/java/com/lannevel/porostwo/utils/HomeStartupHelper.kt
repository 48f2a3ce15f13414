package com.lannevel.porostwo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts the days the home screen was opened: ACTIVE_COUNT (sent with the update check for new users)
 * grows by one on the first home start of each calendar day.
 */
object HomeStartupHelper {
    fun onHomeStarted() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (MmkvUtil.decodeString("ACTIVE_DATE", "") == today) return
        MmkvUtil.encode("ACTIVE_DATE", today)
        MmkvUtil.encode("ACTIVE_COUNT", MmkvUtil.decodeInt("ACTIVE_COUNT", 0) + 1)
    }
}
