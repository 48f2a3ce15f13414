package app.cloud

import com.blankj.utilcode.util.ToastUtils
import functions.MessageConsumer

object CloudManager {
    /** Rooms whose join is still waiting for its answer. */
    private val pendingJoins = HashSet<String>()

    private var statistics: ((String, Map<String, Any?>) -> Unit)? = null

    /** Where the cloud layer's statistics events go: the app hands in its event reporter. */
    val statisticsCallback: ((String, Map<String, Any?>) -> Unit)?
        get() = statistics

    fun setStatisticsCallback(callback: (String, Map<String, Any?>) -> Unit) {
        statistics = callback
    }

    private class TimeoutRemover internal constructor(private val showToast: Boolean, private val roomId: String) : MessageConsumer<Long> {
        fun onTimeout(timeout: Long) {
            if (showToast) {
                ToastUtils.showLong("进入房间失败，请退出重进...")
            }
            // Runs when the join wait times out. The timeout value is ignored, and roomId is
            // removed from pendingJoins whether or not the toast is shown.
            pendingJoins.remove(roomId)
        }

        override fun accept(t: Long) {
            onTimeout(t)
        }

    }
}
