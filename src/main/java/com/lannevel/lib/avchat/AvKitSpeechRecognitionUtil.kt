/*
 * Runs one speech-recognition session that takes each audio frame from the cloud manager,
 * optionally noise-processes it, feeds it to the recognizer and records per-stage timings for
 * performance reporting. This singleton holds the session flag, listener and tag-task maps, and
 * the idle timer, all posted on a main-thread Handler. startSpeechRecognition and
 * stopSpeechRecognition2 are synchronized and return early when already in the requested state.
 * When the recognizer reports a segment end, finishSession restarts the idle timer and the tag
 * tasks, signals a state change to listeners, then runs the finish callback. The idle timer later
 * fires onSpeakStart, and each tag task fires onSpeakText.
 */
package com.lannevel.lib.avchat

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.jaldatix.AudioProcessTimeInfo
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.rtc.AudioFrameCallback as AudioFrameObserver
import com.lannevel.lib.avchat.speech.RecognizerUtil
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import logging.ZmLog
import app.jaldatix.AudioStuckStatUtils as AvKitSpeechProcessPerformance

object AvKitSpeechRecognitionUtil {
    // 识别状态标志
    private var recognizing = false

    // 全局主线程Handler，用于延迟任务调度
    private val mainHandler = Handler(Looper.getMainLooper())

    // 倒计时变量
    private var timeoutMillis = 10000L

    // 通知句子发送的接口
    private var speakStatusListener: SpeakStatusListener? = null

    // 说话状态监听器，及停止识别时是否移除的标记
    private val speakListeners = ConcurrentHashMap<Int, Pair<SpeakStatusListener, Boolean>>()

    // 标签超时任务映射管理
    private val timeoutTasks = ConcurrentHashMap<String, TagTimeoutTask>()

    // 空闲超时任务
    private val timeoutRunnable = Runnable {
        onIdleTimeout()
    }

    /**
     * Only one finish callback is held, and each setFinishCallback call replaces it. The tag
     * argument passed there is not stored.
     */
    private var finishCallback: (() -> Unit)? = null


    /**
     * 通知说话开始
     */
    private fun notifySpeakStart() {
        // Listeners in the map are called before the single speakStatusListener.
        speakListeners.forEach { it.value.first.onSpeakStart() }
        speakStatusListener?.onSpeakStart()
    }

