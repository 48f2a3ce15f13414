/*
 * Buffers incoming audio on a background thread and hands each chunk to a voice activity detector
 * and a speech classifier, then turns their results into callbacks. Callers run start2 to start
 * both engines and one worker thread, push bytes with feedAudio, and call stop to end it. Final
 * recognition results are checked against the current strategy's keyword patterns, and each match
 * updates a stored exemption counter. continuousMode decides whether segment end is signalled by
 * the detector or by each final result.
 */
package com.lannevel.lib.avchat.speech

import com.blankj.utilcode.util.ToastUtils
import com.k2fsa.sherpa.onnx.AsrSherpaOnnx
import com.lannevel.lib.avchat.agora.bean.AsrCacheResult
import com.lannevel.lib.avchat.agora.bean.InspectRoomStrategies
import com.netease.yunxin.lite.util.SharedPreferencesUtil
import com.belsalio.VadManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import logging.ZmLog

object RecognizerUtil {

    /**
     * The seed is fixed, so the toast draws follow the same sequence on every run.
     */
    val random: Random = Random(100)
    /**
     * Percentage from 0 to 100 used by handleText: 0 never shows a toast and 100 always does.
     */
    var toastChance: Int = 0

    private var recognizerThread: RecognizerThread? = null

    // 结束监听回调
    var segmentEndCallback: (() -> Unit)? = null

    // 敏感词停顿回调
    var keyWordMatchedCallback: (() -> Unit)? = null

    // 敏感词数量达到上限回调
    var exemptionExceededCallback: (() -> Unit)? = null

    // 敏感词异步回调
    var keyWordCallback: ((String) -> Unit)? = null

    // 识别结果异步回调
    var resultCallback: ((AsrCacheResult) -> Unit)? = null

    // 敏感词豁免上限
    var keyWordExemptionLimit: Int = 0

    // 房间检测策略
    var strategyList: List<InspectRoomStrategies>? = null

    // 当前策略
    var currentStrategy: InspectRoomStrategies? = null

    // 是否启用持续模式(语音分片是否为持续态)
    var continuousMode = true

    // 静音断句回调，设置给三方侧
    init {
        // Only final results are handled, and keyword handling runs before resultCallback, so
        // keyword callbacks fire first.
        AsrSherpaOnnx.onClassifyResult = { isFinalResult, result ->
            if (isFinalResult) {
                // 非管理后台时，才进行敏感词匹配
                if (currentStrategy != null && !AsrSherpaOnnx.isAdminIn) {
                    handleText(result.text)
                }
                // 发送结果为空不做回调
                if (result.text.isNotEmpty()) {
                    resultCallback?.invoke(result)
                }
                // 非持续模式，才回调结束监听
                if (!continuousMode) {
                    segmentEndCallback?.invoke()
                }
            }
        }
        VadManager.setSegmentCallback {
            // In continuous mode segment end comes only from the detector reporting true;
            // otherwise it comes from final results above.
            if (it && continuousMode) segmentEndCallback?.invoke()
        }
    }

    /**
     * Each keyword is compiled as a regular expression and may match anywhere in the text. A null
     * strategy or keyword list yields false.
     */
    private fun matchesKeyword(text: String): Boolean {
        currentStrategy?.keyWords?.forEach {
            val pattern = java.util.regex.Pattern.compile(it)
            val m = pattern.matcher(text)
            if (m.find()) {
                return true
            }
        }
        return false
    }

    private fun classifyAudio(audioData: ByteArray) {
        VadManager.processAudio(audioData)
        AsrSherpaOnnx.classify(audioData)
    }

    private fun handleText(text: String) {
        if (random.nextInt(0, 100) < toastChance) {
            ToastUtils.showShort(text)
        }
        if (matchesKeyword(text)) {
            keyWordMatchedCallback?.invoke()
            keyWordCallback?.invoke(text)
            // The top activity serves as the context for reading and writing the stored counter.
            val cxt = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            val exemptionCount = SharedPreferencesUtil.getInstance().getInt(
                cxt, "KEY_WORDS_EXEMPTION_CNT", 0
            )
            // 达到上限后计数归零
            var newCount = 0
            // With a limit of 3, the first three matches store 1, 2 and 3. The fourth sees 3 >= 3,
            // fires the exceeded callback and stores 0. With a limit of 0, every match fires it.
            if (exemptionCount >= keyWordExemptionLimit) {
                exemptionExceededCallback?.invoke()
            } else {
                newCount = exemptionCount + 1
            }
            SharedPreferencesUtil.getInstance().saveInt(
                cxt, "KEY_WORDS_EXEMPTION_CNT", newCount
            )
        }
    }

    /**
     * Audio is dropped while no worker thread exists, that is, before start2 or after stop.
     */
    fun feedAudio(audioData: ByteArray) {
        recognizerThread?.apply {
            enqueue(audioData)
        }
    }

    /**
     * Shares a lock with start2, so starting and stopping cannot interleave.
     */
    @Synchronized
    fun stop() {
        ZmLog.log("RecognizerUtil stop ${recognizerThread?.name}")
        recognizerThread?.stopRecognizing()
        recognizerThread = null
        VadManager.stop()
        AsrSherpaOnnx.stop()
    }

    @Synchronized
    fun start2() {
        // Repeated start calls are ignored until stop clears the thread.
        if (recognizerThread != null) {
            return
        }
        VadManager.start()
        AsrSherpaOnnx.start()
        recognizerThread = RecognizerThread("RecognizerThread-" + System.currentTimeMillis()).apply {
            ZmLog.log("RecognizerUtil start $name")
            startRecognizing()
        }
    }

    private class RecognizerThread(name: String) : Thread(name) {
        private var audioQueue = LinkedBlockingQueue<ByteArray>()
        private val running = AtomicBoolean(true)

        private var lastErrorLogTime = 0L
        private var lastOverstockLogTime = 0L

        // 堆积报警，目前策略处理堆积超过5秒
        private fun isOverstocked(audioData: ByteArray): Boolean {
            // Counts 32 bytes as one millisecond and assumes queued chunks match this one's size.
            // For example, 3200-byte chunks count as 100 ms each, so more than 50 queued chunks
            // exceed 5000 ms.
            val sec = audioData.size / 32 * audioQueue.size
            return sec > 5 * 1000
        }

        fun enqueue(audioData: ByteArray) {
            if (isOverstocked(audioData)) {
                if (System.currentTimeMillis() - lastOverstockLogTime > 60 * 1000) {
                    ZmLog.log("RecognizerUtil classify queue overstock, $name")
                    lastOverstockLogTime = System.currentTimeMillis()
                }
                // The whole backlog is dropped and only the newest chunk is kept. The log line is
                // limited to once per minute.
                audioQueue.clear()
            }
            audioQueue.offer(audioData)
        }

        fun startRecognizing() = start()

        fun stopRecognizing() {
            running.set(false)
            // The empty chunk wakes the blocked take so the loop re-checks running and exits. run
            // skips empty chunks.
            enqueue(byteArrayOf())
        }

        override fun run() {
            ZmLog.log("RecognizerUtil RecognizerThread start $name")
            while (running.get()) {
                try {
                    val audioData = audioQueue.take()
                    if (audioData.isNotEmpty()) classifyAudio(audioData)
                } catch (e: InterruptedException) {
                    if (System.currentTimeMillis() - lastErrorLogTime > 60 * 1000) {
                        ZmLog.log("RecognizerUtil exception $name , $e")
                        lastErrorLogTime = System.currentTimeMillis()
                    }
                }
            }
            ZmLog.log("RecognizerUtil RecognizerThread finish $name")
        }
    }
}
