package format

import app.webbridge.CountFormatter

/** Counts shown short (1.2k, 1.2w, 1.2亿) by app.webbridge.CountFormatter, as the Int extension some adapters import. */
object CountFormatUtil {
    fun Int.formatIntCnt(): String = CountFormatter.formatNumber(this)
}
