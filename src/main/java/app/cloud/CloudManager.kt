package app.cloud

import com.blankj.utilcode.util.ToastUtils
import functions.MessageConsumer

object CloudManager {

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
