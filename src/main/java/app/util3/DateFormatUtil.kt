/*
 * Formats epoch milliseconds as text and caches one SimpleDateFormat per pattern per thread, so a
 * cached instance is only used by the thread that created it.
 */
package app.util3

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

object DateFormatUtil {

    private val formatCache = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue() = HashMap<String, SimpleDateFormat>()
    }

    private fun defaultFormat() = getFormat("yyyy-MM-dd HH:mm:ss")

    private fun getFormat(format: String): SimpleDateFormat {
        val formatMap = formatCache.get()?:LinkedHashMap()
        // The first request for a pattern on a thread builds and stores the format, and later
        // requests on that thread reuse it.
        return formatMap[format]?:run{
            val newFormat = SimpleDateFormat(format)
            formatMap[format] = newFormat
            newFormat
        }
    }

    fun formatMillis(millis: Long): String = formatWith(millis, defaultFormat())

    fun formatWith(millis: Long, format: DateFormat): String = format.format(Date(millis))
}
