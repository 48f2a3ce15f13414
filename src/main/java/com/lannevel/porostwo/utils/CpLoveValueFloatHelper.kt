/*
 * Drives a per-link love-value circle: a java.util.Timer ticks every 100 ms up to 600 ticks, then
 * the circle end is submitted. The server's reply to that submit, like the reply to
 * getLinkStartInfo, is fed into onLinkStatusChange, which decides whether ticking restarts, pauses
 * or stops. Speech events from AvKitSpeechRecognitionUtil pause the circle when an event tagged
 * CP_LOVE_TAG arrives and resume it on the next speech activity. updateOpen reports the open or
 * closed state to the server only when it changes. All state lives in this singleton and is
 * cleared by reset, or by attachCallback with a new tag, while the UI hears of changes through a
 * weakly held callback.
 */
package com.lannevel.porostwo.utils

import com.blankj.utilcode.util.LogUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.CpLoveValueEndSubmit
import com.lannevel.porostwo.enum_.CpLoveValueStatus
import com.netease.yunxin.lite.util.ThreadUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.speech.AvKitSpeechRecognitionUtil
import app.utils.LogUtils2
import analytics.EventReporter
import schedulers.SchedulerProvider

object CpLoveValueFloatHelper {
    /**
     * Set true by suspendCircle and false by onCircleRunning; while true, openAndStart reports
     * open but does not restart the timer.
     */
    private var running: Boolean = false
    /**
     * Count of 100 ms ticks, kept between 0 and 600; BEGIN_RUNNING seeds it from seconds, e.g. 12
     * seconds gives 120.
     */
    private var elapsedTicks: Int = 0
    /**
     * Last status passed to onLinkStatusChange; it is 0 after reset or a tag change, which
     * updateSwitch treats as no status.
     */
    private var circleStatus: Int = 0
    private var timer: Timer? = null
    var circleTag: String? = null
        private set
    private var pendingStart: Boolean = false
    /**
     * True until the first onSpeechActive after reset, which then starts the circle once.
     */
    private var visible: Boolean = true
    var ended: Boolean = false
        private set
    private var hasCp: Boolean = true
    private var switchOn: Boolean = true

    interface CpLoveValueCallback {
        fun onSwitchChanged(isAutoPlay: Boolean)
        fun onTicksChanged(elapsedTicks: Int)
        fun onScoreDelta(gainScore: Double?)
        fun onCircleStarted()
        fun onStatusChanged(cpInSong: Boolean, pendingStart: Boolean, singleDone: Boolean)
    }

    /**
     * Held weakly so this singleton does not keep the UI alive; every notification is skipped once
     * the callback has been collected.
     */
    private var callbackRef: WeakReference<CpLoveValueCallback>? = null
    /**
     * Last open state sent by updateOpen, so repeating the same value sends no request.
     */
    private var lastOpen: Boolean = false
    private var enabled: Boolean = false

    private val callback: CpLoveValueCallback?
        get() = callbackRef?.get()

    /**
     * Set when a CP_LOVE_TAG event pauses the circle and cleared by the next speech activity;
     * while set, RUNNING and the own-user NO_SPAKING case do not restart the timer.
     */
    private val reportPending = AtomicBoolean(false)

    private val eventListener = object : AvKitSpeechRecognitionUtil.SpeakStatusListener {
        override fun onSpeechStarted() {
        }

        // The first call after reset starts the circle once; any call also resumes a circle paused
        // by a CP_LOVE_TAG event and clears that pause.
        override fun onSpeechActive(p: Boolean) {
            if (visible) {
                visible = false
                if (ended || !hasCp) return
                openAndStart()
            }
            if (reportPending.get()) {
                reportPending.set(false)
                if (!ended && hasCp) {
                    openAndStart()
                }
            }
        }

        // Pauses the circle: notifyCircleState reports closed and stops the timer, unless the
        // circle has ended or there is no CP, in which case only the pending flag is set.
        override fun onSpeechEvent(tag: String, delayMillis: Long) {
            if (tag == "CP_LOVE_TAG") {
                reportPending.set(true)
                if (!ended && hasCp) {
                    notifyCircleState()
                }
            }
        }
    }

