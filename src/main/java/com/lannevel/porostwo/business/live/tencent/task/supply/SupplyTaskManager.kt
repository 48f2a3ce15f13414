/*
 * Keeps one process-wide supply task and advances its progress while the user speaks. startTask
 * checks the AB switch, clears old data and fetches task info, and SupplyInfoCallback either
 * stores the result or ends the task. startSpeaking and stopSpeaking start and stop a TimerHelper
 * countdown, whose TimerListener posts per-minute progress and submits to the circle endpoint at
 * each minute boundary. CircleSubmitCallback stores the returned task and may pause the timer
 * until SpeakListener hears speech while on mic. All state lives in the object's fields, and UI
 * updates go out through the app view model's live data.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SupplyTaskBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.TimerHelper
import app.speech.AvKitSpeechRecognitionUtil
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.media.utils.AppUtils

object SupplyTaskManager {

    /**
     * Current task, where null means none; every path that shows or updates the task first checks
     * hasTaskContent.
     */
    private var taskBean: SupplyTaskBean? = null

    private var roomId: String? = null
    private var isSpeaking = false

    /**
     * Elapsed progress carried across timer restarts: startTimer subtracts it from the countdown
     * length, and onTick2 rewrites it on every tick.
     */
    private var progressMs: Long = 200
    private var timer: TimerHelper? = null

    private val speakListener = SpeakListener()

    /**
     * Writes only when isShowLog is true, so calls that pass just a message log nothing.
     */
    private fun log(msg: String, isShowLog: Boolean = false) {
        if (isShowLog) {
            LoganLogger.CommonLog.i("SupplyTaskManager", msg)
        }
    }

    private fun hasTaskContent(): Boolean {
        // A null taskBean makes both isNullOrEmpty checks true, so it counts as no content; the
        // title and the description must both be non-empty.
        return taskBean?.taskTitle.isNullOrEmpty().not() && taskBean?.taskDesc.isNullOrEmpty().not()
    }

    private fun endTask() {
        log("task end")
        taskBean = null
        // taskBean is cleared at once on the calling thread, while the live data clear and the end
        // event run later on the UI thread.
        ThreadUtils.runOnUiThread {
            AppUtils.getAppViewModel().getSupplyTask().clear()
            AppUtils.getAppViewModel().supplyTaskEndEvent.postZero()
        }
    }

    private fun startTimer() {
        // Pairs with addSpeakStatusListener in CircleSubmitCallback: inside this object
        // this.hashCode() equals SupplyTaskManager.hashCode(), so that listener is removed before
        // counting resumes.
        AvKitSpeechRecognitionUtil.removeSpeakStatusListener(this.hashCode())
        resetCustomText()
        timer?.stop()
        // counts down from 7 days minus the progress already made, ticking every 200 ms
        timer = TimerHelper(604800000L - progressMs, 200, TimerListener())
        timer?.start2()
    }

    private fun stopTimer() {
        AvKitSpeechRecognitionUtil.removeSpeakStatusListener(this.hashCode())
        timer?.stop()
        timer = null
    }

    fun startTask() {
        // The check uses != false, so a missing config or a null flag counts as enabled; only an
        // explicit false ends the task.
        val isOpenSupplyTask = AppConfigManager.getAbConfig()?.recallRewardTaskTest != false
        if (isOpenSupplyTask.not()) {
            endTask()
            return
        }

        // Old task data is dropped before the request, so the UI shows no task while
        // SupplyInfoCallback is pending.
        clearData()

        val url = ApiClient.Factory.create(ApiEndpoints.supplyCircleInfo())
        url.getWithToken()
            .subscribe(SupplyInfoCallback())
    }

    fun clearData() {
        log("clear data")
        taskBean = null
        ThreadUtils.runOnUiThread {
            AppUtils.getAppViewModel().getSupplyTask().clear()
        }
    }

    fun stopSpeaking(liveEnd: Boolean = false) {
        // roomId, isSpeaking and the custom text change only when a task is present; the timer is
        // stopped in every case.
        val isData = hasTaskContent()
        if (isData) {
            roomId = ""
            isSpeaking = false

            if (liveEnd) {
                setCustomText("\u8bf7\u6253\u5f00\u9ea6\u514b\u98ce")
            } else {
                resetCustomText()
            }
        }

        stopTimer()
    }

    fun startSpeaking(roomId: String?) {
        val isData = hasTaskContent()
        // Without task content nothing happens: no timer starts and roomId keeps its previous
        // value.
        if (isData) {
            this.roomId = roomId
            isSpeaking = true

            startTimer()
        }
    }

    private fun resetCustomText() {
        taskBean?.let {
            // Mutates the shared bean and then reposts the same reference, so observers see the
            // existing object with its text cleared.
            it.customText = null

            if (hasTaskContent()) {
                AppUtils.getAppViewModel().getSupplyTask().postValue(it)
            }
        }
    }

    private fun setCustomText(text: String?) {
        taskBean?.let {
            it.customText = text

            if (hasTaskContent()) {
                AppUtils.getAppViewModel().getSupplyTask().postValue(it)
            }
        }
    }

    internal class CircleSubmitCallback : ObjectObserver<SupplyTaskBean>() {

        override fun failed(result: SupplyTaskBean) {
            LoganLogger.CommonLog.i(
                "SupplyTaskManager",
                "CIRCLE_SUBMIT failed, ${result.code} ${result.msg}"
            )
        }

        override fun success(result: SupplyTaskBean) {
            log("success: result=${GsonUtils.toJson(result)}")

            // The submit response replaces the task, so a response without a title or description
            // ends the task below.
            taskBean = result

            val isData = hasTaskContent()
            if (isData.not()) {
                stopTimer()
                endTask()
                return
            }

            resetCustomText()
            // Because of == false, a null isOpenSpeaking leaves the timer running; only an
            // explicit false pauses it, resets progress to 200 ms and waits for speech.
            if (result.isOpenSpeaking == false) {
                log("isOpenSpeaking is false, start speakListener", true)
                stopTimer()
                progressMs = 200L
                updateProgress(progressMs.toInt())
                result.speakingTitle?.let { setCustomText(it) }

                // SpeakListener restarts counting only while isOnMic is true and the timer is
                // still null from the stopTimer call above.
                AvKitSpeechRecognitionUtil.addSpeakStatusListener(
                    SupplyTaskManager.hashCode(),
                    speakListener
                )
            }
        }
    }

    internal class SpeakListener : AvKitSpeechRecognitionUtil.SpeakStatusListener {
        override fun onSpeechActive(isActive: Boolean) {
            log(
                "speakListener callback onSpeaking, isOnMic=${isOnMic()} mTimerIsNull=${timer == null}",
                true
            )

            // The timer == null check keeps repeated speech callbacks from restarting a countdown
            // that is already running.
            if (isOnMic() && timer == null) {
                startTimer()
            }
        }
    }

    internal class TimerListener : TimerHelper.TimerListener {

        override fun onTick2(totalMillis: Long) {
            // per-minute progress based on cumulative speaking time
            val curProgress =
                60000L - totalMillis % 60000L

            // For totalMillis 604,740,000 this stores 60,000, the amount startTimer later
            // subtracts.
            progressMs = 604800000L - totalMillis

            log("onTimeChange: curProgress=$curProgress")

            updateProgress(curProgress.toInt())

            // at each minute boundary, re-request task data if still speaking
            if (curProgress == 60000L) {
                // Once speaking has stopped, the boundary ends the countdown instead of
                // submitting.
                if (isSpeaking) {
                    requestSupplyTask()
                } else {
                    stopTimer()
                }
            }
        }

    }

    internal class SupplyInfoCallback : ObjectObserver<SupplyTaskBean>() {
        override fun failed(result: SupplyTaskBean) {
            LoganLogger.CommonLog.i(
                "SupplyTaskManager",
                "SUPPLY_CIRCLE_INFO failed, ${result.code} ${result.msg}"
            )
            // A failed info request discards the task, stops any countdown and posts the end
            // event.
            taskBean = null
            stopTimer()
            endTask()
        }

        override fun success(result: SupplyTaskBean) {
            taskBean = result

            log("init: ${GsonUtils.toJson(result)}")

            val isData = hasTaskContent()
            if (isData) {
                resetCustomText()
            } else {
                stopTimer()
                endTask()
            }
        }
    }

    private fun requestSupplyTask() {
        val url = ApiClient.Factory.create(ApiEndpoints.circleSubmit())
            .addParam("room_id", roomId)
        url.getWithToken()
            .subscribe(CircleSubmitCallback())
    }

    private fun updateProgress(progress: Int) {
        AppUtils.getAppViewModel().supplyTaskProgressLiveData.postValue(progress)
    }

    private fun isOnMic(): Boolean {
        // Depends on the roomId stored by startSpeaking and cleared by stopSpeaking.
        return AvKitManager.isImLoginAs(roomId)
    }

}
