/*
 * Extension helpers for reading loosely typed server values: case-insensitive matching,
 * number-to-text without a trailing ".0", seconds, milliseconds or date strings to epoch
 * milliseconds, and a stage name or numeric code to ZalveNiaPelvoTroStage. parseTimestamp sends
 * numeric input through normalizeTimestamp.
 */
package app.zalvenia

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroStage
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal fun String?.matchesAnyIgnoreCase(vararg values: String): Boolean {
    // Only the receiver is trimmed, so " Open " matches "open", but a value that holds spaces
    // never matches.
    val current = this?.trim()?.lowercase().orEmpty()
    if (current.isBlank()) return false
    return values.any { current == it.lowercase() }
}

internal fun Any?.toStringValue(): String? {
    return when (val value = this) {
        null -> null
        is Number -> {
            val longValue = value.toLong()
            // Whole numbers drop the fraction: 3.0 gives "3", while 3.5 stays "3.5".
            if (value.toDouble() == longValue.toDouble()) longValue.toString() else value.toString()
        }

        else -> value.toString()
    }
}

internal fun Long?.normalizeTimestamp(): Long? {
    val value = this ?: return null
    // Zero and negatives count as no time.
    if (value <= 0L) return null
    // 兼容秒级时间戳与毫秒级时间戳。
    return if (value < 10_000_000_000L) value * 1_000L else value
}

internal fun String?.parseTimestamp(): Long? {
    val raw = this?.trim()?.ifBlank { null } ?: return null
    // 纯数字按时间戳处理，否则依次尝试日期格式
    raw.toDoubleOrNull()?.let { numeric ->
        return numeric.toLong().normalizeTimestamp()
    }
    // Numeric text above is truncated first: "1700000000.9" becomes 1700000000 seconds, then
    // 1_700_000_000_000 ms. These patterns are tried in order, and a ParseException from any of
    // them is caught by runCatching before the next one is tried.
    val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        "yyyy-MM-dd'T'HH:mm:ssX",
        "yyyy-MM-dd HH:mm:ss"
    )
    patterns.forEach { pattern ->
        val parsed = runCatching {
            SimpleDateFormat(pattern, Locale.US).apply {
                if (!pattern.contains("X")) {
                    // Patterns without an offset read the text in the device's default time zone.
                    timeZone = TimeZone.getDefault()
                }
            }.parse(raw)?.time
        }.getOrNull()
        if (parsed != null) return parsed
    }
    return null
}

internal fun String?.toPelvoTroStage(codeFallback: Int?): ZalveNiaPelvoTroStage {
    // Known stage text wins over the code. Only unknown or null text falls back, where 1, 2 and 3
    // give PLAYING, FINISHED and SETTLED, and any other code, null included, gives SIGNUP.
    return when (this?.trim()?.lowercase()) {
        "signup" -> ZalveNiaPelvoTroStage.SIGNUP
        "playing" -> ZalveNiaPelvoTroStage.PLAYING
        "finished" -> ZalveNiaPelvoTroStage.FINISHED
        "settled" -> ZalveNiaPelvoTroStage.SETTLED
        else -> when (codeFallback) {
            1 -> ZalveNiaPelvoTroStage.PLAYING
            2 -> ZalveNiaPelvoTroStage.FINISHED
            3 -> ZalveNiaPelvoTroStage.SETTLED
            else -> ZalveNiaPelvoTroStage.SIGNUP
        }
    }
}

/**
 * Substring test, case ignored: "team_red" contains "red". A null or blank receiver never matches.
 */
internal fun String?.containsAnyIgnoreCase(vararg values: String): Boolean {
    val current = this?.trim().orEmpty()
    if (current.isBlank()) return false
    return values.any { current.contains(it, ignoreCase = true) }
}
