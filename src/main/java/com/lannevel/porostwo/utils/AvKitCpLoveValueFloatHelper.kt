/*
 * Runs a per-call CP love value circle as a singleton: a 100 ms Timer counts ticks, and
 * speech-recognition events and server status codes decide when it starts or stops. bindCallback
 * weakly holds one UI callback, registers the speech listener when the tag changes, and fetches
 * the start state. Server responses go through onLinkStatusChange, which sets the linked and
 * limited flags and restarts or cancels the timer. When the count reaches 600, the circle-end
 * result is submitted, and that response feeds back into onLinkStatusChange. release removes the
 * listener and clears the session state.
 */
package com.lannevel.porostwo.utils

import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.CpLoveValueEndSubmit
import com.lannevel.porostwo.enum_.CpLoveValueStatus
import com.netease.yunxin.lite.util.ThreadUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import com.lannevel.logger.Logger
import logging.ZmLog
import request.RequestBuilder
import statistics.ProStatistics
import app.endpoints.ApiEndpoints
import schedulers.SchedulerProvider as RxSchedulers

object AvKitCpLoveValueFloatHelper {

    /**
     * onSecondsChanged from the timer is posted to the UI thread; every other call runs on the
     * thread of the code that triggers it.
     */
    interface CpLoveValueCallback {
        fun onSecondsChanged(seconds: Int)
        fun onStatusChanged(tagReceived: Boolean, running: Boolean, limited: Boolean)
        fun onEnabledChanged(enabled: Boolean)
        fun onDeltaScore(reward: Double?)
        fun onStartCircle()
    }

    /**
     * Set when the listener sees CP_LOVE_TAG and cleared by onSpeakStateChanged or a new binding.
     */
    private val tagReceived = AtomicBoolean(false)
    /**
     * Set by onCircleEnded to stop startCircle from rescheduling; beginReceiving and bindCallback
     * clear it.
     */
    private var ended: Boolean = false
    /**
     * Last is_open value sent, so updateOpen sends a request only when the value flips.
     */
    private var open: Boolean = false
    private var running: Boolean = false
    var limited: Boolean = false
        private set
    /**
     * Stays true until the first onSpeakStateChanged, so only that first call starts a circle
     * without a received tag.
     */
    private var enabled: Boolean = true

    /**
     * Weak, so the helper does not keep the UI alive; once it is collected, every notification is
     * silently dropped.
     */
    private var callbackRef: WeakReference<CpLoveValueCallback>? = null
    /**
     * Compared in bindCallback; a different tag, including null versus non-null, resets the
     * session.
     */
    var lastTag: String? = null
        private set
    private var subscribed: Boolean = false
    // Counted in 100 ms timer ticks, capped at 600
    private var seconds: Int = 0
    private var visible: Boolean = true
    private var timer: Timer? = null
    /**
     * Cleared by the NO_CP and NO_LINK statuses; while it is false, timer ticks are skipped and
     * speech events do not start a circle.
     */
    private var isLinked = true
    /**
     * Last server status, where 0 means none yet; updateVisibility re-applies it.
     */
    private var circleStatus: Int = 0

    private val speakListener = object : AvKitSpeechRecognitionUtil.SpeakStatusListener {
        override fun onSpeakStart() {}
        override fun onSpeakText(tag: String, remainTimeMs: Long) {
            if (tag == "CP_LOVE_TAG") {
                tagReceived.set(true)
                // The flag is recorded even when limited or unlinked, but the circle is only
                // stopped when neither holds.
                if (!limited && isLinked) {
                    notifyStatus()
                }
            }
        }

        override fun onSpeakStateChanged(on: Boolean) {
            if (enabled) {
                enabled = false
                // An early return here also skips the tagReceived branch below.
                if (limited || !isLinked) return
                startCircle()
            }
            // A received tag is consumed, so the same tag restarts the circle only once.
            if (tagReceived.get()) {
                tagReceived.set(false)
                if (limited || !isLinked) return
                startCircle()
            }
        }
    }

