package app.room

import com.lannevel.poros.utils.DateTimeUtils

/** Times as the message lists show them. */
object TimeTextFormatter {

    /** A millisecond timestamp as DateTimeUtils.formatChatTime labels it ("今天 09:05", "昨天 09:05", ...). */
    fun formatRelativeTime(time: Long, isConvList: Boolean): String = DateTimeUtils.formatChatTime(time, isConvList)

    /** Whole seconds of a duration in milliseconds, rounded to the nearest. */
    fun millisToSeconds(millis: Long): Long = (millis + 500) / 1000
}
