/*
 * Collects download statistics for gift resources. markDownloadStart records a start time keyed by
 * download type, resource type and url, and the success and error calls read that time back to get
 * the elapsed time. Each success updates running totals, and average cost and speed are recomputed
 * from them. Errors and failed diagnoses are sent to the event tracker, and a separate per-url
 * counter in MMKV counts animation retries.
 */
package com.lannevel.porostwo.business.gift.util

import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.md5
import app.utils.LogUtils2
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 下载时间和下载大小
 */
object DownloadTracker {
    /**
     * 当前下载任务的开始时间
     * [downloadStartTimes][DownloadType][ResType][url]
     */
    private val downloadStartTimes = mutableMapOf<DownloadType, MutableMap<ResType, MutableMap<String, Long>>>()

    /**
     *  平均下载速度（M/S）
     */
    private var averageSpeed: Float = 0f

    /**
     *  平均下载耗时（毫秒）
     */
    private var averageCost: Float = 0f

    /**
     * 下载成功次数
     */
    private var successCount = AtomicInteger(0)

    /**
     * 下载失败次数
     */
    private var errorCount = AtomicInteger(0)

    /**
     * 总共开始下载次数
     */
    private var startCount = AtomicInteger(0)

    /**
     * 成功时累计下载大小（bytes）
     */
    private var totalBytes = AtomicLong(0)

    /**
     * 成功时累计下载时长（毫秒）
     */
    private var totalCostMs = AtomicLong(0)

    enum class ResType {
        Anim,
        Bubble,
        Metal,
        DynamicBadge
    }

    enum class DownloadType {
        Fetch,
        FileDownloader
    }

    fun markDownloadStart(url: String, resType: ResType, downloadType: DownloadType) {
        startCount.getAndIncrement()
        downloadStartTimes.getOrPut(downloadType) { mutableMapOf() }
            .getOrPut(resType) { mutableMapOf() }[url] = System.currentTimeMillis()
    }

    fun markDownloadSuccess(url: String, resType: ResType, downloadType: DownloadType, fileSize: Long) {
        successCount.getAndIncrement()
        totalBytes.getAndAdd(fileSize)
        val curTime = System.currentTimeMillis()
        // If no start was recorded, the start is taken as now + 1, which gives a cost of -1 ms.
        val startTime = downloadStartTimes[downloadType]?.get(resType)?.get(url) ?: (curTime + 1)
        val totalTime = curTime - startTime
        totalCostMs.getAndAdd(totalTime)

        // averageCost 单位为毫秒
        averageCost = totalCostMs.get().toFloat() / successCount.get()
        // averageSpeed M/S
        averageSpeed = totalBytes.get().toFloat() / 1024 / 1024 / totalCostMs.get() * 1000
    }

    fun reportDownloadError(url: String, resType: ResType, downloadType: DownloadType, e: Throwable?) {
        errorCount.getAndIncrement()
        LogUtils2.logWithTagSecondary("Alex#DownloadTracker_down", "error, resType: $resType, downloadType: $downloadType,  url: $url")
        val curTime = System.currentTimeMillis()
        val errorTime = (downloadStartTimes[downloadType]?.get(resType)?.get(url) ?: (curTime + 1)).let {
            curTime - it
        }

        // When no throwable is given, the reason falls back to the literal "error".
        val errorReason = e?.let {
            it.stackTraceToString()
        } ?: "error"
        val errorMsg = mapOf(
            "url" to url,
            "downloadType" to downloadType.toString(),
            "cost" to "$errorTime ms",
            "errorReason" to errorReason
        )
        EventTracker.trackEvent("download_resource_error", errorMsg.toMutableMap())
    }

    fun onAnimRetry(url: String) {
        if (url.isBlank()) {
            return
        }

        // The md5 of the url is used as the MMKV key, and nothing is counted when md5 returns
        // null.
        val anim = md5(url) ?: return

        // A missing count reads as 1, and each call stores the count plus one. Example: the ninth
        // call stores 10, and the tenth call reads 10, removes the key and sends the alarm, so
        // counting starts over.
        val retryCount = MmkvUtil.decodeInt(anim, 1)
        if (retryCount < 10) {
            MmkvUtil.encode(anim, retryCount + 1)
        } else {
            MmkvUtil.removeKey(anim)
            val params = mapOf("url" to url)
            EventTracker.trackEvent("download_anim_repeated_alarm", params.toMutableMap())
        }
    }

    fun reportDiagnosisError(url: String, diagnosis: String) {
        errorCount.getAndIncrement()

        LogUtils2.logWithTagSecondary("Alex#DownloadTracker_down", "anim dir unavailable, url: $url, diagnosis: $diagnosis")

        val errorMsg = mapOf(
            "url" to url,
            "downloadType" to DownloadType.FileDownloader.toString(),
            "cost" to "-1 ms",
            "errorReason" to "anim dir unavailable: $diagnosis"
        )
        EventTracker.trackEvent("download_resource_error", errorMsg.toMutableMap())
    }
}