    /**
     * Acts only on a real transition; enabling registers the speech listener and the 240 s delayed
     * task, disabling cancels and removes both.
     */
    fun setEnabled(enabled: Boolean) {
        if (enabled == this.enabled) return
        this.enabled = enabled
        if (enabled) {
            registerEventListeners()
        } else {
            AvKitSpeechRecognitionUtil.cancelDelayedTask("CP_LOVE_TAG")
            AvKitSpeechRecognitionUtil.removeSpeakStatusListener(hashCode())
        }
    }

    /**
     * Returns the helper to its initial state, except that hasCp and ended keep their values until
     * the next status from the server sets them.
     */
    fun reset() {
        AvKitSpeechRecognitionUtil.cancelDelayedTask("CP_LOVE_TAG")
        AvKitSpeechRecognitionUtil.removeSpeakStatusListener(hashCode())
        visible = true
        reportPending.set(false)
        running = false
        lastOpen = false
        callbackRef?.clear()
        callbackRef = null
        elapsedTicks = 0
        circleStatus = 0
        circleTag = null
        enabled = false
        pendingStart = false
        switchOn = true
        cancelTimer()
    }

    /**
     * The callback is always replaced and link info always refetched, but state is reset and
     * listeners re-registered only when the tag differs, so attaching a new screen for the same
     * tag keeps the current tick count.
     */
    fun attachCallback(callback: CpLoveValueCallback, newTag: String?, newEnabled: Boolean) {
        callbackRef?.clear()
        callbackRef = WeakReference(callback)
        val tagChanged = newTag != circleTag
        if (tagChanged) {
            circleTag = newTag
            lastOpen = false
            reportPending.set(false)
            running = false
            pendingStart = false
            circleStatus = 0
            enabled = newEnabled
            registerEventListeners()
        }
        getLinkStartInfo()
    }

    /**
     * Only clears the flag and leaves listeners registered; a later setEnabled(false) is then a
     * no-op, while setEnabled(true) registers again.
     */
    fun dropEnabled() {
        enabled = false
    }

    /**
     * Identity check; it is false for every callback once the weak reference has been cleared.
     */
    fun isCallback(callback: CpLoveValueCallback): Boolean {
        return callback === this.callback
    }

    fun setSwitchOn(switchOn: Boolean) {
        this.switchOn = switchOn
    }

    fun updateSwitch(isAutoPlay: Boolean, allowWithoutStatus: Boolean) {
        switchOn = isAutoPlay
        // Re-applies the stored status so the UI catches up; with BEGIN_RUNNING this passes
        // seconds 0 and so sets elapsedTicks to 0.
        if (isAutoPlay || (allowWithoutStatus && circleStatus != 0)) {
            onLinkStatusChange(circleStatus)
            callback?.onTicksChanged(elapsedTicks)
        }
    }

    object IconClickTracker {
        fun clickLoveLevelIcon() {
            EventReporter.track("b_all_love_level_icon_click")
        }
    }

