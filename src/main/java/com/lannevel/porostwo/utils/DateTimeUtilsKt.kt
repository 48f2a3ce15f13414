/*
 * Turns timestamps, given in seconds or milliseconds, into display text: relative day labels,
 * weekday names, clock times and durations. Inputs pass through toMillis first, and formatTime
 * keeps one SimpleDateFormat per pattern string in a shared map. Calendar work borrows instances
 * from CalendarCache, and each one must go back through releaseCalendar once its fields are read.
 */
package com.lannevel.porostwo.utils

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private val dateFormats = mutableMapOf<String, DateFormat>()

/**
 * Keyed by the Calendar day-of-week constants, so weekdayName can look up DAY_OF_WEEK directly.
 */
private val weekdayNames = mapOf(
        Calendar.MONDAY to "周一",
        Calendar.TUESDAY to "周二",
        Calendar.WEDNESDAY to "周三",
        Calendar.THURSDAY to "周四",
        Calendar.FRIDAY to "周五",
        Calendar.SATURDAY to "周六",
        Calendar.SUNDAY to "周日"
)

/**
 * Day boundaries fall at multiples of 86,400,000 ms from the epoch, with no time-zone offset
 * applied.
 */
fun sameDay(t1: Long, t2: Long): Boolean = t1.toMillis() / (24 * 3600 * 1000) == t2.toMillis() / (24 * 3600 * 1000)

fun formatTime(time: Long, format: String): String {
    // A pattern seen before reuses its stored formatter, and a new pattern creates one with the
    // China locale and stores it.
    val formatter = dateFormats[format] ?: SimpleDateFormat(format, Locale.CHINA).also { dateFormats[format] = it }
    return formatter.format(time.toMillis())
}

// 小于 10000000000 的值视为秒级时间戳
fun Long.toMillis() = if (this < 10000000000) this * 1000 else this

/**
 * Gives today's label for the current day, yesterday's label for one day back, and a weekday name
 * for other days in the same Calendar week; anything else prints as yyyy-MM-dd, such as a date
 * three days back that falls in the previous week.
 */
fun Long.formatRelativeDay(): String {
    val today = CalendarCache.getCalendar().apply {
        timeInMillis = System.currentTimeMillis()
    }
    val target = CalendarCache.getCalendar().apply {
        timeInMillis = toMillis()
    }
    val thisYear = today[Calendar.YEAR]
    val targetYear = target[Calendar.YEAR]
    val thisDay = today[Calendar.DAY_OF_YEAR]
    val targetDay = target[Calendar.DAY_OF_YEAR]
    val result = when (thisYear) {
        targetYear -> {
            when (thisDay) {
                targetDay -> {
                    "今天"
                }
                else -> {
                    val thisWeek = today[Calendar.WEEK_OF_YEAR]
                    val targetWeek = target[Calendar.WEEK_OF_YEAR]
                    if (thisWeek == targetWeek) {
                        val day = thisDay - targetDay
                        if (day == 1) "昨天" else weekdayName()
                    } else {
                        formatTime(this, "yyyy-MM-dd")
                    }
                }
            }
        }
        else -> {
            formatTime(this, "yyyy-MM-dd")
        }
    }
    // Both borrowed calendars go back to the cache only after all fields are read.
    CalendarCache.releaseCalendar(today)
    CalendarCache.releaseCalendar(target)
    return result
}

fun hoursToMillis(hours: Int): Long = hours * 3600000L

fun secondsToMillis(seconds: Int): Long = seconds * 1000L

fun minutesToMillis(minutes: Int): Long = minutes * 60000L

fun Long.formatDateTime(): String {
    val millis = toMillis()
    return "${millis.formatRelativeDay()} ${formatTime(millis, "HH:mm")}"
}

fun Long.weekdayName(): String {
    val calendar = CalendarCache.getCalendar().apply {
        timeInMillis = toMillis()
    }
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
    CalendarCache.releaseCalendar(calendar)
    return weekdayNames[dayOfWeek]!!
}

/**
 * 将秒数格式化为 天、时:分:秒 形式的字符串，负数返回空字符串
 */
fun Long.formatDuration(builder: StringBuilder? = null): String {
    // A caller's builder keeps its existing contents, and the whole content is returned.
    val sb = builder ?: StringBuilder()
    if (this < 0L) {
        return ""
    }

    val duration = this
    // For example, 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second.
    val sec = duration % 60
    val min = duration / 60 % 60
    val hour = duration / 3600 % 24
    val day = duration / 3600 / 24

    if (day > 0) {
        sb.append(day)
        sb.append(PorosApplication.instance.getString(R.string.day))
    }
    // A zero hour is left out, but minutes and seconds always print, so 59 seconds gives 00, then
    // the colon string, then 59.
    if (hour > 0) {
        sb.appendTwoDigits(hour)
        sb.append(PorosApplication.instance.getString(R.string.colon))
    }
    sb.appendTwoDigits(min)
    sb.append(PorosApplication.instance.getString(R.string.colon))
    sb.appendTwoDigits(sec)
    return sb.toString()
}

/**
 * Values below 10 get a leading zero, so 7 becomes 07.
 */
private fun StringBuilder.appendTwoDigits(digit: Long) {
    if (digit < 10) {
        this.append(0)
        this.append(digit)
    } else {
        this.append(digit)
    }
}
