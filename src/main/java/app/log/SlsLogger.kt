package app.log

import android.content.Context
import logging.printLog
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException

/**
 * Sends the app's remote log lines to Aliyun SLS, each with the global tags and the user's ids.
 */
object SlsLogger {
    private val tags = LinkedHashMap<String, String>()
    private var client: LogProducerClient? = null
    private var userId: String = ""
    private var agoraUserId: String = ""

    fun addTags(params: Map<String, String>): SlsLogger {
        tags.putAll(params)
        return this
    }

    @Throws(LogProducerException::class)
    fun init(context: Context) {
        client = LogProducerClient(
            LogProducerConfig(
                context,
                "cn-beijing.log.aliyuncs.com",
                "k8s-log-jinquan",
                "jinquan-android",
                "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET"
            ),
            null
        )
    }

    fun getUserId(): String = userId

    fun setUserId(id: String) {
        userId = id
    }

    fun setAgoraUserId(id: String) {
        agoraUserId = id
    }

    fun sendLog(content: String) {
        val log = Log()
        for ((key, value) in tags) {
            log.putContent(key, value)
        }
        log.putContent("user_id", userId)
        log.putContent("user_agora_id", agoraUserId)
        log.putContent("content", content)
        client?.addLog(log, 0)
    }
}

/** An error line of the app's log; [upload] also sends it to the remote log. */
fun String?.logError(upload: Boolean = false) = printLog("error", isError = upload)
