/*
 * Stands in front of LogWriter: every method except the three-argument logError returns without
 * writing until initLog has run, and then forwards to LogWriter under a fixed tag. initLog points
 * LogWriter at a playerkit/log folder under the app cache directory with DEBUG as the minimum
 * level, so debug, info and error messages all pass the file level check.
 */
package app.player.log

import android.content.Context
import android.util.Log

import app.runtime.CacheDirs

object PlayerLog {
    private var enabled: Boolean = false

    private fun logInfo(tag: String, msg: String, throwable: Throwable? = null){
        LogWriter.logInfo(tag,msg,throwable)
    }

    private fun logDebug(tag: String, msg: String, throwable: Throwable? = null){
        LogWriter.logDebug(tag,msg,throwable)
    }

    public fun logApp(msg: String) {
        if (!enabled) {
            return
        }
        logInfo("player_app", msg)
    }

    public fun logInfo(msg: String) {
        if (!enabled) {
            return
        }
        // This sends at DEBUG level under player_info, while logPlayerInfo uses INFO under the
        // same tag.
        logDebug("player_info", msg)
    }

    /**
     * This is not gated by enabled, so it writes even before initLog.
     */
    fun logError(tag: String, msg: String, throwable: Throwable? = null){
        LogWriter.logError(tag,msg,throwable)
    }

    public fun logError(msg: String) {
        if (!enabled) {
            return
        }
        logError("player_error", msg)
    }

    fun logErrorWithThrowable(msg: String, throwable: Throwable?){
        if (!enabled) {
            return
        }
        logError("player_error", msg, throwable)
    }

    public fun logPlayerInfo(msg: String) {
        if (!enabled) {
            return
        }
        logInfo("player_info", msg)
    }

    public fun initLog(context: Context) {
        // 只初始化一次
        if (enabled) {
            return
        }
        val applicationContext = context.applicationContext
        val logDir = "${CacheDirs.getCacheDirPath(applicationContext)}/app/playerkit/log"
        LogWriter.configure(logPath =  logDir, loggingLevel = Log.DEBUG)
        enabled = true
        Log.i("player_log", "log init done, log dir=$logDir")
    }

    public fun logUi(msg: String) {
        if (!enabled) {
            return
        }
        logInfo("player_ui", msg)
    }
}
