/*
 * Writes content to the common log under the "OLReporter" tag and ignores any exception the logger
 * throws.
 */
package app.report

import com.lannevel.logger.LoganLogger

object ReportLogger {

    fun report(content: String) {
        try {
            LoganLogger.CommonLog.logInfo("OLReporter", content)
        } catch (_: Exception) {
        }
    }
}
