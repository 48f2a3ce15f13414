/*
 * Streams audio bytes to a speech-recognition server over an OkHttp WebSocket and turns the
 * server's JSON text messages into final results for an AsrListener. Callers use it through
 * connect(), repeated sendAudio() calls and release(). While no socket is open, each chunk is
 * copied into a bounded queue guarded by bufferLock. onOpen sends a config frame and then replays
 * queued chunks that are at most 3 s old. A failed send reconnects at once with the current URL,
 * while failures, closes and errors schedule a delayed reconnect that first fetches a fresh server
 * address over HTTP; the volatile manualDisconnect flag set by release() stops all of these paths.
 */
package com.lannevel.porostwo.business.live.tencent.asr

import android.util.Log
import app.analytics2.Analytics
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.lannevel.lib.avchat.speech.AsrCacheResult
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AsrManageInfo
import com.lannevel.porostwo.utils.observeOnMain
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * FunASR WebSocket 客户端
 * */
class FunASRWebSocketClient(
    private val asrConfig: AsrManageInfo,
    private val roomId: String?,
    private val listener: AsrListener?
) :  AsrClient {
    override val transport: String = "ws"
    /**
     * Address used by internalConnect. It is set in init and replaced after each successful config
     * fetch, and it may carry the token in its query, so every log passes it through
     * stripUrlQuery.
     */
    private var wsUrl: String? = null

    /**
     * Built on the first internalConnect and reused across reconnects; release shuts it down and
     * nulls it, so a later connect builds a new one.
     */
    private var httpClient: OkHttpClient? = null

    /**
     * Current socket. isStale compares a callback's socket to this field by identity, so once the
     * field is replaced or nulled, the old socket's onOpen, onFailure and onClosed calls are
     * ignored.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    /** 一旦发起手动断开，所有回调都不再触发重连 */
    @Volatile
    private var manualDisconnect = false

    /**
     * At most one delayed reconnect is tracked, because scheduleReconnect cancels the previous one
     * before storing the new future.
     */
    private var reconnectFuture: ScheduledFuture<*>? = null

    // 连接状态管理
    @Volatile
    private var connectionState = ConnectionState.DISCONNECTED

    /**
     * Counts consecutive delayed reconnects since the last successful open; connect() and onOpen
     * reset it, and scheduleReconnect compares it with MAX_RECONNECT_ATTEMPTS.
     */
    private val reconnectAttempts = AtomicInteger(0)

    /** 本次 ASR 会话标识，用于统计上报 */
    private val asrSessionId: String = UUID.randomUUID().toString().replace("-", "")

    /**
     * 单条待上传音频：
     * - enqueueTimeMs 用于判定是否超过 3s 过期；
     * - data 为拷贝出来的音频字节（防止原始 buffer 被复用导致数据污染）。
     */
    private class AudioChunk(val enqueueTimeMs: Long, val data: ByteArray)

    // 静默期内录音缓冲队列（节流环形缓冲）
    private val bufferLock = Any()
    /**
     * FIFO queue with the oldest chunk at the head. Every read and write happens under bufferLock,
     * and each enqueue path drops the head once the size reaches SILENT_QUEUE_CAPACITY.
     */
    private val pendingAudio = ArrayDeque<AudioChunk>()

    // 统计相关
    private val totalIn = AtomicLong(0)
    /**
     * sentDirect counts chunks sent live from sendAudio, and sentReplay counts chunks sent later
     * from the queue by flushBufferedAudio.
     */
    private val sentDirect = AtomicLong(0)
    private val sentReplay = AtomicLong(0)
    /**
     * Overflow counts heads evicted from a full queue, and release counts chunks still queued when
     * release() clears the queue; both feed the loss ratio in reportStats.
     */
    private val droppedOverflow = AtomicLong(0)
    private val droppedRelease = AtomicLong(0)
    /** 重连补发时因超过 3s 过期而被丢弃的音频包数 */
    private val droppedExpired = AtomicLong(0)

    /** 累计丢弃音频包数（溢出/过期），release 时置 0 */
    private var cumulativeDropped = 0L

    /**
     * Counts only delayed reconnects from scheduleReconnect, not the immediate path in
     * triggerReconnectIfNeeded, and connect() resets it.
     */
    private val reconnectCount = AtomicLong(0)
    /**
     * Incremented once per flush that replayed or expired at least one chunk.
     */
    private val flushCount = AtomicLong(0)
    /**
     * Time of the last analytics report; a compare-and-set on it lets only one of several racing
     * callers report.
     */
    private val lastStatsMs = AtomicLong(0)

    private val gson = Gson()

    /** 记录发言开始时间（毫秒），用于计算 startTime */
    private var speechStartMs: Long = 0L

    // 使用单独的线程池来管理重连任务
    private val reconnectExecutor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "WebSocket-Reconnect-Thread").apply {
            // As a daemon thread, the scheduler thread does not keep the process alive.
            isDaemon = true
        }
    }

    init {
        if (StringUtils.isEmpty(asrConfig.ws_url)) {
            wsUrl =
                "ws://" + asrConfig.host + ":" + asrConfig.port + "?token=" + asrConfig.oauth_token
        } else {
            wsUrl = asrConfig.ws_url
        }
        LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR init——> roomId=" + roomId + ", wsUrl=" + stripUrlQuery(wsUrl))
    }

    /**
     * The delayed reconnect path. It asks the HTTP API for a fresh config with user, room and
     * scene parameters, then either connects to the returned address or schedules another attempt,
     * which counts toward MAX_RECONNECT_ATTEMPTS.
     */
    private fun fetchAsrConfig() {
        LoganLogger.CommonLog.log(
            "ASR_SOCKET",
            "FunASR getAsrManage——> 获取ASR配置 roomId=$roomId"
        )
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.getBaseUrl())
                .addParam("user_id", AccountUtil.getUserIdOrEmpty())
                .addParam("room_id", roomId)
                .addParam("scene", "town_room_asr")
        )
            .observeOnMain()
            .subscribe(object : ObjectObserver<AsrManageInfo>() {
                override fun failed(result: AsrManageInfo) {
                    LoganLogger.CommonLog.log(
                        "ASR_SOCKET",
                        "FunASR getAsrManage——> 获取ASR配置失败，继续重连"
                    )
                    // A release() made while the request was in flight stops the retry chain here.
                    if (!manualDisconnect) {
                        scheduleReconnect()
                    }
                }

                override fun success(result: AsrManageInfo) {
                    LoganLogger.CommonLog.log(
                        "ASR_SOCKET",
                        "FunASR getAsrManage——> 获取ASR配置成功"
                    )
                    // Returns early so that a response arriving after release() cannot open a new
                    // socket.
                    if (manualDisconnect) {
                        return
                    }
                    // Only the address fields of the fetched result are used; message and server
                    // settings still come from the constructor's asrConfig.
                    wsUrl = result.ws_url
                    if (StringUtils.isEmpty(wsUrl)) {
                        wsUrl =
                            "ws://" + result.host + ":" + result.port + "?token=" + result.oauth_token
                    }
                    internalConnect(true)
                }

            })
    }

    /**
     * Opens a new socket, closing and forgetting the previous one first so that its later
     * callbacks count as stale. isReconnect only changes the onOpen log text.
     */
    private fun internalConnect(isReconnect: Boolean) {
        try {
            closeCurrentWebSocket()

            // The 30 s ping interval keeps the idle connection alive and lets OkHttp detect a dead
            // peer, which surfaces as onFailure.
            if (httpClient == null) {
                httpClient = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .pingInterval(30, TimeUnit.SECONDS)
                    .build()
            }

            // An empty URL ends in FAILED with no scheduled retry. Because
            // triggerReconnectIfNeeded does not skip FAILED, the next sendAudio call tries again.
            if (wsUrl.isNullOrEmpty()) {
                LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR internalConnect——> wsUrl为空，无法连接")
                updateConnectionState(ConnectionState.FAILED)
                listener?.onError("wsUrl为空")
                return
            }

            val request: Request = Request.Builder()
                .url(wsUrl ?: "")
                .build()

            // newWebSocket returns at once, and the listener methods below run later on OkHttp's
            // threads.
            webSocket = httpClient?.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(ws: WebSocket, response: Response) {
                    // A socket replaced by a later internalConnect or release may still open; its
                    // callbacks must not change state.
                    if (isStale(ws)) {
                        LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR onOpen——> 忽略旧连接回调")
                        return
                    }
                    if (isReconnect) {
                        LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR onOpen——> WebSocket重连成功")
                    } else {
                        LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR onOpen——> WebSocket连接成功")
                    }

                    // Resetting here gives each outage its own full budget of delayed attempts.
                    reconnectAttempts.set(0) // 重置重连计数
                    cancelReconnect()

                    // The config frame goes first so the server has its settings before any
                    // replayed audio. sendConfig writes through the webSocket field, which equals
                    // ws because ws is not stale.
                    sendConfig()
                    // Holding bufferLock across the flush and the emptiness check stops sendAudio
                    // from queuing a chunk in between. As a result, reallyConnected turns true
                    // only when the queue is drained, and later chunks go straight to the socket
                    // in order.
                    synchronized(bufferLock) {
                        flushBufferedAudio(ws)
                        // A failed replay puts its chunk back, so the next audio reconnects.
                        reallyConnected = pendingAudio.isEmpty()
                    }
                    updateConnectionState(ConnectionState.CONNECTED)
                    // Not forced, so it is reported at most once per STATS_INTERVAL_MS.
                    reportStats("on_open", false)
                }

                // Text frames carry recognition results; binary frames are only logged.
                override fun onMessage(ws: WebSocket, text: String) {
                    Log.d("ASR_SOCKET", "收到文本消息: $text")
                    handleResult(text)
                }

                override fun onMessage(ws: WebSocket, bytes: ByteString) {
                    Log.d("ASR_SOCKET", "收到二进制消息，大小: ${bytes.size} bytes")
                }

                // For the current socket, the reference is cleared and a delayed reconnect is
                // scheduled unless release() has already run.
                override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
                    if (isStale(ws)) {
                        LoganLogger.CommonLog.log(
                            "ASR_SOCKET",
                            "FunASR onFailure——> 忽略旧连接回调 error=${t.message}"
                        )
                        return
                    }
                    LoganLogger.CommonLog.log(
                        "ASR_SOCKET",
                        "FunASR onFailure——> 连接失败 error=${t.message}, isManualDisconnect=$manualDisconnect"
                    )
                    reallyConnected = false
                    this@FunASRWebSocketClient.webSocket = null
                    if (!manualDisconnect) {
                        updateConnectionState(ConnectionState.RECONNECTING)
                        scheduleReconnect()
                    } else {
                        updateConnectionState(ConnectionState.DISCONNECTED)
                    }
                }

                override fun onClosing(ws: WebSocket, code: Int, reason: String) {
                    LoganLogger.CommonLog.log(
                        "ASR_SOCKET",
                        "FunASR onClosing——> 连接关闭中 code=$code, reason=$reason"
                    )
                }

                // Handled the same way as onFailure. A close started by release() arrives stale,
                // because release nulls the field first.
                override fun onClosed(ws: WebSocket, code: Int, reason: String) {
                    if (isStale(ws)) {
                        LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR onClosed——> 忽略旧连接回调 code=$code")
                        return
                    }
                    LoganLogger.CommonLog.log(
                        "ASR_SOCKET",
                        "FunASR onClosed——> 连接已关闭 code=$code, reason=$reason, isManualDisconnect=$manualDisconnect"
                    )
                    reallyConnected = false
                    this@FunASRWebSocketClient.webSocket = null
                    if (!manualDisconnect) {
                        updateConnectionState(ConnectionState.RECONNECTING)
                        scheduleReconnect()
                    } else {
                        updateConnectionState(ConnectionState.DISCONNECTED)
                    }
                }
            })
        } catch (e: Exception) {
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR internalConnect——> 连接异常 error=${e.message}"
            )
            reallyConnected = false
            webSocket = null
            if (!manualDisconnect) {
                updateConnectionState(ConnectionState.RECONNECTING)
                scheduleReconnect()
            } else {
                updateConnectionState(ConnectionState.DISCONNECTED)
            }
        }
    }

    /** 关闭并清理当前 WebSocket 引用（不影响定时器） */
    private fun closeCurrentWebSocket() {
        webSocket?.let {
            try {
                // Code 1000 is a normal closure. Because the field is cleared just below, this
                // socket's later callbacks are ignored.
                it.close(1000, "重新连接")
            } catch (e: Exception) {
                LoganLogger.CommonLog.log(
                    "ASR_SOCKET",
                    "FunASR closeCurrentWebSocket——> 关闭异常 error=${e.message}"
                )
            }
        }
        webSocket = null
        reallyConnected = false
    }

    /** 判断回调对应的 WebSocket 是否已被取代；被取代的旧回调需忽略 */
    private fun isStale(source: WebSocket?): Boolean = webSocket !== source

    /**
     * cancel(true) may interrupt a reconnect task that is already running. A finished future is
     * left in the field, where cancelling it would have no effect.
     */
    private fun cancelReconnect() {
        reconnectFuture?.let {
            if (!it.isDone) {
                reconnectFuture?.cancel(true)
                reconnectFuture = null
            }
        }
    }

    /**
     * 按上传规则把缓冲音频补发出去：
     * 1. 超过 3s 的包直接丢弃，避免卡顿恢复后发送过期音频；
     * 2. 补发失败时把当前包回灌到队头，等待下次连接恢复；
     * 3. 记录补发/丢弃计数便于观察。
     */
    private fun flushBufferedAudio(ws: WebSocket) {
        // Chunks are taken one at a time under the lock, so sendAudio can still queue between
        // them. The whole loop runs within onOpen's lock, though, because the lock is reentrant.
        var replayed = 0
        var expiredDropped = 0
        // Ages are measured against one timestamp taken at the start of the flush. With nowMs =
        // 13500, a chunk queued at 10000 (age 3500) is dropped, one queued at 11000 (age 2500) is
        // sent, and an age of exactly 3000 is kept because the test is strictly greater.
        val nowMs = System.currentTimeMillis()
        while (true) {
            val chunk = synchronized(bufferLock) { pendingAudio.pollFirst() } ?: break

            // 超过 3s 过期的包直接丢弃，避免卡顿恢复后发送过期数据
            if (nowMs - chunk.enqueueTimeMs > UPLOAD_WINDOW_MS) {
                expiredDropped++
                droppedExpired.incrementAndGet()
                synchronized(bufferLock) { cumulativeDropped++ }
                continue
            }

            val ok = try {
                // OkHttp's send returns false when the socket is closing or closed, or when its
                // outgoing buffer is full.
                ws.send(ByteString.of(*chunk.data))
            } catch (e: Exception) {
                false
            }
            if (!ok) {
                // 补发失败，把当前包放回队头，等待下次连接恢复
                synchronized(bufferLock) { pendingAudio.addFirst(chunk) }
                reallyConnected = false
                triggerReconnectIfNeeded()
                break
            }
            replayed++
            sentReplay.incrementAndGet()
        }
        // Nothing is logged for an empty queue, so a plain open adds no flush log.
        if (replayed > 0 || expiredDropped > 0) {
            flushCount.incrementAndGet()
            val cumulative = synchronized(bufferLock) { cumulativeDropped }
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR flushBufferedAudio——> 已补发${replayed}个音频包，本次过期丢弃${expiredDropped}个，累计丢弃${cumulative}个"
            )
        }
    }

    /** 解析服务端返回的识别结果消息 */
    private fun handleResult(message: String) {
        try {
            val jsonObject = gson.fromJson(message, JsonObject::class.java)

            var mode = ""
            if (jsonObject.has("mode")) {
                mode = jsonObject.get("mode").asString
            }

            // Both the text field name and the final-result mode come from asr_msg_conf. Messages
            // with an empty text neither emit a result nor start the timer.
            if (jsonObject.has(asrConfig.asr_msg_conf!!.text_field_name)) {
                val text = jsonObject.get(asrConfig.asr_msg_conf!!.text_field_name).asString
                if (text.isNotEmpty()) {
                    // mode 与配置一致时视为最终结果
                    if (mode == asrConfig.asr_msg_conf!!.mode) {
                        Log.d("ASR_SOCKET", "识别结果: $text")
                        val result = AsrCacheResult(text,
                                speechStartMs,System.currentTimeMillis(),"online","","","")

                        listener?.onResult(result)
                        // 一句话结束后重置发言起始时间
                        speechStartMs = 0
                    } else {
                        // 中间结果：记录发言开始时间
                        if (speechStartMs <= 0) {
                            speechStartMs = System.currentTimeMillis()
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            Log.w("ASR_SOCKET", "收到非JSON格式消息: $message")
        } catch (e: Exception) {
            Log.e("ASR_SOCKET", "解析消息失败: ${e.message}")
        }
    }

    /**
     * The first frame on each new socket. is_speaking true opens the stream, and release() ends it
     * with is_speaking false. Null settings are written as JSON null by Gson's addProperty.
     */
    private fun sendConfig() {
        try {
            val config = JsonObject()
            config.addProperty("mode", asrConfig.asr_srv_conf?.mode)
            config.addProperty("wav_name", asrConfig.asr_srv_conf?.wav_name)
            config.addProperty("wav_format", asrConfig.asr_srv_conf?.wav_format)
            config.addProperty("is_speaking", true)
            config.addProperty("itn", asrConfig.asr_srv_conf?.itn)

            val chunkSize = JsonArray()
            asrConfig.asr_srv_conf?.chunk_size?.forEach {
                chunkSize.add(it)
            }
            config.add("chunk_size", chunkSize)

            val configStr = config.toString()
            Log.d("ASR_SOCKET", "发送配置: $configStr")
            webSocket?.send(configStr)
        } catch (e: Exception) {
            Log.e("ASR_SOCKET", "发送配置失败: ${e.message}")
        }
    }

    /**
     * The listener hears only real changes. It is called on whatever thread made the change: an
     * OkHttp callback thread, the fetch observer or the sendAudio caller.
     */
    private fun updateConnectionState(newState: ConnectionState) {
        if (connectionState != newState) {
            connectionState = newState
            LoganLogger.CommonLog.log("ASR_SOCKET", "FunASR——> 连接状态变更: $newState")
            listener?.onStateChanged(newState)
        }
    }

    /**
     * Each call costs one attempt, replaces any pending task and runs fetchAsrConfig after
     * INTERVAL ms. After MAX_RECONNECT_ATTEMPTS calls without an open, it reports FAILED and
     * onError instead.
     */
    private fun scheduleReconnect() {
        if (reconnectAttempts.get() >= MAX_RECONNECT_ATTEMPTS) {
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR scheduleReconnect——> 已达到最大重连次数($MAX_RECONNECT_ATTEMPTS)，停止重连"
            )
            updateConnectionState(ConnectionState.FAILED)
            listener?.onError("已达到最大重连次数($MAX_RECONNECT_ATTEMPTS)")
            return
        }

        // attempt is captured so that the delayed task logs the number it was scheduled with.
        val attempt = reconnectAttempts.incrementAndGet()
        reconnectCount.incrementAndGet()

        // 取消之前的重连任务
        cancelReconnect()

        LoganLogger.CommonLog.log(
            "ASR_SOCKET",
            "FunASR scheduleReconnect——> 将在${INTERVAL}ms后执行第${attempt}次重连"
        )

        // 使用单线程池执行定时任务
        reconnectFuture = reconnectExecutor.schedule({
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR scheduleReconnect——> 执行第${attempt}次重连"
            )
            fetchAsrConfig()
        }, INTERVAL.toLong(), TimeUnit.MILLISECONDS)
    }

    /** WebSocket 是否已真正连通（onOpen 后置 true） */
    @Volatile
    private var reallyConnected = false

    /** 最近一次打印跳过音频日志的时间戳 */
    private val lastSkipWarnMs = AtomicLong(0)

    /** 两次日志之间跳过的音频包计数 */
    private val skippedAudioCount = AtomicInteger(0)

    /**
     * Every chunk ends up in one of two places: sent live, or copied into the queue and followed
     * by a reconnect check. The queue path is taken when the link is not ready, the socket is
     * missing, send returns false or send throws.
     */
    override fun sendAudio(data: ByteArray?) {
        if (data == null || data.isEmpty()) return

        totalIn.incrementAndGet()
        if (!reallyConnected) {
            // 静默期入队缓冲（环形）：满了丢最老包
            synchronized(bufferLock) {
                // Ring behavior: with capacity 300, the 301st chunk queued during an outage evicts
                // the oldest one and adds one to the overflow count.
                if (pendingAudio.size >= SILENT_QUEUE_CAPACITY) {
                    pendingAudio.pollFirst()
                    cumulativeDropped++
                    droppedOverflow.incrementAndGet()
                }
                pendingAudio.addLast(AudioChunk(System.currentTimeMillis(), data.copyOf()))
            }
            skippedAudioCount.incrementAndGet()
            val now = System.currentTimeMillis()
            val prev = lastSkipWarnMs.get()
            // Logs at most once per 10 s. The compare-and-set lets only one racing thread log, and
            // that thread takes and resets the skipped count.
            if (now - prev > 10000 && lastSkipWarnMs.compareAndSet(prev, now)) {
                val count = skippedAudioCount.getAndSet(0)
                LoganLogger.CommonLog.log(
                    "ASR_SOCKET",
                    "FunASR sendAudioData——> 无法发送音频数据，连接未就绪 state=$connectionState, isReallyConnected=$reallyConnected, webSocket=${webSocket != null}, 已跳过${count}个音频包"
                )
            }
            // Repeated calls during an outage are cheap, because triggerReconnectIfNeeded returns
            // while a connection is CONNECTING or RECONNECTING.
            triggerReconnectIfNeeded()
            return
        }
        // A local copy of the volatile field keeps the null check and the send on the same socket.
        val socket = webSocket
        if (socket == null) {
            // 双保险：连接被清空但状态仍显示已连接（正常路径上不应出现）
            synchronized(bufferLock) {
                if (pendingAudio.size >= SILENT_QUEUE_CAPACITY) {
                    pendingAudio.pollFirst()
                    cumulativeDropped++
                    droppedOverflow.incrementAndGet()
                }
                pendingAudio.addLast(AudioChunk(System.currentTimeMillis(), data.copyOf()))
            }
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR sendAudioData——> 无法发送音频数据，webSocket为null（状态异常）"
            )
            reallyConnected = false
            triggerReconnectIfNeeded()
            return
        }
        try {
            val success = socket.send(ByteString.of(*data))
            if (!success) {
                // 发送失败 → 先放回缓冲再触发重连，避免静默期丢数据
                synchronized(bufferLock) {
                    if (pendingAudio.size >= SILENT_QUEUE_CAPACITY) {
                        pendingAudio.pollFirst()
                        cumulativeDropped++
                        droppedOverflow.incrementAndGet()
                    }
                    pendingAudio.addLast(AudioChunk(System.currentTimeMillis(), data.copyOf()))
                }
                LoganLogger.CommonLog.log(
                    "ASR_SOCKET",
                    "FunASR sendAudioData——> 发送失败，触发重连"
                )
                reallyConnected = false
                triggerReconnectIfNeeded()
            } else {
                sentDirect.incrementAndGet()
            }
        } catch (e: Exception) {
            synchronized(bufferLock) {
                if (pendingAudio.size >= SILENT_QUEUE_CAPACITY) {
                    pendingAudio.pollFirst()
                    cumulativeDropped++
                    droppedOverflow.incrementAndGet()
                }
                pendingAudio.addLast(AudioChunk(System.currentTimeMillis(), data.copyOf()))
            }
            LoganLogger.CommonLog.log(
                "ASR_SOCKET",
                "FunASR sendAudioData——> 发送音频数据异常 error=${e.message}"
            )
            reallyConnected = false
            triggerReconnectIfNeeded()
        }
    }

    fun getRoomIdOrNull(): String? = roomId

    /**
     * Throttled to one report per 60 s unless force is set. The ratio is (overflow + release +
     * expired) / total_in: 1000 in with 5 overflow and 15 expired gives 0.020000 and 2.00. The
     * first non-forced call always reports because lastStatsMs starts at 0.
     */
    private fun reportStats(stage: String, force: Boolean) {
        val now = System.currentTimeMillis()
        val last = lastStatsMs.get()
        if (!force && now - last < STATS_INTERVAL_MS) return
        if (!lastStatsMs.compareAndSet(last, now) && !force) return
        val total = totalIn.get()
        val dropOverflow = droppedOverflow.get()
        val dropRelease = droppedRelease.get()
        val dropExpired = droppedExpired.get()
        val dropped = dropOverflow + dropRelease + dropExpired
        val ratio = if (total <= 0) 0.0 else dropped.toDouble() / total.toDouble()

        val props = HashMap<String, String>()
        props["stage"] = stage
        props["room_id"] = roomId ?: ""
        props["asr_session_id"] = asrSessionId
        props["connection_state"] = connectionState.name
        props["total_in"] = total.toString()
        props["sent_direct"] = sentDirect.get().toString()
        props["sent_replay"] = sentReplay.get().toString()
        props["dropped_overflow"] = dropOverflow.toString()
        props["dropped_release"] = dropRelease.toString()
        props["dropped_expired"] = dropExpired.toString()
        props["dropped_total"] = dropped.toString()
        props["reconnect_count"] = reconnectCount.get().toString()
        props["flush_count"] = flushCount.get().toString()
        props["loss_rate"] = String.format(Locale.CHINA, "%.6f", ratio)
        props["loss_rate_pct"] = String.format(Locale.CHINA, "%.2f", ratio * 100.0)
        val eventName = "b_asr_packet_loss_stat"

        Analytics.reportEventWithParams(eventName, props)
    }

    /**
     * 日志中去掉 url 的 query 参数（可能含 token），只保留主机和路径，避免敏感信息落盘。
     */
    private fun stripUrlQuery(raw: String?): String {
        if (raw.isNullOrEmpty()) return ""
        return raw.substringBefore('?')
    }

    /**
     * 发现连接异常时快速触发重连；手动断开或已在连接/重连中时跳过。
     */
    private fun triggerReconnectIfNeeded() {
        // This immediate reconnect reuses the current wsUrl, skips the config fetch and does not
        // count toward the attempt limit. If it throws, internalConnect's catch falls back to the
        // delayed path.
        if (manualDisconnect) return // 手动断开：任何情况都不重连
        if (connectionState == ConnectionState.RECONNECTING ||
            connectionState == ConnectionState.CONNECTING
        ) return
        LoganLogger.CommonLog.log(
            "ASR_SOCKET",
            "FunASR triggerReconnectIfNeeded——> 检测到连接异常，触发快速重连"
        )
        updateConnectionState(ConnectionState.RECONNECTING)
        internalConnect(true)
    }

    /**
     * Clears the manual-disconnect flag and the reconnect counters, then connects at once. The
     * traffic counters are not reset, so they accumulate across connect calls.
     */
    override fun connect() {
        LoganLogger.CommonLog.log(
            "ASR_SOCKET",
            "FunASR connect——> 开始连接ASR服务 wsUrl=" + stripUrlQuery(wsUrl)
        )
        manualDisconnect = false
        reconnectAttempts.set(0)
        reconnectCount.set(0)
        updateConnectionState(ConnectionState.CONNECTING)

        // 直接建立连接
        internalConnect(false)
    }

    /**
     * manualDisconnect is set before anything is closed, so close-driven callbacks and in-flight
     * fetches cannot reconnect. Queued chunks are counted as release drops before the forced
     * report, so that final event includes them.
     */
    override fun release() {
        LoganLogger.CommonLog.log(
            "ASR_SOCKET",
            "FunASR release——> 释放资源"
        )
        manualDisconnect = true
        reallyConnected = false

        // 一次性丢弃静默期缓冲
        synchronized(bufferLock) {
            val n = pendingAudio.size.toLong()
            if (n > 0) droppedRelease.addAndGet(n)
            pendingAudio.clear()
            cumulativeDropped = 0L
        }
        skippedAudioCount.set(0)
        lastSkipWarnMs.set(0)
        reportStats("release", true)

        // 取消重连任务
        cancelReconnect()

        // 发送结束信号
        webSocket?.let { ws ->
            try {
                val finish = JsonObject()
                finish.addProperty("is_speaking", false)
                val finishStr = finish.toString()
                ws.send(finishStr)

                // 正常关闭连接
                ws.close(1000, "正常关闭")
            } catch (e: Exception) {
                LoganLogger.CommonLog.log(
                    "ASR_SOCKET",
                    "FunASR release——> 关闭WebSocket异常 error=${e.message}"
                )
            }
        }
        // Nulling the field makes this socket's own close callbacks stale.
        webSocket = null

        // 清理Client
        httpClient?.let { client ->
            try {
                // Stops the client's dispatcher threads and drops pooled connections, since this
                // client is not used again.
                client.dispatcher.executorService.shutdown()
                client.connectionPool.evictAll()
            } catch (e: Exception) {
                LoganLogger.CommonLog.log(
                    "ASR_SOCKET",
                    "FunASR release——> 关闭Client异常 error=${e.message}"
                )
            }
        }
        httpClient = null

        // 关闭重连线程池
        if (!reconnectExecutor.isShutdown) {
            // Pending reconnect tasks are discarded.
            reconnectExecutor.shutdownNow()
        }

        updateConnectionState(ConnectionState.DISCONNECTED)
    }

    enum class ConnectionState {
        DISCONNECTED,  // 已断开
        CONNECTING,    // 正在连接
        CONNECTED,     // 已连接
        RECONNECTING,  // 重连中
        FAILED         // 连接失败
    }

    /**
     * Only onResult must be implemented. onError receives the empty-URL and limit-reached reasons,
     * and onStateChanged receives each distinct state change.
     */
    interface AsrListener {
        fun onResult(text: AsrCacheResult)
        fun onError(reason: String) {}
        fun onFinished() {}
        /** 连接状态变更回调。 */
        fun onStateChanged(state: FunASRWebSocketClient.ConnectionState) {}
    }

    /**
     * With INTERVAL 3000 and a limit of 9999, delayed retries can run for 9999 × 3 s ≈ 8.3 hours
     * before FAILED.
     */
    companion object {
        /** 重连间隔（ms） */
        private const val INTERVAL = 3000
        /** 最大重连次数 */
        private const val MAX_RECONNECT_ATTEMPTS = 9999
        /** 上传窗口：超过 3s 的包重连补发时直接丢弃 */
        private const val UPLOAD_WINDOW_MS = 3000L
        /** 静默期缓冲队列容量（包） */
        private const val SILENT_QUEUE_CAPACITY = 300
        /** 统计上报节流间隔（ms） */
        private const val STATS_INTERVAL_MS = 60_000L
    }
}
