// Stand-in for Aliyun SLS's producer client (com.aliyun.sls.android.producer), which no registry
// serves. The log service can't be had here: no log is sent; each one is answered on the callback
// as not sent (code -1).
package com.aliyun.sls.android.producer

class LogProducerClient(private val config: LogProducerConfig, private val callback: LogProducerCallback?) {
    private var nextId = 0L

    fun addLog(log: Log, flush: Int): Int {
        val bytes = log.content.entries.sumOf { it.key.length + it.value.length }
        callback?.onCall(RESULT_NOT_SENT, (++nextId).toString(), "the log service is not available", bytes, 0)
        return RESULT_NOT_SENT
    }

    private companion object {
        const val RESULT_NOT_SENT = -1
    }
}
