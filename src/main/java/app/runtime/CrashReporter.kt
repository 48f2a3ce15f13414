/*
 * Replaces the process-wide uncaught-exception handler with one that first logs a crash and then
 * passes every crash on to the handler it replaced. Only traces containing com.netease are written
 * through PlayerLog, tagged with the package and thread name. The installed flag makes repeat
 * installs do nothing.
 */
package app.runtime

import android.content.Context
import android.util.Log
import app.player.log.PlayerLog

object CrashReporter {

    private var installed = false

    private fun handleUncaughtException(
        context: Context,
        defaultHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        e: Throwable
    ) {
        // Any failure while building or writing the log is caught and dropped, so the earlier
        // handler below is still reached.
        try {
            val stackTraceString = Log.getStackTraceString(e)
            if (stackTraceString.contains("com.netease")) {
                val tag = context.packageName
                PlayerLog.logErrorWithThrowable(
                    "************* crash *************\n                     ** Thread: $tag/${thread.name} **",
                    e
                )
            }
        } catch (ignore: Throwable) {
        }

        // With no earlier handler, nothing runs after the logging step.
        defaultHandler?.uncaughtException(thread, e)
    }

    /**
     * Registers an uncaught-exception handler once: crashes whose stack trace
     * mentions com.netease are logged, then the previous default handler runs.
     */
    fun install(context: Context) {
        // Returning on later calls keeps the captured handler from being this one, which would
        // make each crash call itself.
        if (installed) return
        // This is read before the replacement so the new handler can chain to whatever was set
        // before.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(context, defaultHandler, t, e)
        }
        installed = true
    }
}
