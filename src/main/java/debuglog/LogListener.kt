package debuglog

/**
 * Sees each debug line before it is written; a line is written only when [onLog] answers true.
 */
abstract class LogListener {
    abstract fun onLog(i: Int, str: String?): Boolean
}
