/*
 * Implements BusinessLogger by writing "tag#userId#content" lines to Logan, marked local for info
 * and local-plus-remote for warnings. Warnings are also sent to SlsLogger without the user id.
 * Every level echoes to Logcat only while LoganLogger.isDebug is set.
 */
package logger

import android.util.Log
import callback.Callback2
import com.dianping.logan.Logan
import com.lannevel.logger.BusinessLogger
import com.lannevel.logger.JLogType
import com.lannevel.logger.LoganLogger
import app.log.SlsLogger

class LogRouter : BusinessLogger {
    /**
     * The message lambda runs only in debug, so building the text costs nothing otherwise.
     */
    override fun logLazy(tag: String, getLog: Callback2<String>) {
        if (LoganLogger.isDebug) {
            logDebug(tag, "logTemp: ${getLog.invoke()}")
        }
    }

    override fun logInfo(tag: String, content: String) {
        val logText = "${tag}#${SlsLogger.getUserId()}#${content}"
        Logan.w(logText, JLogType.LOCAL.type)
        logDebug(tag, "logLocal: $logText")
    }

    override fun logWarn(tag: String, content: String) {

        val logText = "${tag}#${SlsLogger.getUserId()}#${content}"
        SlsLogger.sendLog("${tag}#${content}")
        Logan.w(logText, JLogType.LOCAL_REMOTE.type)
        logDebug(tag, "logRemote: $logText")
    }

    private fun logDebug(tag: String, msg: String) {
        if (LoganLogger.isDebug) {
            Log.d(tag, msg)
        }
    }
}
