/*
 * Replaces the process-wide uncaught-exception handler with one that logs each crash as JSON and
 * then passes the crash on. install must run first: it saves the current default handler before
 * replacing it. reportCrash gathers the crashing thread's top frame, the full stack trace and the
 * message. It adds OS version, model, brand and user id, logs the JSON through LoganLogger, then
 * forwards to the saved handler.
 */
package crash

import android.os.Build

import com.lannevel.logger.LoganLogger
import com.lannevel.poros.utils.AccountUtil

import java.io.PrintWriter
import java.io.StringWriter

import org.json.JSONObject

object CrashReporter {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private fun reportCrash(thread: Thread, throwable: Throwable) {
        val traceInfo = thread.stackTrace[0].toString()
        var stackinfoString = getStackTraceString(throwable)
        // A throwable without a message produces the text "null".
        var errorInfo = throwable.message.toString()
        // buildCrashJson takes errorInfo, stackTrace and message in that order. So the full trace
        // lands under "errorInfo", the top frame under "stackTrace", and the message under
        // "message".
        var jsonString = buildCrashJson(stackinfoString, traceInfo, errorInfo)
        LoganLogger.ChannelLog.logInfo("JQCrashHandler", jsonString)
        // Forwarding keeps the earlier handler's behaviour. If none was set before install,
        // nothing more happens here.
        previousHandler?.uncaughtException(thread, throwable)
    }

    private fun buildCrashJson(errorInfo: String, stackTrace: String, message: String?): String {
        val json = JSONObject()
        json.put("message", message)
        json.put("stackTrace", stackTrace)
        json.put("errorInfo", errorInfo)
        json.put("version", getOsVersion())
        json.put("model", getModel())
        json.put("band", getBrand())
        json.put("uid", getUid())
        return json.toString()
    }

    private fun getStackTraceString(tr: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        // Closing the writer flushes the printed trace into the StringWriter before it is read.
        pw.close()
        return sw.toString()
    }

    private fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    private fun getModel(): String {
        return Build.MODEL
    }

    private fun getBrand(): String {
        return Build.BRAND;
    }

    private fun getUid(): String {
        return AccountUtil.getUserIdOrEmpty();
    }

    fun install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> reportCrash(t, e) }
    }

}
