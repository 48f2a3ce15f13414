package device

import android.os.SystemClock
import com.lannevel.porostwo.utils.MmkvUtil

/** Adds up the time the home screen is in front, kept in MMKV under "home_usage_ms". */
object UsageTimer {
    private var resumedAt = 0L

    fun resume() {
        resumedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (resumedAt == 0L) return
        val total = MmkvUtil.decodeLong("home_usage_ms", 0L) + SystemClock.elapsedRealtime() - resumedAt
        MmkvUtil.encode("home_usage_ms", total)
        resumedAt = 0L
    }
}
