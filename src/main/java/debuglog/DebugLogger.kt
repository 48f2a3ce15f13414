package debuglog

import android.util.Log

/**
 * Debug lines of the IM/RTC layer, to logcat under the caller's tag ("DebugLogger" when none).
 */
object DebugLogger {
    private const val TAG = "DebugLogger"

    fun log(msg: String) = debug(TAG, msg)

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun debug(msg: String) = debug(TAG, msg)

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
