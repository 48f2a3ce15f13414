/*
 * Cuts incoming PCM audio into speech segments and posts each finished segment to an HTTP
 * recognition endpoint with a bearer token, passing non-empty text to the listener. connect marks
 * the client active, arms a main-thread timer that refreshes the token before expiry, and reports
 * the state; sendAudio feeds frames until release stops it. Responses arrive on OkHttp threads and
 * update atomic counters, which reportStats drains as deltas at most once a minute, or on release.
 * Failed segments are dropped and reported; a 401 or local expiry triggers a token refresh, while
 * network errors, 429 and 5xx count toward an instability limit.
 */
package com.lannevel.porostwo.business.live.tencent.asr

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.analytics2.Analytics
import app.vad.SpeechDetector
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lannevel.lib.avchat.speech.AsrCacheResult
import com.lannevel.lib.avchat.speech.TenVad
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AsrManageInfo
import com.lannevel.porostwo.bean.AsrSrvConf
import com.lannevel.porostwo.utils.observeOnMain
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The config supplies the first url, token, expiry in seconds and the segmenter tuning; the vad is
 * closed by release, so it must not be shared with code that outlives this client.
 */
class HttpAsrClient(
    asrConfig: AsrManageInfo,
    private val roomId: String?,
    private val listener: FunASRWebSocketClient.AsrListener?,
    private val vad: TenVad,
) : AsrClient {

    private val lock = Any()
    /**
     * Ensures only one token refresh is in flight; it is cleared in both refresh callbacks.
     */
    @Volatile private var refreshing = false
    @Volatile private var url = asrConfig.http_url.orEmpty()
    @Volatile private var token = asrConfig.oauth_token.orEmpty()
    /**
     * expire_at is in seconds and converted to milliseconds, so 100 becomes 100000; zero or less
     * means no expiry check and no refresh timer.
     */
    @Volatile private var expireAt = asrConfig.expire_at * 1000
    /**
     * Starts true so sendAudio drops frames until connect, and release sets it again to silence
     * late callbacks.
     */
    @Volatile private var stopped = true
    /**
     * Makes release tear down at most once and makes connect a no-op after release.
     */
    private val released = AtomicBoolean(false)

    private val segmenter: SpeechSegmenter = buildSegmenter(asrConfig, vad)

    /** 本实例的 ASR 会话 id，随埋点上报 */
    private val sessionId: String = UUID.randomUUID().toString().replace("-", "")
    override val transport: String = "http"

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is reused so removeCallbacks can cancel the pending refresh
     * before another is posted.
     */
    private val refreshTask = Runnable {
        onScheduledRefresh()
    }

    /**
     * callTimeout caps the whole request at 20 s, and redirects are not followed, so a 3xx goes to
     * the failure branch.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS)
        .followRedirects(false)
        .build()

    // ==================== 连续识别计数器 ====================
    private val segmentsTotal = AtomicLong(0)
    /**
     * These counters hold deltas since the last stats report; reportStats resets each to zero.
     */
    private val reqSuccess = AtomicLong(0)
    private val reqEmptyText = AtomicLong(0)
    private val reqFail = AtomicLong(0)
    private val cutByMaxLen = AtomicLong(0)
    private val audioMsTotal = AtomicLong(0)
    private val latencySumMs = AtomicLong(0)
    private val maxLatencyMs = AtomicLong(0)
    /**
     * Time of the last stats report, seeded by connect so the first periodic report comes at least
     * 60 s later.
     */
    private val lastStatMs = AtomicLong(0)

    /**
     * segmenter.discardedCount is cumulative, so each report sends the difference from the value
     * stored here at the previous report.
     */
    private var droppedShortBaseline = 0

    // ==================== 连接生命周期 ====================

    /** 当前是否可识别：未销毁 + 凭证存在 + 未过期 */
    fun isReady(): Boolean =
        !stopped && token.isNotEmpty() && url.isNotEmpty() && !isTokenExpired()

    fun getRoomId(): String? = roomId

    /**
     * State is CONNECTED only when credentials are present and unexpired; otherwise FAILED, though
     * the refresh timer is still armed when expireAt is positive.
     */
    override fun connect() {
        if (released.get()) return
        LoganLogger.CommonLog.log(TAG, "HttpASR connect——> roomId=$roomId, url=$url, expireAt=$expireAt")
        stopped = false
        lastStatMs.set(System.currentTimeMillis())
        scheduleExpiryTimer()
        listener?.onStateChanged(
            if (isReady()) FunASRWebSocketClient.ConnectionState.CONNECTED
            else FunASRWebSocketClient.ConnectionState.FAILED
        )
    }

    override fun sendAudio(pcm: ByteArray?) {
        if (stopped || pcm == null || pcm.isEmpty()) return
        // The segmenter returns null until a segment is complete; the time at which one completes
        // becomes that segment's end time.
        val segment = segmenter.processFrame(pcm) ?: return
        submitSegment(segment, System.currentTimeMillis())
    }

    /** 提交一段切分好的音频：统计 → 组请求 → POST */
    private fun submitSegment(segment: SpeechSegmenter.Segment, nowMs: Long) {
        // Every completed segment is counted, even one rejected just below for an expired token.
        segmentsTotal.incrementAndGet()
        audioMsTotal.addAndGet(segment.durationMs.toLong())
        if (segment.cutReason == SpeechSegmenter.CutReason.MAX_LEN) cutByMaxLen.incrementAndGet()

        // 本地快速兜底：token 已过期，避免无意义请求
        if (isTokenExpired()) {
            // Local expiry is reported but not counted toward instability; the refresh is posted
            // to the main thread because sendAudio may run on any thread.
            reportFailure(segment, 0, 0, "local_token_expired", "", "")
            mainHandler.post { onTokenExpired() }
            return
        }
        try {
            // url and token are read at submission, so a later refresh does not change a request
            // already built.
            val request = Request.Builder()
                .url(url)
                .header("Authorization", "Bearer $token")
                .post(segment.pcm.toRequestBody(AUDIO_MEDIA_TYPE))
                .build()

            Log.d(TAG, "提交识别: segmentMs=${segment.durationMs}, cut=${segment.cutReason.value}")
            val startMs = System.currentTimeMillis()
            // Both callbacks run on OkHttp dispatcher threads, not the main thread.
            httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // After release, cancelAll makes pending calls fail here, and this check keeps
                    // them out of the reports.
                    if (stopped) return
                    val latency = System.currentTimeMillis() - startMs
                    reportFailure(
                        segment, latency, 0, "network",
                        "${e.javaClass.simpleName}:${e.message}", ""
                    )
                    onRepeatedFailure()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // Latency is measured before the body is read, and use closes the response
                        // on every path.
                        response.use { handleResponse(segment, nowMs, it, System.currentTimeMillis() - startMs) }
                    } catch (t: Throwable) {
                        // Catches exceptions from parsing or from the listener's onResult.
                        if (!stopped) {
                            reportFailure(
                                segment, System.currentTimeMillis() - startMs, response.code,
                                "client_exception", "${t.javaClass.simpleName}:${t.message}", ""
                            )
                        }
                    }
                }
            })
        } catch (e: Exception) {
            // Errors thrown synchronously while building the request (a malformed url) or by
            // enqueue are reported with zero latency and code. They do not count toward
            // instability.
            reportFailure(
                segment, 0, 0, "enqueue_failed",
                "${e.javaClass.simpleName}:${e.message}", ""
            )
        }
    }

    /**
     * endMs is the submission time, so a 1200 ms segment submitted at 50000 is reported as
     * spanning 48800 to 50000.
     */
    private fun handleResponse(
        segment: SpeechSegmenter.Segment,
        endMs: Long,
        response: Response,
        latencyMs: Long,
    ) {
        if (stopped) return
        // Unreadable bodies and JSON that is not an object become null; on non-200 codes the error
        // fields then fall back to defaults.
        val body = try {
            response.body?.string()?.let { JsonParser.parseString(it) as? JsonObject }
        } catch (e: Exception) {
            null
        }
        val requestId = body?.let { getJsonString(it, "request_id") }.orEmpty()

        // A 200 counts as success only with a JSON object holding a primitive text field; empty
        // text is counted but not forwarded.
        if (response.code == 200) {
            if (body == null) {
                reportFailure(segment, latencyMs, 200, "invalid_json", "response is not json object", requestId)
                return
            }
            val text = getJsonString(body, "text") ?: run {
                reportFailure(segment, latencyMs, 200, "invalid_response", "missing text", requestId)
                return
            }
            // Only successes add latency, so the average in reportStats divides by the success
            // count.
            reqSuccess.incrementAndGet()
            recordLatency(latencyMs)
            Log.d(TAG, "识别结果: latencyMs=$latencyMs, segmentMs=${segment.durationMs}, requestId=$requestId, text=$text")
            if (text.isEmpty()) {
                reqEmptyText.incrementAndGet()
            } else {
                listener?.onResult(
                    AsrCacheResult(
                        text,
                        endMs - segment.durationMs,
                        endMs,
                        "online",
                        "",
                        "",
                        "",
                    )
                )
            }
            // Successful responses are when periodic stats get a chance to report, still at most
            // once per 60 s.
            reportStats("response")
        } else {
            val errorObj = body?.get("error")?.let { if (it.isJsonObject) it.asJsonObject else null }
            // Uses error.code when it is a non-empty string, otherwise the status, so a bare 503
            // becomes "http_503".
            val errorCode = errorObj?.let { getJsonString(it, "code") }?.takeIf { it.isNotEmpty() } ?: "http_${response.code}"
            val message = errorObj?.let { getJsonString(it, "message") }.orEmpty()
            reportFailure(segment, latencyMs, response.code, errorCode, message, requestId)
            // 401 refreshes the token on the main thread; 429 and 5xx count toward instability;
            // other codes are only reported.
            when {
                response.code == 401 -> mainHandler.post { onUnauthorized() }
                response.code == 429 || response.code >= 500 -> onRepeatedFailure()
            }
        }
    }

    /**
     * Returns null for a missing key or for an object, array or JSON null value; numbers and
     * booleans come back as strings.
     */
    private fun getJsonString(obj: JsonObject, key: String): String? {
        val element = obj.get(key) ?: return null
        return if (element.isJsonPrimitive) element.asString else null
    }

    /**
     * The compare-and-set loop retries only while this latency beats the current maximum: with max
     * 300, 450 replaces it and 200 exits at once.
     */
    private fun recordLatency(latencyMs: Long) {
        latencySumMs.addAndGet(latencyMs)
        var current: Long
        do {
            current = maxLatencyMs.get()
            if (latencyMs <= current) break
        } while (!maxLatencyMs.compareAndSet(current, latencyMs))
    }

    // ==================== 自动刷新 ====================

    /** 到期前定时刷新 */
    private fun scheduleExpiryTimer() {
        // Clearing first keeps at most one refresh pending.
        mainHandler.removeCallbacks(refreshTask)
        if (stopped || expireAt <= 0) return
        mainHandler.postDelayed(refreshTask, computeBackoffMs(expireAt - System.currentTimeMillis()))
    }

    private fun onScheduledRefresh() {
        refreshToken("scheduled")
    }

    /** Token 已过期，立即刷新 */
    private fun onTokenExpired() {
        refreshToken("expired")
    }

    /** 401：服务端判定 token 过期/无效 */
    private fun onUnauthorized() {
        refreshToken("unauthorized")
    }

    /**
     * Failures are counted in a 60 s window that restarts on the first failure after it lapses;
     * failures at 0, 10 and 70 s leave the count at 1.
     */
    private fun onRepeatedFailure() {
        var report = false
        // The lock is needed because failures arrive concurrently from OkHttp threads.
        synchronized(lock) {
            val now = System.currentTimeMillis()
            if (now - unstableWindowStart > 60_000) {
                unstableWindowStart = now
                unstableCount = 0
            }
            unstableCount++
            if (unstableCount >= 3 && !unstableReported) {
                unstableReported = true
                report = true
            }
        }
        // Logging and the listener call happen outside the lock.
        if (report) {
            LoganLogger.CommonLog.log(TAG, "HttpASR——> 识别不稳定，60秒内失败3次")
            listener?.onFinished()
        }
    }

    /**
     * Read and written only inside synchronized(lock).
     */
    private var unstableCount = 0
    private var unstableWindowStart = 0L
    @Volatile private var unstableReported = false

    /**
     * Each call drops its segment, trims the message to 200 characters and then gives periodic
     * stats a chance to report.
     */
    private fun reportFailure(
        segment: SpeechSegmenter.Segment,
        latencyMs: Long,
        httpCode: Int,
        errorCode: String,
        message: String,
        requestId: String,
    ) {
        reqFail.incrementAndGet()
        LoganLogger.CommonLog.log(
            TAG,
            "HttpASR 识别失败，丢弃当前段——> http=$httpCode, error=$errorCode, msg=$message, requestId=$requestId, segmentMs=${segment.durationMs}"
        )
        val params = HashMap<String, String>()
        params["room_id"] = roomId.orEmpty()
        params["asr_session_id"] = sessionId
        params["transport"] = transport
        params["request_id"] = requestId
        params["http_code"] = httpCode.toString()
        params["error_code"] = errorCode
        params["error_message"] = message.take(200)
        params["segment_ms"] = segment.durationMs.toString()
        params["latency_ms"] = latencyMs.toString()
        params["cut_reason"] = segment.cutReason.value
        Log.d(TAG, "埋点 $EVENT_FAIL: $params")
        Analytics.reportEventWithParams(EVENT_FAIL, params)
        reportStats(stage = "fail")
    }

    /**
     * 上报统计埋点：各计数器为上次上报以来的增量，上报后归零；
     * 非强制上报时至少间隔 60 秒。
     */
    private fun reportStats(stage: String, force: Boolean = false) {
        val now = System.currentTimeMillis()
        val last = lastStatMs.get()
        if (!force && now - last < 60_000) return
        // Only the thread whose compare-and-set wins sends a periodic report; a forced report goes
        // ahead even if it loses.
        if (!lastStatMs.compareAndSet(last, now)) {
            if (!force) return
        }
        // 所有计数器原子读取并归零，上报即本次增量
        val success = reqSuccess.getAndSet(0)
        val params = HashMap<String, String>()
        params["stage"] = stage
        params["room_id"] = roomId.orEmpty()
        params["asr_session_id"] = sessionId
        params["transport"] = transport
        params["segments_total"] = segmentsTotal.getAndSet(0).toString()
        val nowDropped = segmenter.discardedCount
        params["segments_dropped_short"] = "${nowDropped - droppedShortBaseline}"
        droppedShortBaseline = nowDropped
        params["req_success"] = success.toString()
        params["req_empty_text"] = reqEmptyText.getAndSet(0).toString()
        params["req_fail"] = reqFail.getAndSet(0).toString()
        params["cut_by_max_len"] = cutByMaxLen.getAndSet(0).toString()
        params["audio_ms_total"] = audioMsTotal.getAndSet(0).toString()
        val latencySum = latencySumMs.getAndSet(0)
        // Three successes totalling 900 ms give 300; with no successes the average is 0 instead of
        // dividing by zero.
        val avg = if (success > 0) latencySum / success else 0L
        params["avg_latency_ms"] = avg.toString()
        params["max_latency_ms"] = maxLatencyMs.getAndSet(0).toString()
        Log.d(TAG, "埋点 $EVENT_STAT: $params")
        Analytics.reportEventWithParams(EVENT_STAT, params)
    }

    /** 仅当尚无刷新请求在途时发起，避免重复请求 */
    private fun refreshToken(reason: String) {
        // Triggers arriving while a refresh is in flight, such as a second 401, are dropped rather
        // than queued.
        if (stopped || refreshing) return
        refreshing = true
        LoganLogger.CommonLog.log(TAG, "HttpASR refreshToken——> reason=$reason, roomId=$roomId")
        // The refreshed result is observed through observeOnMain.
        observeOnMain(
            getWithToken<AsrManageInfo>(
                ApiClient.newRequest(ApiEndpoints.asrManageUrl())
                    .addParam("user_id", AccountUtil.getUserIdOrEmpty())
                    .addParam("room_id", roomId)
                    .addParam("scene", "town_room_asr")
            )
        ).subscribe(object : ObjectObserver<AsrManageInfo>() {
            override fun success(result: AsrManageInfo) {
                refreshing = false
                if (stopped) return
                // Token and expiry change together and only when a new token is present; url
                // changes independently.
                if (!result.oauth_token.isNullOrEmpty()) {
                    token = result.oauth_token.orEmpty()
                    expireAt = result.expire_at * 1000
                }
                if (!result.http_url.isNullOrEmpty()) {
                    url = result.http_url.orEmpty()
                }
                LoganLogger.CommonLog.log(TAG, "HttpASR refreshToken——> 成功 expireAt=$expireAt")
                // Rearms the timer from the new expiry.
                scheduleExpiryTimer()
            }

            override fun failed(result: AsrManageInfo) {
                refreshing = false
                if (stopped) return
                LoganLogger.CommonLog.log(TAG, "HttpASR refreshToken——> 失败，10000ms 后重试")
                // On failure the same refreshTask is retried after a fixed 10 s.
                mainHandler.removeCallbacks(refreshTask)
                mainHandler.postDelayed(refreshTask, 10_000L)
            }
        })
    }

    /**
     * stopped is set before the once-only check, so even a repeated call halts audio and
     * callbacks.
     */
    override fun release() {
        stopped = true
        if (released.getAndSet(true)) return
        LoganLogger.CommonLog.log(TAG, "HttpASR release——> roomId=$roomId")
        mainHandler.removeCallbacks(refreshTask)
        vad.close()
        try {
            // Cancelling makes in-flight calls fail into onFailure, which returns because stopped
            // is set; after the executor shuts down this client cannot send again.
            httpClient.dispatcher.cancelAll()
            httpClient.dispatcher.executorService.shutdown()
            httpClient.connectionPool.evictAll()
        } catch (e: Exception) {
            LoganLogger.CommonLog.log(TAG, "HttpASR release——> 关闭Client异常 error=${e.message}")
        }
        // A forced final report flushes counters left over since the last periodic one.
        reportStats(stage = "release", force = true)
        listener?.onStateChanged(FunASRWebSocketClient.ConnectionState.DISCONNECTED)
    }

    /**
     * A positive expireAt is compared with the wall clock; zero or less never expires.
     */
    private fun isTokenExpired(): Boolean = expireAt > 0 && System.currentTimeMillis() >= expireAt

    companion object {
        private const val TAG = "ASR_HTTP"

        // 埋点事件名
        private const val EVENT_STAT = "b_asr_http_stat"
        private const val EVENT_FAIL = "b_asr_http_fail"

        private val AUDIO_MEDIA_TYPE = "audio/pcm".toMediaType()

        /** 根据当前 ASR 配置创建分段器 */
        private fun buildSegmenter(info: AsrManageInfo, vad: TenVad): SpeechSegmenter {
            // Any value that is zero or less falls back to a default: 600 ms silence, 10000 ms max
            // segment, 0.6 threshold.
            val conf: AsrSrvConf? = info.asr_srv_conf
            val silenceMs = conf?.let { c ->
                c.max_end_silence_time.takeIf { it > 0 }
            } ?: 600
            val maxSegmentMs = conf?.let { c ->
                c.max_single_segment_time.takeIf { it > 0 }?.coerceAtMost(10000)
            } ?: 10000
            val threshold = conf?.let { c ->
                c.speech_noise_thres.takeIf { it > 0.0 && it < 1.0 }?.toFloat()
            } ?: 0.6f
            // The detector takes the vad's hop size and the threshold, and asks vadProbability for
            // each frame's speech probability.
            val detector = SpeechDetector(vad.hopSize, threshold) { pcm, len -> vadProbability(vad, pcm, len) }
            return SpeechSegmenter(detector, silenceMs, maxSegmentMs)
        }

        /** 单帧 PCM 的 VAD 语音概率 */
        private fun vadProbability(vad: TenVad, pcm: ByteArray, len: Int): Float {
            return vad.processPcm(pcm, len)
        }

        /** 刷新时机：到期前预留余量（剩余时间的一半，最多 60 秒），最少延迟 5 秒，防止过早触发 */
        fun computeBackoffMs(remainingMs: Long): Long {
            // Thirty minutes left (1800000 ms) gives a 60000 margin and a 1740000 delay; 40000
            // left gives 20000; 6000 left gives 3000, raised to the 5000 floor, which also applies
            // when already expired.
            val margin = minOf(60_000L, remainingMs / 2)
            return (remainingMs - margin).coerceAtLeast(5_000L)
        }
    }
}
