/*
 * Collects log archives from several sources, uploads each as a multipart request and folds the
 * separate replies into one BaseBean posted on result. Each public entry point starts one async
 * job per source on the IO dispatcher. A job zips its logs, calls sendLogForBean or
 * sendLogForUploadBean, then blocks on the returned CompletableFuture, which an observer completes
 * when the request ends. A launched coroutine awaits every job and hands the beans to
 * dispatchResult or dispatchResultByIm. Those post code 0 when all succeed, the failing bean when
 * exactly one fails, and a -1 error otherwise.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.AppContextHolder as AppContextProvider
import com.blankj.utilcode.util.ZipUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.LogArchiver
import com.lannevel.porostwo.bean.UploadLogBean
import com.lannevel.porostwo.utils.LogcatReportHelper
import config.UrlConfig
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.request.uploadLogFile
import app.http.Api
import analytics.EventReporter
import com.lannevel.poros.http.observer.ObjectObserver

class AboutPorosViewModel : ViewModel() {
    /**
     * Single output shared by every upload method: each call posts one combined bean here, always
     * through postValue because the work runs on background threads.
     */
    val result = MutableLiveData<BaseBean>()

    /**
     * Message carried by the -1 bean, both when no user id is available and when more than one
     * upload fails.
     */
    private val errorMessage = "请求失败,请稍后重试"

    /**
     * The caller passes the zip-job result, the UploadLogBean from buildLogZip, as a BaseBean, so
     * both bean types end up in the same chain of checks.
     */
    private suspend fun dispatchResult(
        tenRTCBean: BaseBean?,
        tenIMBean: BaseBean?,
        neBean: BaseBean?,
        logcatBean: BaseBean?,
        jqBean: BaseBean?,
    ) {
        withContext(Dispatchers.IO) {
            // Codes are read with ?., so a null bean never equals 0 and counts as a failure.
            // Example: codes 0,0,5,0,0 match the third branch and post neBean; codes 5,0,5,0,0
            // match no single-failure branch and reach else.
            when {
                // All five succeeded, so a fresh code-0 bean is posted rather than any of the
                // inputs.
                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 -> {
                    result.postValue(BaseBean(0, ""))
                }

                tenRTCBean?.code != 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 -> {
                    result.postValue(tenRTCBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code != 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 -> {
                    result.postValue(tenIMBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code != 0 && logcatBean?.code == 0 && jqBean?.code == 0 -> {
                    result.postValue(neBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code != 0 && jqBean?.code == 0 -> {
                    result.postValue(logcatBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code != 0 -> {
                    result.postValue(jqBean)
                }

                else -> {
                    // Two or more failures, nulls included, collapse into one generic error, so
                    // the individual server messages are lost.
                    result.postValue(
                        BaseBean(
                            -1,
                            errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Same decision table as dispatchResult with a sixth slot; the UploadLogBean values are posted
     * straight into the BaseBean LiveData, which compiles only because UploadLogBean is assignable
     * to BaseBean.
     */
    private suspend fun dispatchResultByIm(
        tenRTCBean: UploadLogBean?,
        tenIMBean: UploadLogBean?,
        neBean: UploadLogBean?,
        logcatBean: UploadLogBean?,
        jqBean: UploadLogBean?,
        olBean: UploadLogBean?,

        ) {
        withContext(Dispatchers.IO) {
            when {
                // uploadLogByType fills five slots with code-0 placeholders, so a single-source
                // call always lands either here or in the one single-failure branch for its slot.
                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 && olBean?.code == 0 -> {
                    result.postValue(BaseBean(0, ""))
                }

                tenRTCBean?.code != 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 && olBean?.code == 0 -> {
                    result.postValue(tenRTCBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code != 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 && olBean?.code == 0 -> {
                    result.postValue(tenIMBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code != 0 && logcatBean?.code == 0 && jqBean?.code == 0 && olBean?.code == 0 -> {
                    result.postValue(neBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code != 0 && jqBean?.code == 0 && olBean?.code == 0 -> {
                    result.postValue(logcatBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code != 0 && olBean?.code == 0 -> {
                    result.postValue(jqBean)
                }

                tenRTCBean?.code == 0 && tenIMBean?.code == 0 && neBean?.code == 0 && logcatBean?.code == 0 && jqBean?.code == 0 && olBean?.code != 0 -> {
                    result.postValue(olBean)
                }

                else -> {
                    result.postValue(
                        BaseBean(
                            -1,
                            errorMessage
                        )
                    )
                }
            }
        }
    }


    /**
     * 上传JQ日志
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun buildLogZip(): UploadLogBean {
        // One timestamp both bounds the log window and names the zip, so each call writes a new
        // file in log_zip.
        val currentTimeMillis = System.currentTimeMillis()
        // Window is the last two days: 2*24*60*60*1000 = 172,800,000 ms before now, small enough
        // to fit in an Int before it is subtracted from the Long.
        val logFiles = LoganLogger.getLogFilesBetween(
            currentTimeMillis - 2 * 24 * 60 * 60 * 1000,
            currentTimeMillis
        )
        val externalFilesDir = AppContextProvider.getContext().getExternalFilesDir("log_zip")
        val zipFilePath = "${externalFilesDir?.path}/${currentTimeMillis}.zip"
        val buildZipBoolean = ZipUtils.zipFiles(logFiles, File(zipFilePath))
        // A failed zip is reported as code 0, so it never makes the combined result fail. On
        // success, the calling IO thread blocks until the upload future completes.
        return if (buildZipBoolean) {
            sendLogForUploadBean(zipFilePath).get()
        } else {
            UploadLogBean(
                0, ""
            )
        }
    }

    /**
     * Uploads six sources in parallel: the four LogArchiver archives, the logcat dump and the
     * two-day zip. It reports through dispatchResultByIm.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun uploadLogByIM() {
        val deferredNE = viewModelScope.async(Dispatchers.IO) {
            val nimLog = LogArchiver.zipNimLog(PorosApplication.context)
            // A null path means LogArchiver produced no archive; the job yields null, which the
            // dispatch step counts as a failure.
            if (nimLog != null) {
                sendLogForUploadBean(nimLog).get()
            } else null
        }
        val deferredTenRTC = viewModelScope.async(Dispatchers.IO) {
            val tenRTCLog = LogArchiver.zipTencentRtcLog(PorosApplication.context)
            if (tenRTCLog != null) {
                sendLogForUploadBean(tenRTCLog).get()
            } else null
        }
        val deferredAoRTC = viewModelScope.async(Dispatchers.IO) {
            val agoraRTCLog = LogArchiver.zipAgoraLog(PorosApplication.context)
            if (agoraRTCLog != null) {
                sendLogForUploadBean(agoraRTCLog).get()
            } else null
        }
        val deferredTenIM = viewModelScope.async(Dispatchers.IO) {
            val tenIMLog = LogArchiver.zipTencentImLog(PorosApplication.context)
            if (tenIMLog != null) {
                sendLogForUploadBean(tenIMLog).get()
            } else null
        }
        val deferredLogcat = viewModelScope.async(Dispatchers.IO) {
            var logcatLog: UploadLogBean? = null
            // The job returns whatever the callback has assigned by the time dumpLogcatToFile
            // returns; if the callback has not run yet, the job returns null and dispatch counts a
            // failure.
            LogcatReportHelper.dumpLogcatToFile { result ->
                logcatLog = if (result) {
                    val zipLogcatLog =
                        LogArchiver.zipLogcatLog(PorosApplication.context)
                    if (zipLogcatLog != null) {
                        sendLogForUploadBean(zipLogcatLog).get()
                    } else null
                } else {
                    // A failed logcat dump gives code 0, so it is passed over instead of being
                    // reported as a failure.
                    UploadLogBean(
                        0,
                        ""
                    )
                }
            }
            logcatLog
        }
        val deferredJQ = viewModelScope.async(Dispatchers.IO) {
            buildLogZip()
        }


        // Every job was started above and they run at the same time; awaiting them in turn only
        // fixes the read order, so the total wait is that of the slowest upload.
        viewModelScope.launch {
            val neBean = deferredNE.await()
            val tenRTCBean = deferredTenRTC.await()
            val tenIMBean = deferredTenIM.await()
            val logcatBean = deferredLogcat.await()
            val jqBean = deferredJQ.await()
            val olBean = deferredAoRTC.await()

            dispatchResultByIm(neBean, tenRTCBean, tenIMBean, logcatBean, jqBean, olBean)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun uploadLog() {
        val deferredNE = viewModelScope.async(Dispatchers.IO) {
            val nimLog = LogArchiver.zipNimLog(PorosApplication.context)
            if (nimLog != null) {
                sendLogForBean(nimLog).get()
            } else null
        }
        val deferredTenRTC = viewModelScope.async(Dispatchers.IO) {
            val tenRTCLog = LogArchiver.zipTencentRtcLog(PorosApplication.context)
            if (tenRTCLog != null) {
                sendLogForBean(tenRTCLog).get()
            } else null
        }
        val deferredTenIM = viewModelScope.async(Dispatchers.IO) {
            val tenIMLog = LogArchiver.zipTencentImLog(PorosApplication.context)
            if (tenIMLog != null) {
                sendLogForBean(tenIMLog).get()
            } else null
        }
        val deferredLogcat = viewModelScope.async(Dispatchers.IO) {
            var logcatLog: BaseBean? = null
            LogcatReportHelper.dumpLogcatToFile { result ->
                logcatLog = if (result) {
                    val zipLogcatLog =
                        LogArchiver.zipLogcatLog(PorosApplication.context)
                    if (zipLogcatLog != null) {
                        sendLogForBean(zipLogcatLog).get()
                    } else null
                } else {
                    BaseBean(
                        0,
                        ""
                    )
                }
            }
            logcatLog
        }
        val deferredJQ = viewModelScope.async(Dispatchers.IO) {
            buildLogZip()
        }

        viewModelScope.launch {
            val neBean = deferredNE.await()
            val tenRTCBean = deferredTenRTC.await()
            val tenIMBean = deferredTenIM.await()
            val logcatBean = deferredLogcat.await()
            val jqBean = deferredJQ.await()
            dispatchResult(neBean, tenRTCBean, tenIMBean, logcatBean, jqBean)
        }

    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun uploadLogByType(type: Int) {
        // Types 1 to 6 upload a single source; any other value falls to uploadLogByIM and uploads
        // all six.
        when (type) {
            REQUEST_TYPE_NE -> {
                val deferredNE = viewModelScope.async(Dispatchers.IO) {
                    val nimLog = LogArchiver.zipNimLog(PorosApplication.context)
                    if (nimLog != null) {
                        sendLogForUploadBean(nimLog).get()
                    } else null
                }
                viewModelScope.launch {
                    val neBean = deferredNE.await()
                    // The real bean takes the first slot and code-0 placeholders fill the rest, so
                    // this one upload alone decides the posted result.
                    dispatchResultByIm(neBean, UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""))
                }
            }

            REQUEST_TYPE_TENRTC -> {
                val deferredTenRTC = viewModelScope.async(Dispatchers.IO) {
                    val tenRTCLog =
                        LogArchiver.zipTencentRtcLog(PorosApplication.context)
                    if (tenRTCLog != null) {
                        sendLogForUploadBean(tenRTCLog).get()
                    } else null
                }

                viewModelScope.launch {
                    val neBean = deferredTenRTC.await()
                    dispatchResultByIm(UploadLogBean(0, ""), neBean, UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""))
                }
            }

            REQUEST_TYPE_JQ -> {
                val deferredJQ = viewModelScope.async(Dispatchers.IO) {
                    buildLogZip()
                }

                viewModelScope.launch {
                    val neBean = deferredJQ.await()
                    dispatchResultByIm(UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), neBean, UploadLogBean(0, ""))
                }
            }

            REQUEST_TYPE_TENIM -> {
                val deferredTenIM = viewModelScope.async(Dispatchers.IO) {
                    val tenIMLog =
                        LogArchiver.zipTencentImLog(PorosApplication.context)
                    if (tenIMLog != null) {
                        sendLogForUploadBean(tenIMLog).get()
                    } else null
                }
                viewModelScope.launch {
                    val neBean = deferredTenIM.await()
                    dispatchResultByIm(UploadLogBean(0, ""), UploadLogBean(0, ""), neBean, UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""))
                }
            }

            REQUEST_TYPE_LOGCAT -> {
                val deferredLogcat = viewModelScope.async(Dispatchers.IO) {
                    var logcatLog: UploadLogBean? = null
                    LogcatReportHelper.dumpLogcatToFile { result ->
                        logcatLog = if (result) {
                            val zipLogcatLog =
                                LogArchiver.zipLogcatLog(PorosApplication.context)
                            if (zipLogcatLog != null) {
                                sendLogForUploadBean(zipLogcatLog).get()
                            } else null
                        } else {
                            UploadLogBean(
                                0,
                                ""
                            )
                        }
                    }
                    logcatLog
                }
                viewModelScope.launch {
                    val neBean = deferredLogcat.await()
                    dispatchResultByIm(UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), neBean, UploadLogBean(0, ""), UploadLogBean(0, ""))
                }
            }

            REQUEST_TYPE_AGORA_RTC -> {
                val deferredAoRTC = viewModelScope.async(Dispatchers.IO) {
                    val agoraRTCLog = LogArchiver.zipAgoraLog(PorosApplication.context)
                    if (agoraRTCLog != null) {
                        sendLogForUploadBean(agoraRTCLog).get()
                    } else null
                }
                viewModelScope.launch {
                    val neBean = deferredAoRTC.await()
                    dispatchResultByIm(UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), UploadLogBean(0, ""), neBean)
                }
            }

            else -> {
                uploadLogByIM()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun sendLogForBean(zipLogFilePath: String): CompletableFuture<BaseBean> {
        val completableFuture = CompletableFuture<BaseBean>()
        // Without a user id nothing is sent and the future fails at once with -1.
        if (AccountUtil.getUserIdOrEmpty().isEmpty()) {
            completableFuture.complete(BaseBean(-1, errorMessage))
            return completableFuture
        }
        // An empty path means nothing to send and is reported as success with code 0.
        if (zipLogFilePath.isNotEmpty()) {
            val uploadLogFile = Api.request(UrlConfig.getLogUploadUrl()).uploadLogFile(
                zipLogFilePath,
                AccountUtil.getUserIdOrEmpty(),
                null
            )
            uploadLogFile.postMultipart().subscribe(CompleteBaseBeanObserver(completableFuture))
        } else {
            completableFuture.complete(BaseBean(0, ""))
        }
        return completableFuture
    }


    @RequiresApi(Build.VERSION_CODES.N)
    private fun sendLogForUploadBean(zipLogFilePath: String): CompletableFuture<UploadLogBean> {
        val completableFuture = CompletableFuture<UploadLogBean>()
        if (AccountUtil.getUserIdOrEmpty().isEmpty()) {
            completableFuture.complete(UploadLogBean(-1, errorMessage))
            return completableFuture
        }
        if (zipLogFilePath.isNotEmpty()) {
            val uploadLogFile = Api.request(UrlConfig.getLogUploadUrl()).uploadLogFile(
                zipLogFilePath,
                AccountUtil.getUserIdOrEmpty(),
                null
            )
            uploadLogFile.postMultipart().subscribe(CompleteUploadLogObserver(completableFuture))
        } else {
            completableFuture.complete(UploadLogBean(0, ""))
        }
        return completableFuture
    }

    /**
     * Both callbacks complete the future with the server bean, so a waiting get() returns in
     * either case and only the code field decides success.
     */
    class CompleteUploadLogObserver(private val future: CompletableFuture<UploadLogBean>) : ObjectObserver<UploadLogBean>() {
        override fun failed(result: UploadLogBean) {
            future.complete(result)
        }

        override fun success(result: UploadLogBean) {
            future.complete(result)
        }
    }

    /**
     * BaseBean counterpart used by sendLogForBean; it completes on success and failure alike.
     */
    class CompleteBaseBeanObserver(private val future: CompletableFuture<BaseBean>) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            future.complete(result)
        }

        override fun success(result: BaseBean) {
            future.complete(result)
        }
    }

    companion object {
        /**
         * Type codes for uploadLogByType. They are private, so callers outside this class pass the
         * raw numbers.
         */
        private const val REQUEST_TYPE_TENRTC = 1
        private const val REQUEST_TYPE_TENIM = 2
        private const val REQUEST_TYPE_NE = 3
        private const val REQUEST_TYPE_LOGCAT = 4
        private const val REQUEST_TYPE_JQ = 5
        private const val REQUEST_TYPE_AGORA_RTC = 6
    }

}
