package app.report

import com.lannevel.logger.LoganLogger

object ReportLogger {

    fun report(content: String) {
        try {
            // Logging failures are swallowed, so reporting never throws to the caller.
            LoganLogger.CommonLog.log("OLReporter", content)
        } catch (_: Exception) {
        }
    }
}