    /**
     * 移除标记的标签超时任务
     */
    private fun removeFinishedTasks() {
        val iterator = timeoutTasks.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Here enabled = true means "remove on stop". Such tasks have their pending post
            // cancelled and are dropped, while tasks scheduled with enabled = false survive a
            // stop.
            val isDone = entry.value.enabled
            if (isDone) {
                mainHandler.removeCallbacks(entry.value)
                iterator.remove()
            }
        }
    }

    /**
     * 移除标记的说话监听器
     */
    private fun removeFinishedListeners() {
        val iterator = speakListeners.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The Boolean marks removal on stop. Listeners added with the default true are dropped
            // by stopSpeechRecognition2; those added with false stay registered across sessions.
            if (entry.value.second) {
                iterator.remove()
            }
        }
    }

    /**
     * 通知说话的文本
     */
    private fun notifySpeakText(message: String, time: Long) {
        speakListeners.forEach {
            // When called from TagTimeoutTask, time is the task's delay in milliseconds, not a
            // clock time.
            it.value.first.onSpeakText(message, time)
        }
    }

    /**
     * 通知所有监听器说话状态切换
     */
    private fun pauseAllListeners() {
        speakListeners.forEach {
            // This is only reached from finishSession, so the flag is always true.
            it.value.first.onSpeakStateChanged(true)
        }
        speakStatusListener?.onSpeakStateChanged(true)
    }


    /**
     * 单个音频包处理性能指标
     */
    private var audioProcessTimeInfo = AudioProcessTimeInfo()

    // 音频数据回调
    private val audioFrameListener = object : AudioFrameObserver {
        override fun onAudioFrame(
            audioData: ByteArray?,
            buffer: ByteBuffer?,
            offset: Int,
            length: Int,
            index: Int,
            enableAiNoise: Boolean,
        ) {
            // 音频处理耗时统计
            val startTime = System.currentTimeMillis()
            // The same AudioProcessTimeInfo instance is reused for every frame, and each timing
            // field is overwritten here.
            audioProcessTimeInfo.audioProcessStartTime = startTime
            audioProcessTimeInfo.localRecordStartTime = startTime
            // The raw frame goes to the cloud manager before any noise processing.
            JQCloudManager.pushAudioData(audioData)
            audioProcessTimeInfo.localRecordEndTime = System.currentTimeMillis()
            audioProcessTimeInfo.blowAirStartTime = System.currentTimeMillis()
            audioProcessTimeInfo.blowAirEndTime = System.currentTimeMillis()
            audioProcessTimeInfo.aiNoiseStartTime = System.currentTimeMillis()
            // 执行音频降噪
            audioProcessTimeInfo.isAiNoise = enableAiNoise
            if (enableAiNoise) {
                AiNoiseUtils.process(buffer, audioData, offset, length, index)
            }
            audioProcessTimeInfo.aiNoiseEndTime = System.currentTimeMillis()
            // 记录发送至语音识别模块耗时
            audioProcessTimeInfo.recognizeStartTime = System.currentTimeMillis()
            // A null frame is still timed and recorded but is not fed to the recognizer.
            if (audioData != null) {
                RecognizerUtil.feedAudio(audioData)
            }
            val endTime = System.currentTimeMillis()
            audioProcessTimeInfo.recognizeEndTime = endTime
            audioProcessTimeInfo.audioProcessEndTime = endTime
            // 添加到上报列表
            AvKitSpeechProcessPerformance.recordTimeInfo(audioProcessTimeInfo)
        }
    }


    /**
     * 启动语音识别
     */
    @Synchronized
    fun startSpeechRecognition() {
        // Repeated starts are no-ops. The flag is set only after audio capture has begun.
        if (recognizing) return
        startReceivingAudio()
        recognizing = true
    }

    /**
     * 停止语音识别（线程安全）
     */
    @Synchronized
    fun stopSpeechRecognition2() {
        if (!recognizing) return
        ZmLog.i("AvKitSpeechRecognitionUtil stopSpeechRecognition()")
        // Cleanup order is: drop stop-marked listeners and tasks, reset the idle timeout to 10000
        // ms, cancel the pending idle timer, then stop the recognizer and audio frames.
        removeFinishedListeners()
        removeFinishedTasks()
        timeoutMillis = 10000L
        mainHandler.removeCallbacks(timeoutRunnable)
        releaseRecognizer()
        recognizing = false
    }

    /**
     * 释放识别器资源
     */
    private fun releaseRecognizer() {
        RecognizerUtil.stop()
        JQCloudManager.stopReceiveAudioFrame()
    }

    init {
        // This is assigned once, when the object initializes. From then on every recognizer
        // segment end is routed to finishSession.
        RecognizerUtil.segmentEndCallback = {
            finishSession() // 识别服务结束
        }

    }

    /**
     * 通知识别完成
     */
    private fun finishSession() {
        // The timers are rearmed before listeners and the finish callback are notified.
        scheduleIdleTimeout()
        rescheduleTimeoutTasks()
        pauseAllListeners()
        finishCallback?.invoke()
    }


    /**
     * 重新调度所有标签超时任务
     */
    private fun rescheduleTimeoutTasks() {
        timeoutTasks.forEach {
            // Removing first keeps a task from being queued twice. Each task restarts its full
            // delay, so a 3000 ms task fires 3000 ms after the segment end.
            mainHandler.removeCallbacks(it.value)
            mainHandler.postDelayed(it.value, it.value.delay)
        }
    }

    /**
     * 倒计时处理
     */
    private fun onIdleTimeout() {
        notifySpeakStart()
    }


    /**
     * 设置句子结束回调
     */
    fun setFinishCallback(tag: Int, block: () -> Unit) {
        finishCallback = block
    }

    /**
     * 接口：用于通知说话开始
     */
    interface SpeakStatusListener {

        /**
         * 说话状态切换
         */
        fun onSpeakStateChanged(end: Boolean)

        /**
         * 说话开始
         */
        fun onSpeakStart()

        /**
         * 说话文本
         */
        fun onSpeakText(message: String, isEnd: Long)

    }


    /**
     * 开始接收音频数据
     */
    private fun startReceivingAudio() {
        ZmLog.i("AvKitSpeechRecognitionUtil startReceiveAudioFrame")
        LogUtils.i("mira 开口检测 startReceiveAudioFrame")
        // The recognizer is started before the frame observer is registered.
        RecognizerUtil.start2()
        JQCloudManager.startReceiveAudioFrame(audioFrameListener)
    }

    /**
     * 重新开始空闲超时计时
     */
    fun scheduleIdleTimeout() {
        // Zero disables the idle timer. Otherwise any pending post is replaced, so repeated calls
        // push the deadline back by timeoutMillis.
        if (timeoutMillis == 0L) return
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    /**
     * 设置标签超时任务
     */
    fun scheduleTagTimeout(tag: String, delay: Long, enabled: Boolean = true) {
        var task = timeoutTasks[tag]
        // A zero delay, or a delay equal to the existing task's, returns without change, so
        // enabled is not updated either. For example, scheduling tag "a" at 5000 and then at 5000
        // again does nothing. A later call at 2000 cancels the old post and reposts after 2000 ms.
        if (delay == 0L || task?.delay == delay) return
        if (task != null) {
            mainHandler.removeCallbacks(task)
        } else {
            task = TagTimeoutTask()
            timeoutTasks[tag] = task
        }
        // 创建或复用任务
        task.tag = tag
        task.delay = delay
        task.enabled = enabled
        timeoutTasks[tag] = task
        mainHandler.postDelayed(task, task.delay)
    }

    /**
     * 添加说话监听
     */
    fun addSpeakListener(
        index: Int,
        onSpeakStatusChange: SpeakStatusListener,
        enabled: Boolean = true,
    ) {
        // Reusing an index replaces the earlier listener and its flag.
        speakListeners[index] = Pair(onSpeakStatusChange, enabled)
    }


    /**
     * 取消标签超时任务
     */
    fun cancelTagTimeout(tag: String) {
        // The pending post and the map entry are both removed, so the next segment end does not
        // reschedule this task.
        timeoutTasks[tag]?.let {
            mainHandler.removeCallbacks(it)
            timeoutTasks.remove(tag)
        }
    }

    /**
     * 移除说话监听
     */
    fun removeSpeakListener(index: Int) {
        speakListeners.remove(index)
    }


    /**
     * 倒计时任务
     */
    class TagTimeoutTask : Runnable {
        var enabled = true
        var delay = 0L
        var tag = ""
        override fun run() {
            // This runs on the main thread via mainHandler. The tag is passed as the message text
            // and the delay as the time.
            notifySpeakText(tag, delay) // 传递标签特定数据
        }
    }

}
