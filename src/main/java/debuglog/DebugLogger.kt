package debuglog

import android.util.Log

/**
 * Debug lines of the IM/RTC layer, to logcat under the caller's tag ("DebugLogger" when none).
 */
object DebugLogger {
    private const val TAG = "DebugLogger"
    private var listener: LogListener? = null

    /** A listener that answers false for a line keeps it from being written. */
    fun setListener(listener: LogListener?) {
        this.listener = listener
    }

    fun log(msg: String) = debug(TAG, msg)

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun debug(msg: String) = debug(TAG, msg)

    fun debug(tag: String, msg: String) {
        if (listener?.onLog(Log.DEBUG, msg) == false) return
        Log.d(tag, msg)
    }
}
