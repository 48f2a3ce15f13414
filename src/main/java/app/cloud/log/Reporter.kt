/*
 * Sends messages to the common logger at info or warning level, with reportMap logging a map as
 * JSON; logger exceptions are caught and dropped rather than reaching callers.
 */
package app.cloud.log

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.logger.LoganLogger
import app.cloud.lazy.format

object Reporter {

    fun report(content: String) {
        log(content)
    }

    fun log(content: String, warn: Boolean = false, tag: String = "OLReporter") {
        try {
            if (warn) {
                LoganLogger.CommonLog.logWarn(tag, content)
            } else {
                LoganLogger.CommonLog.logInfo(tag, content)
            }
        } catch (_: Exception) {
        }
    }

    fun reportMap(params: Map<String, String?>) {
        try {
            LoganLogger.CommonLog.logInfo("OLReporter", GsonUtils.toJson(params))
        } catch (_: Exception) {
        }
    }


    fun logStackTrace(tag: String) {
        // Captures the caller's stack via a freshly created, unthrown Exception.
        val message = "$tag: ${Exception().format()}"
        log(message)
    }
}
