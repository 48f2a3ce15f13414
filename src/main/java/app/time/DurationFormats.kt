/*
 * Holds four empty per-thread DecimalFormat slots and a debug flag fixed false.
 */
package app.time

import java.text.DecimalFormat

public object DurationFormats {

    private val decimalFormats = Array<ThreadLocal<DecimalFormat>>(4) { ThreadLocal<DecimalFormat>() }

    public val debugEnabled: Boolean = false
}