    /**
     * Stops the circle by reporting closed to the server, cancelling ticks and pushing the current
     * flags.
     */
    private fun notifyStatus() {
        ZmLog.d("CpLoveValueFloatHelper: circleStatus=$circleStatus")
        updateOpen(false)
        cancelCircleTimer()
        getCallback()?.onStatusChanged(tagReceived.get(), running, limited)
    }

    private fun startCircle() {
        // Runs before the guard, so an ended or running circle is still reported as open.
        updateOpen(true)
        if (!ended && !running) {
            //初始化计时器
            cancelCircleTimer()

            scheduleCircleTimer()
            //开始
            getCallback()?.onStartCircle()
        }
    }

    private fun scheduleCircleTimer() {
        // Created lazily because cancelCircleTimer nulls it, and a cancelled java.util.Timer
        // cannot accept new tasks.
        if (timer == null) {
            timer = Timer()
        }
        // First tick after 100 ms, then every 100 ms.
        timer?.schedule(CircleTimerTask(), 100, 100)
    }

    private fun cancelCircleTimer() {
        timer?.cancel()
        timer = null
    }

    fun setSubscribed(subscribed: Boolean) {
        // Repeating the same value does not restart speech recognition.
        if (subscribed == this.subscribed) return
        this.subscribed = subscribed
        resetSpeak()
    }

    fun unsubscribe() {
        // Only the flag changes; the speech listener stays registered.
        subscribed = false
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun release() {
        AvKitSpeechRecognitionUtil.cancelTagTimeout("CP_LOVE_TAG")
        AvKitSpeechRecognitionUtil.removeSpeakListener(this.hashCode())
        enabled = true
        tagReceived.set(false)
        ended = false
        open = false
        callbackRef?.clear()
        callbackRef = null
        seconds = 0
        circleStatus = 0
        lastTag = null
        subscribed = false
        running = false
        visible = true
        cancelCircleTimer()
    }

    private fun resetSpeak() {
        // The listener is keyed by this object's hash, so removing first keeps a single
        // registration.
        AvKitSpeechRecognitionUtil.removeSpeakListener(this.hashCode())
        AvKitSpeechRecognitionUtil.startSpeechRecognition()
        AvKitSpeechRecognitionUtil.addSpeakListener(this.hashCode(), speakListener, false)
        // The timeout is 240 000 ms, which is four minutes.
        AvKitSpeechRecognitionUtil.scheduleTagTimeout("CP_LOVE_TAG", 240_000, false)
    }

    fun updateVisibility(visible: Boolean, needFetch: Boolean) {
        this.visible = visible
        // When the view is hidden, the status is re-applied only if a fetch is wanted and a status
        // is already known.
        if (visible || (needFetch && circleStatus != 0)) {
            val currentSeconds = seconds
            onLinkStatusChange(circleStatus)
            // onLinkStatusChange uses time 0, so BEGIN_RUNNING would zero the count; for example,
            // 250 ticks are saved, set to 0, then restored to 250.
            seconds = currentSeconds
            getCallback()?.onSecondsChanged(seconds)
        }
    }

    // Up to five calling frames inside this class, for tracing who toggled the open state
    private val preFunction: String
        get() = try {
            // Frames of nested classes also match, because their names contain the outer simple
            // name.
            Throwable().stackTrace.asSequence()
                .filter {
                    it.methodName != "getPreFunction" &&
                            it.className.contains(this::class.simpleName.toString())
                }
                .map { "${it.methodName} ${it.fileName}:${it.lineNumber}" }
                .take(5)
                .toList()
                .toString()
        } catch (e: Throwable) {
            // Logging must not throw, so a failure yields its message or an empty string.
            e.message ?: ""
        }

    private fun updateOpen(isOpen: Boolean) {
        Logger.log(
            "CpLoveValueFloatHelper updateOpen isOpen$isOpen uid${UserUtils.getUserIdOrEmpty()}",
        )
        ZmLog.d("updateOpen $preFunction")
        // The state is updated without waiting for the response, and both outcomes are ignored, so
        // a failed request still counts as sent.
        if (open != isOpen) {

            RequestBuilder.url(ApiEndpoints.updateOpenUrl())
                .addParams("is_open", isOpen)
                .getWithToken()
                .subscribe(
                    object : HttpObserver<BaseBean>() {
                        override fun success(result: BaseBean) {

                        }

                        override fun failed(result: BaseBean) {

                        }
                    }
                )

            open = isOpen
        }
    }

    fun fetchLinkStartInfo() {
        RequestBuilder
            .url(ApiEndpoints.linkStartInfoUrl())
            .postWithToken()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<CpLoveValueEndSubmit>() {
                override fun success(result: CpLoveValueEndSubmit) {
                    LogUtils.i("jdoe 当前线程" + Thread.currentThread().name)
                    if (result.successful()) {
                        LogUtils.i("jdoe 走入成功了}")
                        // The server's seconds become ticks, so BEGIN_RUNNING with 12 seconds sets
                        // 120.
                        onLinkStatusChange(result.circle_status, result.seconds)
                        getCallback()?.let {
                            (it).onSecondsChanged(seconds)
                            // Status is pushed only when something beyond the default state holds.
                            if (tagReceived.get() || ended || running) {
                                it.onStatusChanged(tagReceived.get(), running, limited)
                            }
                        }

                        Logger.log(
                            "CpLoveValueFloatHelper getLinkStartInfo circle_status${result.circle_status}" +
                                    " seconds${result.seconds}" +
                                    " delta_score${result.delta_score}"
                        )
                    }
                }

                override fun failed(result: CpLoveValueEndSubmit) {

                }
            })
    }

