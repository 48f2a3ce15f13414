package tablog

import com.lannevel.logger.Logger
import logging.printLog

/**
 * The main tab bar's state as the union page changes it: each line is logged at once and kept
 * (the last 50); upload() reports the kept lines in one report and starts over.
 */
object TabStateLogger {
    private const val TAG = "TabStateLogger"
    private const val MAX_LINES = 50
    private val lines = ArrayDeque<String>()

    @Synchronized
    fun log(message: String) {
        message.printLog(TAG)
        if (lines.size == MAX_LINES) lines.removeFirst()
        lines.addLast("${System.currentTimeMillis()} $message")
    }

    @Synchronized
    fun upload() {
        if (lines.isEmpty()) return
        Logger.Default.report(TAG, lines.joinToString("\n"))
        lines.clear()
    }
}
