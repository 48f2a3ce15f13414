/*
 * Shows a centered invite to go on mic in a room for a task, naming the inviting leader; accepting
 * routes to that live room with autoOnMic set. setInvite stores the task, room and leader IDs,
 * clears the old leader display and starts an async user-info request. The response is applied on
 * the UI thread only if the leader id still matches, so the latest setInvite wins. Both update
 * paths check the binding, so setInvite works before or after the view exists. On accept, routing
 * is skipped when the user is already in that room or AvKitManager reports isInTalteTor.
 */
package com.lannevel.porostwo.business.belrilor.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import analytics.EventReporter as Analytics
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.Api
import app.net.request.getWithToken
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInviteOnMicBySessionBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 幸运礼物小组长邀请上麦弹窗。
 */
class BelriLorOnMicInviteDialog(hostContext: Context) : BaseDialog(hostContext) {

    private var binding: DialogInviteOnMicBySessionBinding? = null
    /**
     * These stay empty until setInvite runs; analytics and acceptInvite read them, so an accept
     * before setInvite only dismisses, because roomId is empty.
     */
    private var taskId: String = ""
    private var roomId: String = ""
    private var leaderUserId: String = ""
    private var leaderNickName: String? = null
    private var leaderAvatar: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_on_mic_by_session)
    }

    fun setInvite(invite: BelriLorOnMicInviteAttachment) {
        taskId = invite.taskId
        roomId = invite.roomId
        leaderUserId = invite.leaderUserId
        // Cleared so the previous leader's name and avatar are not shown while the new request is
        // pending; updateViews then falls back to "小组长".
        leaderNickName = null
        leaderAvatar = null
        binding?.let { updateViews() }
        // This runs even when unbound; the result is kept in fields and shown once onViewCreated
        // calls updateViews.
        fetchLeaderInfo(invite.leaderUserId)
    }

    override fun onShowing() {
        super.onShowing()
        trackEvent("b_lucky_gift_on_mic_invite_show")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogInviteOnMicBySessionBinding.bind(contentView)
        this.binding = binding

        // Resets the view's typeface to normal, so only the span-bolded first line of
        // buildInviteText renders bold.
        binding.tvDesc.setTypeface(null, Typeface.NORMAL)
        binding.tvDesc.text = buildInviteText()
        binding.tvAccept.text = "立即上麦"

        binding.ivClose.setClickListener {
            trackEvent("b_lucky_gift_on_mic_invite_close")
            dismiss()
        }
        binding.tvAccept.setClickListener {
            acceptInvite()
        }

        updateViews()
    }

    private fun updateViews() {
        val binding = binding ?: return
        binding.ivAvatar.loadAvatar(leaderAvatar)
        binding.tvNickName.text = leaderNickName?.takeIf { it.isNotBlank() } ?: "小组长"
    }

    private fun fetchLeaderInfo(targetUserId: String) {
        if (targetUserId.isEmpty()) return
        getWithToken<UserCenterInfoV3>(
            Api.create(ApiEndpoints.userCenterInfoUrl())
                .addParam("target_user_id", targetUserId)
        ).subscribe(LeaderInfoCallback(targetUserId, this))
    }

    private fun acceptInvite() {
        trackEvent("b_lucky_gift_on_mic_invite_accept")
        // Dismissing comes first, so every accept tap closes the dialog even when the checks below
        // stop the routing.
        dismiss()
        if (roomId.isEmpty()) return

        // When isInRoom holds there is nothing to open, and nothing is shown or logged.
        if (isInRoom(roomId)) return
        // An active session reported by AvKitManager blocks the jump: the user sees a toast, and
        // the room and task IDs are logged.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("正在连麦中，无法上麦")
            Reporter.log(
                "onMicFailed: local BelriLorOnMicInviteDialog, roomId=$roomId taskId=$taskId",
                true
            )
            return
        }
        AppRouter.openLiveRoom(roomId = roomId, fromType = "lucky_gift_on_mic_invite", autoOnMic = true)
    }

    /**
     * Example: "邀请你上麦" (5 chars) is bold, and the newline makes start 6. The 15-char second line
     * then spans 6..21 at 13dp, since the true flag means dip, in grey 0xFF999999.
     */
    private fun buildInviteText(): CharSequence {
        val text = SpannableStringBuilder()
        text.append("邀请你上麦", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append("\n")
        val start = text.length
        text.append("共同上麦5分钟即可激活幸运礼包")
        text.setSpan(AbsoluteSizeSpan(13, true), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(0xFF999999.toInt()), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun trackEvent(event: String) {
        // Values are non-null strings; before setInvite they are all empty.
        val params = hashMapOf<String, String>()
        params["task_id"] = taskId
        params["room_id"] = roomId
        params["leader_user_id"] = leaderUserId
        Analytics.reportEventWithParams(event, params)
    }

    /**
     * Holds the leader id captured when the request was made, so the response can be checked
     * against the dialog's current leader.
     */
    private class LeaderInfoCallback(
        private val requestedUserId: String,
        private val dialog: BelriLorOnMicInviteDialog
    ) : ObjectObserver<UserCenterInfoV3>() {

        override fun success(result: UserCenterInfoV3) {
            // Field writes and view updates are posted to the UI thread; failed() only logs and
            // touches no state.
            ThreadUtils.runOnUiThread {
                applyLeaderInfo(requestedUserId, dialog, result)
            }
        }

        override fun failed(result: UserCenterInfoV3) {
            Reporter.log(
                "BelriLorOnMicInviteDialog fetchLeaderInfo failed, leader=$requestedUserId " +
                    result.codeAndMsgInfo
            )
        }

        private fun applyLeaderInfo(leaderUserId: String, dialog: BelriLorOnMicInviteDialog, result: UserCenterInfoV3) {
            // Ignore responses for a leader that is no longer shown
            if (leaderUserId != dialog.leaderUserId) return
            dialog.leaderNickName = result.user_info?.nick_name
            dialog.leaderAvatar = result.user_info?.avatar_url
            // If not bound, the fields are kept and onViewCreated's updateViews shows them.
            dialog.binding?.let { dialog.updateViews() }
        }
    }

    companion object {
        /**
         * Only the first LiveVoiceActivity in ActivityUtils' list is checked, and none gives
         * false. All three must hold: its roomId6 equals roomId, IM is logged in as its
         * talteTorId, and CloudManager reports the current user id in talteTor.
         */
        fun isInRoom(roomId: String): Boolean {
            val activity = ActivityUtils.getActivityList()
                .filterIsInstance<LiveVoiceActivity>()
                .firstOrNull()
                ?: return false
            return activity.roomId6 == roomId &&
                    AvKitManager.isImLoginAs(activity.talteTorId) &&
                    CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty())
        }
    }
}
