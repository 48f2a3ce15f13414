/*
 * Shows a popup menu anchored to a view, with actions on a user: report, block, manager, backup,
 * mute mic and kick off. Callers set the public fields before showing it. onViewCreated binds the
 * layout and wires the clicks. onShowing then sets the visible buttons and the kick-off label from
 * those fields, and reports an event. Each button runs its action and then dismisses the popup;
 * the block button also opens a BlockDialog. onDismiss clears both constructor callbacks, so a
 * reshown instance no longer invokes them.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import analytics.EventReporter
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUserMoreActionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ServiceEnterReporter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import java.util.HashMap

class UserMoreActionDialog(context: Context, private var onManagerCallback: (() -> Unit)?, private var onBlackCallback: (() -> Unit)?) : BaseDialog(context) {
    private lateinit var binding: DialogUserMoreActionBinding
    var actionListener: ActionListener? = null
    /**
     * A null id is sent as "" in every event and report below.
     */
    var blackUserId: String? = ""
    var blackEnabled: Boolean = false
    var banMicEnabled: Boolean = false
    var kickOffEnabled: Boolean = false
    var kickOffVoiceMode: Boolean = false
    var reportedUserId: String? = ""
    var managerVisible: Boolean = false
    var lantaRen: Boolean = false
    /**
     * Sent as room_id when lantaRen is true and as family_id otherwise, leaving the other id
     * empty; BlockDialog also gets it as its reason.
     */
    var roomId: String = ""
    var blockFlag: Boolean = false

    // 事件上报相关数据
    object BlockEventTracker {
        // 点击更多服务按钮时上报
        fun trackMoreServiceClick(roomId: String, familyId: String, blackUserId: String, blackButton: String) {
            // Each tracker method builds a string map from its arguments and sends it under its
            // own fixed event name.
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["family_id"] = familyId
            params["black_user_id"] = blackUserId
            params["black_button"] = blackButton
            EventReporter.reportEventWithParams("pro_b_family_more_service_button_click", params)
        }

        // 曝光拉黑的弹框时上报
        fun trackBlacklistExposure(roomId: String, familyId: String, blackUserId: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["family_id"] = familyId
            params["black_user_id"] = blackUserId
            EventReporter.reportEventWithParams("pro_b_family_blacklist_popup_exposure", params)
        }

        // 点击拉黑按钮时上报
        fun trackBlacklistClick(roomId: String, familyId: String, blackUserId: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["family_id"] = familyId
            params["black_user_id"] = blackUserId
            EventReporter.reportEventWithParams("pro_b_family_blacklist_button_click", params)
        }

        // 确认拉黑时上报
        fun trackBlacklistConfirm(roomId: String, familyId: String, blackUserId: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["family_id"] = familyId
            params["black_user_id"] = blackUserId
            EventReporter.reportEventWithParams("pro_b_family_blacklist_popup_confirm_click", params)
        }

        // 取消拉黑时上报
        fun trackBlacklistCancel(roomId: String, familyId: String, blackUserId: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["family_id"] = familyId
            params["black_user_id"] = blackUserId
            EventReporter.reportEventWithParams("pro_b_family_blacklist_popup_cancel_click", params)
        }
    }

    init {
        // The first mode applies to horizontal and the second to vertical gravity, so END or
        // BOTTOM lines the popup up with the anchor's end and opens it below.
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setBackground(0)
        // binding is assigned only in onViewCreated, which must run before onShowing or any click
        // touches it.
        setContentView(R.layout.dialog_user_more_action)
    }

    private fun bindClickListeners() {
        // Hidden until onShowing applies blackEnabled.
        binding.blackTv.visibility = View.GONE
        binding.reportTv.setDebouncedClick {
            // The event key depends on lantaRen: "voice_head_click" when true, "family_head_click"
            // otherwise.
            ServiceEnterReporter.reportEnter(if (lantaRen) "voice_head_click" else "family_head_click", reportedUserId ?: "")
            dismiss()
        }

        binding.blackTv.setDebouncedClick {
            showBlockDialog()
            // Must run before dismiss(), because onDismiss sets onBlackCallback to null.
            onBlackCallback?.invoke()
            dismiss()
            // Same split as the exposure event: with lantaRen false and roomId "r", room_id is ""
            // and family_id is "r".
            BlockEventTracker.trackBlacklistClick(if (lantaRen) roomId else "", if (lantaRen) "" else roomId, blackUserId ?: "")
        }

        binding.managerTv.setClickListener {
            // Called before dismiss() for the same reason: onDismiss nulls onManagerCallback.
            onManagerCallback?.invoke()
            dismiss()
        }

        binding.backUpTv.setDebouncedClick {
            AppRouter.routeToBackupAndDescribe(reportedUserId)
            dismiss()
        }

        binding.banMic.setClickListener {
            // With no listener set, the tap only closes the menu.
            actionListener?.onBanMic()
            dismiss()
        }

        binding.kickOffMic.setClickListener {
            actionListener?.onKickOff()
            dismiss()
        }
    }

    // 显示拉黑确认弹框
    private fun showBlockDialog() {
        // The block confirmation is a separate dialog built from the current fields; it stays up
        // after this menu dismisses.
        val blockDialog = BlockDialog(context)
        blockDialog.setRelatedId(blackUserId)
        blockDialog.setSecondary(blockFlag)
        blockDialog.reason = roomId ?: ""
        blockDialog.setPendingRemove(lantaRen)
        blockDialog.showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        // Show and dismiss use the same TOP direction and differ only in the boolean flag.
        return scaleAnimation(arrayOf(Direction.TOP), false)
    }

    override fun onCreateShowAnimation(): Animation? {
        return scaleAnimation(arrayOf(Direction.TOP), true)
    }

    override fun onDismiss() {
        super.onDismiss()
        onManagerCallback = null
        onBlackCallback = null
    }

    override fun onShowing() {
        super.onShowing()
        // 根据当前情况设置文字（踢下麦/踢出语音房）
        binding.kickOffMic.text = if (kickOffVoiceMode) {
            context.resources.getString(R.string.kick_out_voice)
        } else {
            context.resources.getString(R.string.kick_down_mic)
        }

        // 设置按钮可见性
        binding.managerTv.isVisible = managerVisible
        binding.blackTv.isVisible = blackEnabled
        // Kick-off and mute need lantaRen as well as their own flag; for example, kickOffEnabled
        // true with lantaRen false keeps the button hidden. Manager and block depend only on their
        // own flags.
        binding.kickOffMic.isVisible = kickOffEnabled && lantaRen
        // 在语音房（voice_room）中，ban_mic字段 true 表示允许禁麦，false 不允许禁麦;
        binding.banMic.isVisible = (lantaRen && banMicEnabled)

        // 埋点：上报更多服务按钮曝光
        BlockEventTracker.trackMoreServiceClick(
            roomId = if (lantaRen) roomId else "",
            familyId = if (lantaRen) "" else roomId,
            blackUserId = blackUserId ?: "",
            blackButton = if (blackEnabled) "1" else "0"
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Listeners are wired right after binding because they reference its views.
        binding = DialogUserMoreActionBinding.bind(contentView)
        bindClickListeners()
    }

    /**
     * Implemented by the caller to handle the mute and kick-off taps.
     */
    interface ActionListener {
        fun onBanMic()
        fun onKickOff()
    }
}
