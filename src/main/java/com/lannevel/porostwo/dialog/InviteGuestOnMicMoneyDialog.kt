/*
 * Decides whether to show a popup inviting the user onto the mic in a voice room, shows it over
 * the current top activity, and reports expose and click events. onReceiveInvite checks a chain of
 * guards in order: an acceptance within the last ten seconds, the recruitTest value, the mic
 * state, a missing top activity, and other dialogs already on screen. It logs and returns at the
 * first guard that fails. The companion holds a weak reference to the activity hosting the open
 * popup, which blocks a second popup; onDismiss clears it. Once created, the dialog is filled by
 * bindAndShow, and accepting routes to the room and dismisses.
 */
package com.lannevel.porostwo.dialog

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.im.kit.custom.InviteNewGuestAttachment
import com.lannevel.logger.JLogBusiness
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGuestOnMicMoneyBinding
import com.lannevel.poros.entity.LiveTrackBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import app.cloud.log.Reporter
import analytics.EventReporter
import java.lang.ref.WeakReference

class InviteGuestOnMicMoneyDialog(context: Context) : BaseDialog(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_guest_on_mic_money)
    }

    companion object {
        /**
         * A weak reference lets a destroyed activity be collected. When get() returns null,
         * onReceiveInvite treats that as no popup showing.
         */
        var dialogActivityRef: WeakReference<Activity>? = null
        /**
         * Example: after an accept at 100000 ms, an invite at 105000 gives 5000 < 10000 and is
         * dropped, while one at 111000 passes.
         */
        var lastAgreeOnMicTime: Long = 0L
            private set

        fun onReceiveInvite(attachment: InviteNewGuestAttachment) {
            val business: JLogBusiness = LoganLogger.CommonLog.business
            business.logWarn(
                "onReceiveInviteNewGuestAttachment",
                "InviteGuestOnMicMoneyDialog: receive invite message, attach json = ${attachment.dataJson}"
            )
            if (System.currentTimeMillis() - lastAgreeOnMicTime < 10 * 1000L) {
                Reporter.log(
                    "InviteGuestOnMicMoneyDialog: not show dialog because last is agree onMic"
                )
                return
            }
            // Only these two values go on; any other value, null included, stops here.
            if (attachment.recruitTest != "test_a" && attachment.recruitTest != "test_c") {
                Reporter.log(
                    "InviteGuestOnMicMoneyDialog: not show dialog because recruitTest is ${attachment.recruitTest}"
                )
                return
            }
            if (AvKitManager.isInTalteTor()) {
                Reporter.log("InviteGuestOnMicMoneyDialog: not show dialog because is on mic")
                return
            }
            // The return inside run exits onReceiveInvite itself when there is no top activity.
            val topActivity = ActivityUtils.getTopActivity() ?: run {
                Reporter.log("InviteGuestOnMicMoneyDialog: not show dialog because no top activity")
                return
            }
            if (topActivity is SessionActivity && topActivity.isInviteDialogShowing) {
                Reporter.log(
                    "InviteGuestOnMicMoneyDialog: not show dialog because SessionActivity invite dialog is showing"
                )
                return
            }
            if (topActivity is MainActivity && topActivity.isNewUserGuideShowing()) {
                Reporter.log(
                    "InviteGuestOnMicMoneyDialog: not show dialog because MainActivity newUserDialog is showing"
                )
                return
            }
            // A live referent means a popup from an earlier invite is still open, so this invite
            // is only logged.
            if (dialogActivityRef?.get() == null) {
                business.logWarn(
                    "onReceiveInviteNewGuestAttachment",
                    "InviteGuestOnMicMoneyDialog: show success"
                )
                dialogActivityRef = WeakReference(topActivity)
                // Stores true under this key each time a popup is shown.
                KeyValueStore.encode("InviteGuestOnMicMoneyDialogHasShow", true)
                InviteGuestOnMicMoneyDialog(topActivity!!).bindAndShow(attachment)
            } else {
                business.logWarn(
                    "onReceiveInviteNewGuestAttachment",
                    "InviteGuestOnMicMoneyDialog: not show dialog because has shown, context=${dialogActivityRef?.get()?.javaClass?.simpleName}"
                )
            }
        }
    }

    private lateinit var binding: DialogGuestOnMicMoneyBinding
    private var attachment: InviteNewGuestAttachment? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGuestOnMicMoneyBinding.bind(contentView)
        binding.closeBt.setClickListener {
            onCloseClick(it)
        }
    }

    fun bindAndShow(attachment: InviteNewGuestAttachment) {
        this.attachment = attachment
        binding.avatarIv.loadAvatar(attachment.anchorUrl)
        binding.nameTv.text = attachment.anchorNickName
        binding.descTv.text = attachment.inviteMsg
        // post runs the check after the newly set inviteMsg has been laid out; read before layout,
        // lineCount can still be 0.
        binding.descTv.post {
            adjustDescTextSize()
        }
        binding.onMicBt.setClickListener {
            onAcceptOnMicClick(attachment, it)
        }
        RecruitTracker.trackExpose(attachment)
        showPopupWindow()
    }

    private fun adjustDescTextSize() {
        // More than two lines shrinks the text to 12sp; two lines or fewer keep the size set by
        // the layout.
        if (binding.descTv.lineCount > 2) binding.descTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the static reference after onDestroy lets the next invite pass the check in
        // onReceiveInvite.
        onDestroy()
        dialogActivityRef?.clear()
        dialogActivityRef = null
    }

    private fun onAcceptOnMicClick(attachment: InviteNewGuestAttachment, view: View) {
        // The time is recorded before routing, so onReceiveInvite drops any invite that arrives
        // within the next ten seconds.
        lastAgreeOnMicTime = System.currentTimeMillis()
        val roomId = attachment.roomId
        val liveTrackBean = LiveTrackBean()
        liveTrackBean.isFirstOnMicFromRecruit = true
        liveTrackBean.recruitData = attachment
        // The route uses the attachment's IM room id and room id with the "recruit" source.
        AppRouter.buildLiveVoiceRoute(
            imRoomId = attachment.imRoomId,
            roomId = roomId,
            liveSource = "recruit"
        )
        RecruitTracker.trackClick(attachment)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Both events carry the same four parameters built from the attachment; only the reporter
     * method and the event name differ.
     */
    object RecruitTracker {
        fun trackExpose(attachment: InviteNewGuestAttachment) {
            val map = hashMapOf<String, String?>()
            map["anchor_id"] = attachment.anchorId
            map["room_id"] = attachment.roomId
            map["dispatch_id"] = attachment.dispatchId
            // A null bellType is reported as "0"; any other value is sent as its string form.
            map["type"] = "${attachment.bellType ?: 0}"
            EventReporter.reportEventWithParams("pro_b_recruit_ring_expose", map)
        }

        fun trackClick(attachment: InviteNewGuestAttachment) {
            val map = hashMapOf<String, String?>()
            map["anchor_id"] = attachment.anchorId
            map["room_id"] = attachment.roomId
            map["dispatch_id"] = attachment.dispatchId
            map["type"] = "${attachment.bellType ?: 0}"
            EventReporter.reportEventWithUser("pro_b_recruit_ring_click", map)
        }
    }
}
