/*
 * Formats second-based timestamps as relative Chinese labels and maps file extensions to image
 * MIME types.
 */
package app.image.glide1

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FormatUtil {
    // the timestamp is given in seconds
    fun formatRelativeTime(milliseconds: Long?): String {
        // A null or zero timestamp gives an empty string.
        if (null == milliseconds || milliseconds == 0L) {
            return ""
        }
        val now = System.currentTimeMillis()
        // The input is multiplied by 1000 to compare in milliseconds. A timestamp in the future
        // gives a negative diff and falls into the first branch.
        val diff = now - milliseconds * 1000
        return when {
            diff < 1 * 60 * 1000 -> "刚刚"
            // Whole minutes, truncated: a diff of 150,000 ms gives 2 minutes.
            diff < 60 * 60 * 1000 -> "${(diff / (60 * 1000))}分钟前"
            else -> {
                val mediaCal = Calendar.getInstance().apply {
                    timeInMillis = milliseconds * 1000
                }
                val headerCal = Calendar.getInstance()
                // Older than an hour but on today's calendar date, only the time is shown.
                if (mediaCal.get(Calendar.YEAR) == headerCal.get(Calendar.YEAR) &&
                    mediaCal.get(Calendar.DAY_OF_YEAR) == headerCal.get(Calendar.DAY_OF_YEAR)
                ) {
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(Date(milliseconds * 1000))
                } else {
                    // Moving the current calendar back one day tests for "yesterday". Calendar
                    // rolls the year over, so 1 January correctly matches 31 December.
                    headerCal.add(Calendar.DAY_OF_YEAR, -1)
                    if (mediaCal.get(Calendar.YEAR) == headerCal.get(Calendar.YEAR) &&
                        mediaCal.get(Calendar.DAY_OF_YEAR) == headerCal.get(Calendar.DAY_OF_YEAR)
                    ) {
                        SimpleDateFormat("昨天 HH:mm", Locale.getDefault())
                            .format(Date(milliseconds * 1000))
                    } else {
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            .format(Date(milliseconds * 1000))
                    }
                }
            }
        }
    }


    //获取media类型
    fun getMimeType(path: String): String {
        // Uses the last dot and is case-sensitive. "a.b.png" yields "png"; "PNG" is unknown and
        // returns "".
        val index = path.lastIndexOf(".")
        if (index == -1) return ""
        val format = path.substring(index + 1)
        // Any extension not listed here, "tiff" for example, maps to an empty string.
        return when(format) {
            "bmp" -> "image/bmp"
            "gif" -> "image/gif"
            "jpg" -> "image/jpg"
            "png" -> "image/png"
            "jpeg" -> "image/jpeg"
            "webp" -> "image/webp"
            else -> ""
        }
    }
}
