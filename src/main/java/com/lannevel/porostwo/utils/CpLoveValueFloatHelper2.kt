/*
 * Runs a one-minute countdown for a floating love-value widget, driven by server status codes.
 * onStatus records a code and applies it on the UI thread through onStatusChanged, which starts,
 * blocks or cancels a java.util.Timer ticking every 100 ms. When progress reaches 600 ticks, the
 * tick task resets it and posts a circle-end request whose reply is fed back into onStatus,
 * chaining rounds. attach comes first: it stores the listener weakly, resets per-key flags on a
 * new key and fetches the starting status. Open state is reported to the server as countdowns
 * start or stop.
 */
package com.lannevel.porostwo.utils

import app.analytics2.Analytics
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.utils.LogUtils2
import app.net.request.RequestExtensions
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpLoveValueEndSubmit
import com.lannevel.porostwo.enum_.CpLoveValueStatus
import com.netease.yunxin.lite.util.ThreadUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import schedulers.SchedulerProvider

object CpLoveValueFloatHelper2 {
    private const val ROUND_SECONDS = 60
    private const val TICK_INTERVAL_MS = 100L
    private val TICKS_PER_SECOND = (1000 / TICK_INTERVAL_MS.toInt())
    /**
     * With 100 ms ticks, TICKS_PER_SECOND is 10 and MAX_TICKS is 60 × 10 = 600, so progress counts
     * tenths of a second within one round.
     */
    private val MAX_TICKS = ROUND_SECONDS * TICKS_PER_SECOND

    /**
     * Cleared only by the NO_CP and NO_LINK statuses; while false the tick task does nothing, even
     * if a timer is still scheduled.
     */
    private var active = true
    /**
     * Held weakly, so the caller must keep its own strong reference; once the listener is
     * collected, every notification is skipped.
     */
    private var listenerRef: WeakReference<CpLoveValueListener>? = null
    /**
     * Volatile because it is written from both the Timer thread and the UI thread.
     */
    @Volatile
    private var progress = 0
    private var lastStatus = 0

    private var currentKey: String? = null
    private var timer: Timer? = null
    private var running = false
    private var started = false
    /**
     * Set by markStopped when silence is reported for another user's key; blocks startTimerIfIdle
     * until startCountdown, attach with a new key, or reset clears it.
     */
    private var stopped = false
    /**
     * Set only by LIMITED; BEGIN_RUNNING, RUNNING, NO_SPAKING and NO_CP clear it, while NO_LINK
     * and reset leave it as it is.
     */
    private var limited = false
    private var fromOwner = false

    private val linkExpireListener = object : VoiceEngineStub.SpeakStatusChangeListener {
    }
    private val linkExpireListenerAlt = object : VoiceEngineAltStub.AltSpeakStatusChangeListener {
    }

    interface CpLoveValueListener {
        fun onProgress(progress: Int)

        fun onStart()

        fun onDeltaScore(deltaScore: Double?)

        fun onStateChanged(running: Boolean, started: Boolean, limited: Boolean)

        fun onActiveChanged(active: Boolean)
    }

    /**
     * Runs on the Timer's background thread, so every listener call is posted to the UI thread.
     */
    private class ProgressTickTask : TimerTask() {
        override fun run() {
            if (!active) return
            if (progress < MAX_TICKS) {
                progress += 1
                val callback = getCallback()
                callback?.let { cb -> ThreadUtils.runOnUiThread { cb.onProgress(progress) } }
            } else {
                // At 600 the full round is reported, then resetCounter zeroes progress and submits
                // the round end; the timer keeps running, so counting restarts from 0 on the next
                // tick.
                progress = MAX_TICKS
                val callback = getCallback()
                callback?.let { cb -> ThreadUtils.runOnUiThread { cb.onProgress(MAX_TICKS) } }
                resetCounter()
            }
        }
    }

    fun isLimited(): Boolean = limited

    private fun getCallback(): CpLoveValueListener? = listenerRef?.get()

    fun getCurrentKey(): String? = currentKey

    fun getMaxTicks(): Int = MAX_TICKS