    private fun submitCircleEnd() {
        RequestBuilder
            .url(ApiEndpoints.circleEndSubmitUrl())
            .getWithToken()
            .compose(RxSchedulers.ioToMain())
            .subscribe(
                object : HttpObserver<CpLoveValueEndSubmit>() {
                    override fun success(result: CpLoveValueEndSubmit) {
                        if (result.successful()) {
                            // The reward is delivered before the returned status can restart or
                            // stop the timer.
                            this@AvKitCpLoveValueFloatHelper.getCallback()?.onDeltaScore(result.delta_score)
                            onLinkStatusChange(result.circle_status, result.seconds)
                            Logger.log(
                                "CpLoveValueFloatHelper circleEndSubmit circle_status${result.circle_status}" +
                                        " seconds${result.seconds}" +
                                        " delta_score${result.delta_score}"
                            )
                        }
                    }

                    override fun failed(result: CpLoveValueEndSubmit) {

                    }
                }
            )
    }

    private class CircleTimerTask : TimerTask() {
        override fun run() {
            // While unlinked the timer keeps firing, but the count freezes.
            if (!isLinked) {
                return
            }
            if (seconds < 600) {
                seconds++
                getCallback()?.let {
                    ThreadUtils.runOnUiThread {
                        // Reads the field when the UI runs the lambda, which may be later than the
                        // increment.
                        it.onSecondsChanged(seconds)
                    }
                }

            } else {
                seconds = 600
                // Captured so the UI sees 600 even though resetState zeroes the field right after.
                val finalSeconds = seconds
                getCallback()?.let {
                    ThreadUtils.runOnUiThread {
                        it.onSecondsChanged(finalSeconds)
                    }
                }
                // The timer is not cancelled here; ticks continue from 0 until the submit response
                // changes the status.
                resetState()
            }
        }
    }

    private fun resetState() {
        seconds = 0
        submitCircleEnd()
    }

