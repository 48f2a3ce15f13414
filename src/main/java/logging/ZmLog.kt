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
}