    /**
     * Central switch for every status: running statuses restart ticking, LIMITED marks the circle
     * ended, and NO_CP and NO_LINK stop it and clear hasCp. Any other value only updates
     * circleStatus. The switch shown to the UI is hasCp && switchOn in the CP cases and just hasCp
     * otherwise.
     */
    fun onLinkStatusChange(circleStatus: Int, seconds: Int = 0, text: String? = null) {
        this.circleStatus = circleStatus
        Reporter.log("linkStatusChange CP恩爱值的状态:${circleStatus}")

        LogUtils.i("mingyu circleStatus 状态${circleStatus}")
        if (circleStatus == CpLoveValueStatus.BEGIN_RUNNING.value) {
            hasCp = true
            ended = false
            callback?.onSwitchChanged(hasCp && switchOn)
            // Converts seconds to 100 ms ticks: 30 becomes 300.
            elapsedTicks = seconds * 10
            onCircleRunning()
        } else if (circleStatus == CpLoveValueStatus.RUNNING.value) {
            hasCp = true
            ended = false
            callback?.onSwitchChanged(hasCp && switchOn)
            LogUtils.i("mingyu 开始receiveRunning")
            onCircleRunning()
        } else if (circleStatus == CpLoveValueStatus.NO_SPAKING.value || circleStatus == CpLoveValueStatus.NO_SPAKING_OTHER.value) {
            hasCp = true
            ended = false
            callback?.onSwitchChanged(hasCp && switchOn)
            // text is compared with the current user id: another user's id suspends the circle,
            // the own id restarts it unless a CP_LOVE_TAG pause is pending, and an empty text
            // changes nothing beyond the flags.
            val isOther = !text.isNullOrEmpty()
            if (isOther) {
                if (text != AccountUtil.getUserIdOrEmpty()) {
                    suspendCircle()
                } else if (!reportPending.get()) {
                    openAndStart()
                }
            }
        } else if (circleStatus == CpLoveValueStatus.LIMITED.value) {
            // The timer stops before ended is set, so no later tick submits another circle end.
            cancelTimer()
            hasCp = true
            callback?.onSwitchChanged(hasCp && switchOn)
            ended = true
            callback?.onStatusChanged(reportPending.get(), pendingStart, ended)
        } else if (circleStatus == CpLoveValueStatus.NO_CP.value) {
            hasCp = false
            cancelTimer()
            ended = false
            callback?.onSwitchChanged(hasCp)
        } else if (circleStatus == CpLoveValueStatus.NO_LINK.value || circleStatus == CpLoveValueStatus.NO_LINK_OTHER.value) {
            cancelTimer()
            hasCp = false
            callback?.onSwitchChanged(hasCp)
        }
    }

    /**
     * Reports open, then restarts the timer unless the circle is suspended; calling cancelTimer
     * first keeps a single tick task.
     */
    private fun openAndStart() {
        updateOpen(true)
        if (!running && !pendingStart) {
            cancelTimer()
            startTimer()
            callback?.onCircleStarted()
        }
    }

    /**
     * Clears the suspension, but a pending CP_LOVE_TAG pause wins and keeps the circle closed
     * instead of ticking.
     */
    private fun onCircleRunning() {
        running = false
        if (!reportPending.get()) {
            cancelTimer()
            Reporter.log("receiveRunning 开始执行StartCircle方法")
            startTimer()
            callback?.onCircleStarted()
        } else {
            notifyCircleState()
        }
    }

    // 每100ms计一次
    private fun startTimer() {
        // A cancelled Timer cannot schedule again, so cancelTimer nulls it and a fresh one is made
        // here; calling this without cancelTimer would add a second task and double the tick rate.
        if (timer == null) timer = Timer()
        timer?.schedule(CircleTimerTask(), 100L, 100L)
    }

    private fun suspendCircle() {
        running = true
        cancelTimer()
        callback?.onStatusChanged(reportPending.get(), pendingStart, ended)
    }