    fun onLinkStatusChange(status: Int, time: Int = 0, tag: String? = null) {
        circleStatus = status
        ZmLog.d("linkStatusChange CP恩爱值的状态:$status")
        LogUtils.i("jdoe circleStatus 状态$status")
        // Only this status takes its start time from time; RUNNING keeps the current count.
        if (status == CpLoveValueStatus.BEGIN_RUNNING.value) {
            isLinked = true
            limited = false
            getCallback()?.onEnabledChanged(isLinked && visible)
            seconds = time * 10
            beginReceiving()
        } else if (
            status == CpLoveValueStatus.RUNNING.value) {
            this.isLinked = true
            limited = false
            getCallback()?.onEnabledChanged(isLinked && visible)
            LogUtils.i("jdoe 开始receiveRunning")
            beginReceiving()
        } else if (status == CpLoveValueStatus.NO_SPAKING.value ||
            status == CpLoveValueStatus.NO_SPAKING_OTHER.value
        ) {
            isLinked = true
            limited = false
            getCallback()?.onEnabledChanged(isLinked && visible)
            // A null or empty tag leaves only the enabled update, which is the case for both HTTP
            // callers.
            if (!tag.isNullOrEmpty()) {
                // A tag other than the user's own id ends the circle; the user's own id restarts
                // it unless a speech tag is pending.
                if (tag != UserUtils.getUserIdOrEmpty()) {
                    onCircleEnded()
                } else if (!tagReceived.get()) {
                    startCircle()
                }
            }
        } else if (status == CpLoveValueStatus.LIMITED.value) {
            cancelCircleTimer()
            this.isLinked = true
            getCallback()?.onEnabledChanged(isLinked && visible)
            limited = true
            getCallback()?.onStatusChanged(tagReceived.get(), running, limited)
        } else if (status == CpLoveValueStatus.NO_CP.value) {
            this.isLinked = false
            cancelCircleTimer()
            limited = false
            // Visibility is ignored, because isLinked is false.
            getCallback()?.onEnabledChanged(isLinked)
        } else if (status == CpLoveValueStatus.NO_LINK.value ||
            status == CpLoveValueStatus.NO_LINK_OTHER.value
        ) {
            this.isLinked = false
            cancelCircleTimer()
            getCallback()?.onEnabledChanged(isLinked)
        }
    }

    private fun beginReceiving() {
        ended = false
        // Unlike startCircle, this neither checks running nor reports open before restarting.
        if (!tagReceived.get()) {
            //初始化计时器
            cancelCircleTimer()
            ZmLog.d("receiveRunning 开始执行StartCircle方法")
            scheduleCircleTimer()
            //开始
            getCallback()?.onStartCircle()
        } else {
            notifyStatus()
        }
    }

    private fun getCallback(): CpLoveValueCallback? {
        return callbackRef?.get()
    }

    fun isCurrentCallback(callback: CpLoveValueCallback): Boolean {
        // Identity comparison, so an equal but distinct callback returns false.
        return callback === getCallback()
    }

    fun bindCallback(callback: CpLoveValueCallback, tag: String?, subscribed: Boolean) {
        callbackRef?.clear()
        this.callbackRef = WeakReference(callback)
        // The same tag keeps the timer and flags, and only re-fetches the state; subscribed is
        // applied only on a change.
        if (tag != lastTag) {
            lastTag = tag
            open = false
            tagReceived.set(false)
            ended = false
            running = false
            circleStatus = 0
            this.subscribed = subscribed
            resetSpeak()
        }
        // Runs on every bind, so rebinding with the same tag still refreshes from the server.
        fetchLinkStartInfo()
    }

    private fun onCircleEnded() {
        // This blocks startCircle until beginReceiving or a new binding clears it.
        ended = true
        cancelCircleTimer()
        getCallback()?.onStatusChanged(tagReceived.get(), running, limited)
    }

    object LoveLevelIconReporter {
        fun reportIconClick() {
            // Sends the fixed event name with no parameters.
            ProStatistics.reportEvent("b_all_love_level_icon_click", emptyMap())
        }
    }
}
