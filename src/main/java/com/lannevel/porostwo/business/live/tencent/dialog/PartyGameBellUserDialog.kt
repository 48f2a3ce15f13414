/*
 * Shows a dialog built from one PartyGameBellGrabAttachment: the sender's avatar, nickname, gender
 * and age badge, a message, and a go button that can open a live room. All views are filled once
 * in init from the attachment, and onPreInit only sets centre placement and back-press handling.
 * The inner Tracker reads the same attachment to report an exposure event each time the dialog
 * shows and a click event when go is tapped. Whether the user can close the dialog without going
 * depends on isForceMic.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import analytics.EventReporter
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyGameBellUserBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.PartyGameBellGrabAttachment
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 用户端摇铃铛弹窗
 */
class PartyGameBellUserDialog(
    context: Context,
    private val attachment: PartyGameBellGrabAttachment,
) : BaseBindingDialog<DialogPartyGameBellUserBinding>(context) {

    init {
        // Tapping outside dismisses only when isForceMic is false, so a forced-mic user loses both
        // this and the close icon.
        setOutSideDismiss(!attachment.isForceMic)

        // 关闭按钮：强制麦用户不显示
        binding.ivClose.visibility = if (attachment.isForceMic) View.GONE else View.VISIBLE
        binding.ivClose.setClickListener { dismiss() }

        // 头像
        binding.ivAvatar.loadCroppedWithPlaceholder(attachment.avatarUrl)

        // 昵称
        binding.tvNickname.text = attachment.nickName

        // 性别年龄
        if (attachment.gender > 0) {
            // Any gender above 0 shows the badge. A gender of 0 or below hides it.
            binding.tvGenderAge.visibility = View.VISIBLE
            // An age of 0 or below leaves the badge text empty, so only the coloured background
            // shows.
            binding.tvGenderAge.text =
                if (attachment.age > 0) attachment.age.toString() else ""
            // Gender 1 picks the first background and every other positive value picks the second;
            // for example gender 2 with age 25 gives "25" on the second background.
            binding.tvGenderAge.setBackgroundResource(
                if (attachment.gender == 1) R.drawable.shape_4d7afb_rb8
                else R.drawable.shape_fc4f5a_rb8
            )
        } else {
            binding.tvGenderAge.visibility = View.GONE
        }

        // 描述
        binding.tvDesc.text = attachment.message

        // 去吧按钮
        binding.btnGo.setClickListener {
            // The click is reported first, so it is recorded even when the route below is skipped.
            Tracker().trackGoClick()
            val roomId = attachment.roomId
            val imRoomId = attachment.imRoomId
            // The dialog closes on every tap, whether or not the route below happens.
            dismiss()
            // Navigation happens only when the context is an Activity that is neither finishing
            // nor destroyed, and both ids are non-empty; otherwise the tap just closes the dialog.
            if (context is Activity && !context.isFinishing && !(context as Activity).isDestroyed) {
                if (!roomId.isNullOrEmpty() && !imRoomId.isNullOrEmpty()) {
                    AppRouter.routeToLiveRoom(imRoomId, roomId, source = "party_game_bell")
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_party_game_bell_user

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
    }

    /**
     * Left empty because all view setup runs in init.
     */
    override fun onInitView() {}

    override fun onInitListener() {}

    override fun onShowing() {
        super.onShowing()
        // Runs on every show, so showing the same dialog twice reports two exposures.
        Tracker().trackExposure()
    }

    /**
     * 埋点：
     * all_party_game_bell_user_popup_exposure - 用户看到弹窗
     * all_party_game_bell_user_go_click - 用户点击去吧
     */
    inner class Tracker {
        fun trackExposure() {
            val params = hashMapOf(
                "host_user_id" to attachment.hostUserId,
                "dispatch_id" to attachment.dispatchId,
                "room_id" to attachment.roomId,
                "gender" to attachment.gender.toString(),
            )
            EventReporter.reportEventWithParams(
                "all_party_game_bell_user_popup_exposure", params
            )
        }

        fun trackGoClick() {
            val params = hashMapOf(
                "host_user_id" to attachment.hostUserId,
                "dispatch_id" to attachment.dispatchId,
                "room_id" to attachment.roomId,
            )
            // Unlike the exposure event, this omits gender and goes through reportEventWithUser.
            EventReporter.reportEventWithUser("all_party_game_bell_user_go_click", params)
        }
    }
}
