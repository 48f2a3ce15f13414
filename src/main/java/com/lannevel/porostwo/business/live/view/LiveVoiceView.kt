package com.lannevel.porostwo.business.live.view

import analytics.EventReporter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.LayoutLiveVoiceViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder

/**
 * A guest seat (seats 1..4) of the three- and five-seat voice rooms: the seat's user (avatar,
 * name, closed mic) or, when empty, the seat number. Tapping an empty seat asks for it; tapping a
 * user opens their card. [pos] is the seat number the room fragment gives it.
 */
class LiveVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: LayoutLiveVoiceViewBinding =
        LayoutLiveVoiceViewBinding.inflate(LayoutInflater.from(context), this, true)

    var pos: Int = 0

    private var roomId: String? = null
    private var imRoomId: String? = null
    private var room: CoupleRoom? = null
    private var user: MicUserInfo? = null

    init {
        setOnClickListener { onSeatClicked() }
    }

    fun bindRoom(roomId: String?, imRoomId: String?, room: CoupleRoom, micUsers: Array<MicUserInfo?>) {
        this.roomId = roomId
        this.imRoomId = imRoomId
        this.room = room
        val seatUser = micUsers.getOrNull(pos)?.takeUnless { it.user_id.isNullOrEmpty() }
        user = seatUser
        with(mBinding) {
            ivVoiceAvatar.isVisible = seatUser != null
            ivUserIcon.isVisible = seatUser == null
            if (seatUser != null) {
                ivVoiceAvatar.loadWithPlaceholder(seatUser.avatar_url)
                tvUserName.text = seatUser.nick_name
            } else {
                tvUserName.text = pos.toString()
            }
            imgMicStatus.isVisible = seatUser?.isMic_close == true
        }
        refreshCpInfo()
    }

    private fun onSeatClicked() {
        val room = room ?: return
        val seatUser = user
        if (seatUser == null) {
            if (!room.isUserOnMic(AccountUtil.getUserIdOrEmpty())) {
                AppUtils.getAppViewModel().getJoinMicInfo().postValue(JoinMicInfo(true, null, null, pos))
                LantaRenApplyMicView.Launcher.show(context, roomId, false)
            }
            return
        }
        val activity = context as? FragmentActivity ?: return
        LiveUserInfoDialogFragment.newInstance(imRoomId, roomId, room.room_type, room.anchor_info?.user_id)
            .setUserId(seatUser.user_id)
            .show(activity.supportFragmentManager, LiveUserInfoDialogFragment::class.java.name)
    }

    fun updateMicStatus(close: Boolean) {
        user?.isMic_close = close
        mBinding.imgMicStatus.isVisible = close
    }

    /** The seat's countdown runs while the room's voice timer is on. */
    fun updateCountDown(active: Boolean) {
        mBinding.tvCountDown.isVisible = active && user != null
    }

    /** The seat user's CP badge, when they have one. */
    fun refreshCpInfo() {
        val icon = user?.cp_icon
        mBinding.cpIcon.isVisible = !icon.isNullOrEmpty()
        if (!icon.isNullOrEmpty()) mBinding.cpIcon.loadWithPlaceholder(icon)
    }

    /** The avatars of the seat's top gift senders; none hides the list. */
    fun updateCpRank(avatars: List<String>?) {
        mBinding.llCpRankRv.isVisible = !avatars.isNullOrEmpty() && user != null
    }

    /** The questions the seat's user may still answer. */
    fun setCPCPQuestionRemainNum(list: List<FlippedInviteQuestionBean>) {
        val remain = list.firstOrNull { it.user_id == user?.user_id }?.remain_count ?: 0
        mBinding.cpNum.text = remain.toString()
        mBinding.cpQuestionLayout.isVisible = remain > 0
    }

    /** During the question step (3) of the room's flow the question button shows on a taken seat. */
    fun updateCpQuestion(info: FlippedInfo?) {
        mBinding.cpQuestionBt.isVisible = info?.step == 3 && user != null
    }

    fun setCouponStatus(status: Int?) {
        mBinding.cpCouponTipTv.isVisible = (status ?: 0) > 0 && user != null
    }

    fun setInteractValueVisible(visible: Boolean) {
        mBinding.rlInteractionInfo.isVisible = visible
    }

    /** The returning user's reward progress, as now/limit on the seat's tag. */
    fun updateReturnRewardProgress(now: Int, limit: Int) {
        mBinding.tvInteractionTag.isVisible = limit > 0
        mBinding.tvInteractionTag.text = "$now/$limit"
    }

    companion object {
        /** The seat user's apprentice page, where the master relation is bound. */
        fun openMasterBind(roomId: String?, userId: String?) {
            if (userId.isNullOrEmpty()) return
            AppRouter.navigate(null, "/poros/apprentice_detail", Bundle().apply {
                putString("targetUserId", userId)
                putString("room_id", roomId)
            })
        }
    }

    /** Reports of the seat's buttons. */
    object TrackingHelper {
        fun reportCpUpButton(roomId: String, targetUserId: String) {
            EventReporter.reportEventWithParams(
                "cp_up_button_click",
                mapOf("room_id" to roomId, "target_user_id" to targetUserId)
            )
        }
    }
}