    private fun onStatusChanged(status: Int, seconds: Int, key: String?) {
        // BEGIN_RUNNING treats seconds as already elapsed: seconds = 15 gives progress 150,
        // leaving 450 ticks (45 s) in the round.
        if (status == CpLoveValueStatus.BEGIN_RUNNING.value) {
            active = true
            limited = false
            getCallback()?.onActiveChanged(active)
            progress = seconds * TICKS_PER_SECOND
            startCountdown()
        } else if (status == CpLoveValueStatus.RUNNING.value) {
            active = true
            limited = false
            getCallback()?.onActiveChanged(active)
            startCountdown()
        } else if (status == CpLoveValueStatus.NO_SPAKING.value || status == CpLoveValueStatus.NO_SPAKING_OTHER.value) {
            active = true
            limited = false
            getCallback()?.onActiveChanged(active)

            // Nothing happens without a key, which is always the case for replies routed here by
            // the observers; silence for another user's id stops the countdown, and for the
            // current user it starts one when not running.
            if (!key.isNullOrEmpty()) {
                if (key != AccountUtil.getUserIdOrEmpty()) {
                    markStopped()
                } else if (!running) {
                    startTimerIfIdle()
                }
            }

        } else if (status == CpLoveValueStatus.LIMITED.value) {
            // LIMITED halts ticking but keeps the widget active and the current progress, then
            // tells the listener the limit is on.
            cancelTimer()
            active = true
            getCallback()?.onActiveChanged(active)
            limited = true
            getCallback()?.onStateChanged(running, started, limited)
        } else if (status == CpLoveValueStatus.NO_CP.value) {
            active = false
            cancelTimer()
            limited = false
            getCallback()?.onActiveChanged(active)
        } else if (status == CpLoveValueStatus.NO_LINK.value || status == CpLoveValueStatus.NO_LINK_OTHER.value) {
            // Unlike NO_CP, this leaves limited as it was.
            cancelTimer()
            active = false
            getCallback()?.onActiveChanged(active)
        }
    }

    // 未运行时启动倒计时, 运行中则上报关闭并通知状态
    private fun startCountdown() {
        // Any status that starts the countdown lifts an earlier markStopped block.
        stopped = false
        if (!running) {
            // A cancelled java.util.Timer cannot be scheduled again, so cancelTimer drops it and
            // scheduleTick builds a fresh one, which also keeps only one tick task alive.
            cancelTimer()
            scheduleTick()
            getCallback()?.onStart()
        } else {
            notifyStateChanged()
        }
    }

    // 上报开启, 未停止且未开始时启动倒计时
    private fun startTimerIfIdle() {
        updateOpenState(true)
        // The open state is reported even when the method then returns early.
        if (stopped || started) {
            return
        }
        cancelTimer()
        scheduleTick()
        getCallback()?.onStart()
    }

    private fun scheduleTick() {
        if (timer == null) {
            timer = Timer()
        }
        // First tick after 100 ms, then every 100 ms with fixed delay, so late ticks stretch the
        // round rather than bunching up.
        timer?.schedule(ProgressTickTask(), TICK_INTERVAL_MS, TICK_INTERVAL_MS)
    }

