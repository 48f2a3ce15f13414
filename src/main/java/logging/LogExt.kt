package logging

import com.lannevel.logger.LoganLogger
import com.lannevel.porostwo.utils.ErrorLogger

/**
 * The one-line log calls the files make on a message ("...".printLog(), logLazy(tag) { ... }): each
 * is written to the common business log (Logan); an error, a forced or a reported one also goes to
 * the remote log.
 */
private const val TAG = "app"

private fun write(tag: String?, message: String?, remote: Boolean) {
    val logTag = tag ?: TAG
    val text = message.toString()
    if (remote) LoganLogger.CommonLog.logWarn(logTag, text) else LoganLogger.CommonLog.logInfo(logTag, text)
}

fun String?.printLog(tag: String? = null, isError: Boolean = false) = write(tag, this, isError)

fun printLog(message: String?) = write(null, message, false)

fun printLog(tag: String, message: () -> String) = write(tag, message(), false)

fun String?.logDebug(isError: Boolean = false, persist: Boolean = false, enableStack: Boolean = false, showToast: Boolean = false) {
    write(null, if (enableStack) "$this\n${Throwable().stackTraceToString()}" else this, isError || persist)
    // Shown as a toast too when asked.
    if (showToast) com.blankj.utilcode.util.ToastUtils.showShort(this)
}

fun logDebug(message: String?, force: Boolean = false) = write(null, message, force)

fun logDebug(tag: String, message: () -> String) = write(tag, message(), false)

fun String?.logInfo() = write(null, this, false)

@JvmName("logInfoMessage")
fun logInfo(message: String?) = write(null, message, false)

fun String?.logMessage(printToUmeng: Boolean = false, report: Boolean = false, isError: Boolean = false) =
    write(null, this, report || isError)

fun String?.logD() = write(null, this, false)

fun logd(message: String?) = write(null, message, false)

fun logLazy(tag: String, report: Boolean = false, message: () -> String) = write(tag, message(), report)

fun Throwable?.logThrowable() = ErrorLogger.logThrowable(this)
