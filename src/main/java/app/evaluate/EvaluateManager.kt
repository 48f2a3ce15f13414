/*
 * Decides, once a user has been on the mic with an anchor long enough, whether to request or show
 * an evaluation popup, and reports mic on/off analytics events. setUserComment supplies the
 * threshold and the bud flag and must come before setAnchorInfo, which stores anchor, avatar and
 * room and starts both evaluate timers only for bud users. requestEvaluatePopup and
 * tryShowMicEvaluate each consume one timer, clearing it whether or not the threshold was reached,
 * and pass the popup endpoint's answer to one of the two nested observers. reportMicOn and
 * reportMicOff keep a separate timer that resetTimers leaves untouched.
 */
package app.evaluate

import analytics.EventReporter
import android.content.Context
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.EvaluateBean
import com.lannevel.porostwo.business.live.evaluate.EvaluateDialog
import java.util.LinkedHashMap

object EvaluateManager {

        private var avatarUrl: String? = null

        private var roomId: String? = null

        private var anchorId: String? = null
        /**
         * Start of the span checked by requestEvaluatePopup, in milliseconds; 0 means no span is
         * running.
         */
        private var budMicStartTime: Long = 0L

        /**
         * Start of the span checked by tryShowMicEvaluate, set to the same instant as
         * budMicStartTime; 0 means none.
         */
        private var micStartTime: Long = 0L

        /**
         * Gives the on-mic threshold in seconds and the bud flag; while null the threshold is 5
         * seconds and setAnchorInfo starts no timer.
         */
        private var userComment: CoupleRoom.UserComment? = null

        /**
         * Start of the analytics span between reportMicOn and reportMicOff, independent of the two
         * evaluate timers.
         */
        private var micRecordStartTime: Long = 0L

        fun resetTimers() {
            micStartTime = 0
            budMicStartTime = 0
        }

        fun requestEvaluatePopup(callback: ((Boolean) -> Unit)?) {
            if (budMicStartTime == 0L) {
                callback?.invoke(false)
                return
            }
            // Whole seconds, truncated: a start at 1000 ms and a current time of 8500 ms give 7.
            val duration = (System.currentTimeMillis() - budMicStartTime) / 1000
            val userComment: CoupleRoom.UserComment? = userComment
            // Elvis binds tighter than >=, so a missing onMicDuration compares against 5; with 7
            // seconds elapsed the request is sent.
            if (duration >= userComment?.onMicDuration?.toLong() ?: 5L) {
                // Cleared before the request, so later calls return false until setAnchorInfo
                // starts a new span.
                budMicStartTime = 0
                RequestExtensions.toObservable(ApiClient.request(ApiEndpoints.evaluatePopup()).addParam("anchor_id", anchorId))
                    .subscribe(EvaluatePopupCallback(callback))
            } else {
                callback?.invoke(false)
                budMicStartTime = 0
            }
        }

        fun tryShowMicEvaluate(context: Context): Boolean {
            Reporter.log("ShowEvaluate===onMicTime==" + micStartTime + "==duration" + (System.currentTimeMillis() - micStartTime) / 1000)
            if (micStartTime == 0L) return false
            val duration = (System.currentTimeMillis() - micStartTime) / 1000
            val userComment: CoupleRoom.UserComment? = userComment
            if (duration >= userComment?.onMicDuration?.toLong() ?: 5L) {
                micStartTime = 0
                // The dialog appears only if the server answers with popup true.
                showEvaluateDialog(context, anchorId, avatarUrl, roomId)
                return true
            }
            micStartTime = 0
            return false
        }

        fun setAnchorInfo(anchorId: String?, avatarUrl: String?, roomId: String?) {
            this.avatarUrl = avatarUrl
            this.anchorId = anchorId
            this.roomId = roomId
            // Both timers get one timestamp so both checks measure the same span; for non-bud
            // users both keep their previous value.
            if (userComment?.isBudUser == true) {
                micStartTime = System.currentTimeMillis()
                budMicStartTime = micStartTime
            }
        }

