package com.lannevel.porostwo.business.setting.viewmodel

import analytics.EventReporter
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UploadLogBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CompletableFuture

class AboutPorosViewModel {

    /**
     * Results are checked in the order nim, tenRTC, tenIM, logcat, jq, so an earlier failure wins
     * over a later one. A null result counts as neither failed nor reported.
     */
    private suspend fun dispatchResult(
        nimLog: BaseBean?,
        tenRTCLog: BaseBean?,
        tenIMLog: BaseBean?,
        logcat: BaseBean?,
        jqLog: BaseBean?
    ) {
        // The value is set directly rather than posted, so this must run on the main thread.
        withContext(Dispatchers.Main) {
            // the first failed upload decides the result; all succeeded gives an empty bean
            val nonSuccessful = listOf(nimLog, tenRTCLog, tenIMLog, logcat, jqLog)
                .firstOrNull { it != null && !it.successful() }
            val result = nonSuccessful ?: BaseBean(0, "")
            getUploadResult().value = result
        }
    }

    /**
     * Only logs with a non-null bean and a non-null logUrl get a key. If every log is missing, the
     * event is still reported with an empty map.
     */
    private suspend fun dispatchResultByIm(
        nimLog: UploadLogBean?,
        tenRTCLog: UploadLogBean?,
        tenIMLog: UploadLogBean?,
        agoraLog: UploadLogBean?,
        logcat: UploadLogBean?,
        jLog: UploadLogBean?
    ) {
        withContext(Dispatchers.Main) {
            // LinkedHashMap keeps the keys in the order they are added below.
            LinkedHashMap<String, String>().apply {
                nimLog?.logUrl?.let { this["nim_log"] = it }
                tenRTCLog?.logUrl?.let { this["ten_RTC_Log"] = it }
                tenIMLog?.logUrl?.let { this["ten_IM_Log"] = it }
                agoraLog?.logUrl?.let { this["agora_RTC_Log"] = it }
                logcat?.logUrl?.let { this["logcat"] = it }
                jLog?.logUrl?.let { this["jq_log"] = it }
                EventReporter.reportEventWithParams("UploadLogByIM", this)
            }
        }
    }


    /**
     * Both callbacks complete the future normally, so it never completes exceptionally from here.
     * Callers must check the bean to tell failure from success.
     */
    class CompleteUploadLogObserver(private val future: CompletableFuture<UploadLogBean>) : ObjectObserver<UploadLogBean>() {
        override fun failed(result: UploadLogBean) {
            future.complete(result)
        }

        override fun success(result: UploadLogBean) {
            future.complete(result)
        }
    }

    class CompleteBaseBeanObserver(private val future: CompletableFuture<BaseBean>) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            future.complete(result)
        }

        override fun success(result: BaseBean) {
            future.complete(result)
        }
    }

}