    // 重置计数器
    private fun resetCounter() {
        progress = 0
        submitCircleEnd()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * The owner flag picks which voice engine is released and re-registered with the speak-status
     * listener; the other engine only gets setMode, and only when keepMode is false, which attach
     * never passes.
     */
    private fun registerScheduler(owner: Boolean, keepMode: Boolean) {
        if (owner) {
            if (!keepMode) {
                VoiceEngineStub.setMode(hashCode())
            }
            VoiceEngineAltStub.release()
            VoiceEngineAltStub.setSpeakStatusListener(hashCode(),linkExpireListenerAlt, false)
            VoiceEngineAltStub.configure("CP_LOVE_TAG", 240000L, false)
        } else {
            if (!keepMode) {
                VoiceEngineAltStub.setMode(hashCode())
            }
            VoiceEngineStub.release()
            VoiceEngineStub.setSpeakStatusListener(hashCode(),linkExpireListener, false)
            VoiceEngineStub.configure("CP_LOVE_TAG", 240000L, false)
        }
    }

    /**
     * On success the reply's status goes to onStatus without a key, which can restart the
     * countdown for the next round; failures are ignored, so the timer just keeps counting from 0.
     */
    class CircleEndSubmitObserver : ObjectObserver<CpLoveValueEndSubmit>() {
        override fun failed(result: CpLoveValueEndSubmit) {}

        override fun success(result: CpLoveValueEndSubmit) {
            if (result.successful()) {
                val callback = getCallback()
                callback?.let { cb -> ThreadUtils.runOnUiThread { cb.onDeltaScore(result.delta_score) } }

                onStatus(result.circle_status, result.seconds, null)

                LogUtils2.log(
                    "CpLoveValueFloatHelper circleEndSubmit circle_status${result.circle_status} seconds${result.seconds} delta_score${result.delta_score}"
                )
            }
        }
    }

    private fun submitCircleEnd() {
        // Subscribed on the I/O scheduler; the observer posts its listener work to the UI thread
        // itself.
        RequestExtensions.getWithToken(ApiClient.factory.newRequest(ApiEndpoints.circleEndUrl()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(CircleEndSubmitObserver())
    }

    /**
     * Used when a countdown is asked to start while already running: reports closed and stops
     * ticking.
     */
    private fun notifyStateChanged() {
        updateOpenState(false)
        cancelTimer()
        getCallback()?.onStateChanged(running, started, limited)
    }

    fun clearOwnerFlag() {
        fromOwner = false
    }

    private fun updateOpenState(isOpen: Boolean) {
        LogUtils2.log("CpLoveValueFloatHelper updateOpen isOpen${isOpen} uid${AccountUtil.getUserIdOrEmpty()}")
        // Fire-and-forget: UpdateOpenObserver ignores both outcomes, so a failed report is not
        // retried.
        RequestExtensions.getWithToken(ApiClient.factory.newRequest(ApiEndpoints.updateOpenUrl()).addParam("is_open", isOpen))
            .subscribe(UpdateOpenObserver())
    }

    private class UpdateOpenObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {}
        override fun success(result: BaseBean) {}
    }

    private fun markStopped() {
        stopped = true
        cancelTimer()
        getCallback()?.onStateChanged(running, started, limited)
    }

    /**
     * Clears per-key state, the listener and the timer; active and limited are untouched, so the
     * next status decides them.
     */
    fun reset() {
        VoiceEngineStub.setLogTag("CP_LOVE_TAG")
        VoiceEngineStub.setMode(hashCode())
        VoiceEngineAltStub.setLogTag("CP_LOVE_TAG")
        VoiceEngineAltStub.setMode(hashCode())
        running = false
        stopped = false
        listenerRef?.clear()
        listenerRef = null
        progress = 0
        lastStatus = 0
        currentKey = null
        fromOwner = false
        started = false
        cancelTimer()
    }

    fun fetchLinkStartInfo() {
        RequestExtensions.postWithToken(ApiClient.factory.newRequest(ApiEndpoints.linkStartUrl()))
            .subscribe(LinkStartInfoObserver())
    }

    private class LinkStartInfoObserver : ObjectObserver<CpLoveValueEndSubmit>() {
        override fun failed(result: CpLoveValueEndSubmit) {}

        override fun success(result: CpLoveValueEndSubmit) {
            if (result.successful()) {
                // Applies the server's starting status, then pushes current progress and, if any
                // flag is set, the state to the listener.
                onStatus(result.circle_status, result.seconds, null)
                val callback = getCallback()
                callback?.let { cb ->
                    ThreadUtils.runOnUiThread {
                        cb.onProgress(progress)
                        if (running || stopped || started) {
                            cb.onStateChanged(running, started, isLimited())
                        }
                    }
                }
                LogUtils2.log(
                    "CpLoveValueFloatHelper getLinkStartInfo circle_status${result.circle_status} seconds${result.seconds} delta_score${result.delta_score}"
                )
            }
        }
    }

    fun onStatus(status: Int, seconds: Int = 0, key: String? = null) {
        // lastStatus is stored at once on the calling thread, while the state change runs on the
        // UI thread.
        lastStatus = status
        ThreadUtils.runOnUiThread { onStatusChanged(status, seconds, key) }
    }

    /**
     * False once the weakly held listener has been collected or replaced.
     */
    fun isCurrentCallback(callback: CpLoveValueListener): Boolean = callback == getCallback()

    fun attach(callback: CpLoveValueListener, key: String?, owner: Boolean) {
        listenerRef?.clear()
        listenerRef = WeakReference(callback)
        // Re-attaching with the same key, null to null included, only swaps the listener; a new
        // key resets the per-key flags and re-registers the speak-status listener, but keeps
        // progress and the timer.
        if (key != currentKey) {
            currentKey = key
            running = false
            stopped = false
            started = false
            lastStatus = 0
            fromOwner = owner
            registerScheduler(owner, true)
        }
        // Always refreshes the status from the server so the new listener gets current progress.
        fetchLinkStartInfo()
    }

    object LoveLevelIconTracker {
        fun trackIconClick() {
            val properties = hashMapOf<String, Any>()
            // The event is sent with an empty property map.
            Analytics.track("b_all_love_level_icon_click", properties)
        }
    }
}
