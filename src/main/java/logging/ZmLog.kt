package logging

import com.lannevel.logger.LoganLogger

/**
 * The app's one-line log: each call writes its message to the common business log (Logan), info or
 * warning by the name used. A null message is written as "null".
 */
object ZmLog {
    private const val TAG = "ZmLog"

    @JvmStatic
    fun log(msg: String?) = LoganLogger.CommonLog.logInfo(TAG, msg.toString())

    @JvmStatic
    fun logInfo(msg: String?) = log(msg)

    @JvmStatic
    fun i(msg: String?) = log(msg)

    @JvmStatic
    fun iLog(msg: String?) = log(msg)

    @JvmStatic
    fun d(msg: String?) = log(msg)

    @JvmStatic
    fun debug(msg: String?) = log(msg)

    @JvmStatic
    fun e(msg: String?) = LoganLogger.CommonLog.logWarn(TAG, msg.toString())

    @JvmStatic
    fun warn(msg: String?) = e(msg)

    /** A warning; [force] asks for it to be written even where debug logs are off, and this log always writes. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(msg: String?, force: Boolean) = e(msg)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun log(msg: String?, force: Boolean) = log(msg)

    /** The message under the caller's own tag. */
    @JvmStatic
    fun logWithTag(tag: String, msg: String?) = LoganLogger.CommonLog.logInfo(tag, msg.toString())

    @JvmStatic
    fun d(tag: String, msg: String?) = logWithTag(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = LoganLogger.CommonLog.logWarn(tag, msg.toString())

    /** Builds the message only when it is written, under [tag]. */
    @JvmStatic
    fun logLazy(tag: String, msg: () -> String) = LoganLogger.CommonLog.logInfo(tag, msg())
}
