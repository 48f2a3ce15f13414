/*
 * Converts between epoch-millisecond times, date strings and clock-style durations. Timestamps are
 * formatted or parsed with SimpleDateFormat patterns, the day check compares calendar fields
 * against the current clock, and second counts become zero-padded H:M:S or M:S text. formatSeconds
 * builds on padTwoDigits, and appendCountDown builds on formatHms.
 */
package com.lannevel.porostwo.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {

    /**
     * Default parser for parseTime, built with the device's default locale, used whenever a caller
     * passes no format.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun formatTime(time: Long, format: String?): String = SimpleDateFormat(format).format(Date(time))

    fun isToday(time: Long): Boolean {
        val timeCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = time
        nowCalendar.timeInMillis = System.currentTimeMillis()
        // Same day means same year and same day-of-year in the default time zone; Dec 31 and Jan 1
        // differ in year, so a pair spanning that midnight gives false.
        return timeCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR] && timeCalendar[Calendar.DAY_OF_YEAR] == nowCalendar[Calendar.DAY_OF_YEAR]
    }

    fun formatHms(time: Long): String {
        val duration = time
        // Days are folded back into hours, so hours are not wrapped at 24: 90061 s gives day 1,
        // hour 1, minute 1, second 1, hence 25:01:01.
        val second = duration % 60
        val minute = duration / 60 % 60
        val hour = duration / 60 / 60 % 24
        val day = duration / 60 / 60 / 24
        val timeHour = hour + day * 24
        return "${if (timeHour > 9) timeHour else "0$timeHour"}:${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
    }

    /** Writes a countdown of the given seconds, as formatHms shows it, to the builder. */
    fun appendCountDown(seconds: Long, builder: StringBuilder) {
        builder.append(formatHms(seconds))
    }

    /**
     * 格式化秒数
     */
    fun formatSeconds(seconds: Int): String {
        if (seconds <= 0) {
            return "00:00"
        }

        var minute = seconds / 60
        // Under an hour the result is MM:SS, e.g. 125 s gives 02:05.
        if (minute < 60) {
            val second = seconds % 60
            return padTwoDigits(minute) + ":" + padTwoDigits(second)
        }
        val hour = minute / 60
        // Hours above 99 would need three digits, so the output is capped at this fixed value.
        if (hour > 99) {
            return "99:59:59"
        }
        minute -= hour * 60
        // Worked case: 3725 s gives minute 62, hour 1, minute 2 after subtraction, second 5, so
        // 01:02:05.
        val second = seconds - hour * 3600 - minute * 60
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second)
    }

    /**
     * 补齐双位数字
     */
    fun padTwoDigits(value: Int): String {
        // Only 0..9 gets a leading zero; negatives and larger values are printed as they are.
        return if (value in 0..9) {
            '0'.toString() + Integer.toString(value)
        } else {
            "" + value
        }
    }

    fun parseTime(timeString: String?, format: DateFormat = dateFormat): Long {
        try {
            // Returns epoch millis of the parsed text; on a ParseException the trace is printed
            // and -1 is returned.
            return format.parse(timeString).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -1
    }
}