        fun showEvaluateDialog(
            context: Context,
            anchorId: String?,
            avatarUrl: String?,
            roomId: String?,
        ) {
            Reporter.log("showEvaluateDialog===POPUP")
            // Same endpoint as requestEvaluatePopup, but the observer shows the dialog itself
            // instead of returning a Boolean.
            RequestExtensions.toObservable(ApiClient.request(ApiEndpoints.evaluatePopup()).addParam("anchor_id", anchorId))
                .subscribe(EvaluateDialogCallback(anchorId, avatarUrl, roomId))
        }

        fun setUserComment(currentComment: CoupleRoom.UserComment?) {
            userComment = currentComment
        }

        fun reportMicOff(roomId: String?) {
            // An off without a preceding on, or a second off, is ignored because the start is 0
            // here.
            if (micRecordStartTime <= 0L) {
                Reporter.log("showEvaluateDialog===onMicTimeRecord <= 0")
                return
            }
            val params: MutableMap<String, String> = LinkedHashMap<String, String>()
            params["is_bud"] = (userComment?.isBudUser == true).toString()
            // A null room id is sent as the text null.
            params["room_id"] = roomId.toString()
            // Sent as text with a unit, for example 42 s.
            params["duration"] = ((System.currentTimeMillis() - micRecordStartTime) / 1000).toString() + " s"
            EventReporter.reportEventWithParams("comment_off_mic", params)
            micRecordStartTime = 0L
        }

        fun reportMicOn(roomId: String?) {
            // Overwrites any running span, so a repeated on restarts the measurement.
            micRecordStartTime = System.currentTimeMillis()
            val params: MutableMap<String, String> = LinkedHashMap<String, String>()
            params["is_bud"] = (userComment?.isBudUser == true).toString()
            params["room_id"] = roomId.toString()
            EventReporter.reportEventWithParams("comment_on_mic", params)
        }
    /**
     * Shows EvaluateDialog only when the server sets popup to true, passing the constructor values
     * to it unchanged.
     */
    class EvaluateDialogCallback(
        private val hostId: String?,
        private val avatarUrl: String?,
        private val roomId: String?,
    ) : ObjectObserver<EvaluateBean.EvaluatePopup>() {

            override fun success(result: EvaluateBean.EvaluatePopup) {
                if (result.popup != true) return
                // ActivityUtils.getTopActivity() is read when the Runnable runs, not when the response arrives.
                Runnable {
                    val dialog = EvaluateDialog(ActivityUtils.getTopActivity()!!)
                    dialog.setHostId(hostId)
                    dialog.setAvatarUrl(avatarUrl)
                    dialog.setRoomId(roomId)
                    dialog.showPopupWindow()
                }.apply {
                    ThreadUtils.runOnUiThreadDelayed(this, 100L)
                }
            }

            override fun failed(result: EvaluateBean.EvaluatePopup) {
                // On failure no dialog is shown; the server's message is shown as a toast.
                ToastUtils.showShort(result.msg)
            }

        }

        /**
         * Turns the popup response into the Boolean of requestEvaluatePopup, always delivered on
         * the UI thread; a null popup counts as false.
         */
        class EvaluatePopupCallback(
            private val callback: ((Boolean) -> Unit)?,
        ) : ObjectObserver<EvaluateBean.EvaluatePopup>() {

            private fun notifyPopupResult(result: EvaluateBean.EvaluatePopup) {
                callback?.invoke(result.popup == true)
            }

            private fun notifyFailed() {
                callback?.invoke(false)
            }

            override fun failed(result: EvaluateBean.EvaluatePopup) {
                Runnable {
                    notifyFailed()
                }.apply {
                    ThreadUtils.runOnUiThread(this)
                }
            }

            override fun success(result: EvaluateBean.EvaluatePopup) {
                Runnable {
                    notifyPopupResult(result)
                }.apply {
                    ThreadUtils.runOnUiThread(this)
                }
            }

        }

    }
