package app.time

/**
 * A duration held as its raw Long: the value shifted left by one, the low bit marking milliseconds.
 */
object RawDuration {
    fun fromRaw(raw: Long): Long = raw
}