    private fun notifyCircleState() {
        val pending = reportPending.get()
        Reporter.log("CpLoveValueFloatHelper: circleStatus=${circleStatus}")
        updateOpen(false)
        cancelTimer()
        callback?.onStatusChanged(pending, pendingStart, ended)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun updateOpen(isOpen: Boolean) {
        val uid = AccountUtil.getUserIdOrEmpty()
        LogUtils2.log("CpLoveValueFloatHelper updateOpen isOpen$isOpen uid$uid")
        Reporter.log("updateOpen ${getPreFunction()}")
        // Only a change sends the is_open request; its response is ignored, and lastOpen is
        // updated without waiting for it.
        if (lastOpen != isOpen) {
            val call1 = ApiClient.get(ApiEndpoints.updateOpenUrl())
                .param("is_open", isOpen)
            RequestExtensions.getWithToken(call1)
                .subscribe(UpdateOpenObserver())
            lastOpen = isOpen
        }
    }

    private fun resetTicks() {
        // Zeroed before the submit, so the next circle counts from 0 while the server reply is
        // pending; the timer keeps running meanwhile.
        elapsedTicks = 0
        circleEndSubmit()
    }

    private fun circleEndSubmit() { //提交本轮圈子结束
        val call = ApiClient.get(ApiEndpoints.circleEndSubmitUrl())
        RequestExtensions.getWithToken(call)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(CircleEndObserver())
    }

    fun getLinkStartInfo() { //请求当前链接的圈子状态
        // The result is handled on the main thread by LinkStartInfoObserver.
        val call2 = ApiClient.get(ApiEndpoints.linkStartInfoUrl())
        RequestExtensions.postWithToken(call2)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(LinkStartInfoObserver())
    }

    private fun registerEventListeners() {
        val list = AvKitSpeechRecognitionUtil
        // Removing first keeps one registration under this object's key; the delayed task is
        // scheduled under CP_LOVE_TAG with a 240 000 ms delay, the tag the listener reacts to.
        list.removeSpeakStatusListener(hashCode())
        list.startSpeechRecognition()
        list.addSpeakStatusListener(hashCode(),eventListener,false)
        list.scheduleDelayedTask("CP_LOVE_TAG", 240 * 1000L, false)
    }

    // 只保留本类中的调用方法（排除自身），最多5条
    private fun getPreFunction(): String {
        return try {
            // Keeps frames whose class name contains this object's simple name, so nested classes
            // such as CircleTimerTask also match, and formats each as "method file:line" in a list
            // string.
            Throwable().stackTrace
                .asSequence()
                .filter { it.methodName != "getPreFunction" && it.className.contains(this::class.simpleName.toString()) }
                .map { it.run { "$methodName $fileName:$lineNumber" } }
                .take(5)
                .toList()
                .toString()
        } catch (throwable: Throwable) {
            // Falls back to the exception message, or an empty string, so the logging call still
            // gets a value.
            throwable.message ?: ""
        }
    }

    private class UpdateOpenObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
        }
    }

    // 满600次后提交本轮圈子结束
    private class CircleTimerTask : TimerTask() {
        /**
         * Runs on the Timer thread every 100 ms and idles without counting when there is no CP. At
         * 599 a run posts 600; the next run clamps to 600, posts 600 again, then resets to 0 and
         * submits the end.
         */
        override fun run() {
            if (!hasCp) return
            if (elapsedTicks < 600) {
                elapsedTicks++
                val ticks = elapsedTicks
                // Captured before posting, so the UI runnable uses the callback that was present
                // when the tick was counted.
                val cb = callback
                if (cb != null) {
                    ThreadUtils.runOnUiThread {
                        cb.onTicksChanged(ticks)
                    }
                }
            } else {
                elapsedTicks = 600
                val ticks = elapsedTicks
                val cb = callback
                if (cb != null) {
                    ThreadUtils.runOnUiThread {
                        cb.onTicksChanged(ticks)
                    }
                }
                resetTicks()
            }
        }
    }

    private class CircleEndObserver : ObjectObserver<CpLoveValueEndSubmit>() {
        /**
         * Reports the score change first, then applies the returned status and seconds, which for
         * a running status restarts ticking for the next circle.
         */
        override fun success(result: CpLoveValueEndSubmit) {
            if (result.successful()) {
                callback?.onScoreDelta(result.delta_score)
                onLinkStatusChange(result.circle_status, result.seconds)
                LogUtils2.log(
                    "CpLoveValueFloatHelper circleEndSubmit circle_status${result.circle_status} seconds${result.seconds} delta_score${result.delta_score}"
                )
            }
        }

        override fun failed(result: CpLoveValueEndSubmit) {
        }
    }

    private class LinkStartInfoObserver : ObjectObserver<CpLoveValueEndSubmit>() {
        override fun success(result: CpLoveValueEndSubmit) {
            LogUtils.i("mingyu 当前线程${Thread.currentThread().name}")
            if (result.successful()) {
                LogUtils.i("mingyu 走入成功了}")
                onLinkStatusChange(result.circle_status, result.seconds)
                val cb = callback
                if (cb != null) {
                    cb.onTicksChanged(elapsedTicks)
                    // Re-sends the paused, suspended or pending state, since onLinkStatusChange
                    // may not have notified it for the status just applied.
                    if (reportPending.get() || running || pendingStart) {
                        cb.onStatusChanged(reportPending.get(), pendingStart, ended)
                    }
                }
                LogUtils2.log(
                    "CpLoveValueFloatHelper getLinkStartInfo circle_status${result.circle_status} seconds${result.seconds} delta_score${result.delta_score}"
                )
            }
        }

        override fun failed(result: CpLoveValueEndSubmit) {
        }
    }
}
