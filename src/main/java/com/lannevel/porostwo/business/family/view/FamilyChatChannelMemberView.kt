/*
 * Shows one voice seat in a family room channel. bindMember copies a FamilyMemberBean and the room
 * flags into private fields, then sets the avatar, name, mic icon, talk_status indicators,
 * gashapon badge and an optional start countdown. The click handler set up in init reads those
 * same fields, so before the first bind a click only shows the join-room toast. An empty seat
 * either toasts or offers to switch to a game seat, while an occupied seat opens
 * FamilyUserInfoDialog. setVoiceAnim is fed volume levels from outside, and onDetachedFromWindow
 * stops any running timer.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyChatChannelMemberViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.TimeFormatter
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 家族房间聊天频道成员视图
 */
class FamilyChatChannelMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
     */
    val mBinding: FamilyChatChannelMemberViewBinding
    private var userId: String? = null
    private var roomId: String? = null
    /** 是否游戏位玩家，用于判断能否切换到游戏位 */
    private var inGame: Boolean = false
    /** 是否已加入房间，未加入不能点击头像，toast 提示先加入房间 */
    private var joinedRoom: Boolean = false
    private var entrySource: String? = null
    private var memberBean: FamilyMemberBean? = null
    /**
     * At most one timer is held. startCountDown replaces it, and it is cleared when a bind has no
     * delta_time or the view detaches.
     */
    private var countDownTimer: CountDownTimer? = null
    var familyInfo: FamilyInfo? = null
    var imRoomId: String? = null
    /**
     * A volume at or above this value starts the voice animation. With the default 40, a volume of
     * 39 does nothing and 40 starts it.
     */
    var volumeThreshold: Int = 40

    init {
        mBinding = FamilyChatChannelMemberViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Empty seat: if not joined, show a toast. If joined but not in a game seat, ask to
        // switch. If joined and already in game, do nothing.
        this.setDebouncedClick {
            if (userId.isNullOrEmpty()) {
                //判断没进去房间 无法点击
                if (!joinedRoom) {
                    ToastUtils.showShort("请先加入房间")
                    return@setDebouncedClick
                }
                //判断没上过麦
                if (!inGame) {
                    val dialog = CommonDialog.Builder(context)
                        .setDesc("您要换到游戏位吗?")
                        .setConfirmCallback {
                            // Posts (true, own user id, 0) to the app-wide RoomViewModel's
                            // switchLiveData. postValue delivers it to observers on the main
                            // thread.
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).switchLiveData.postValue(
                                Triple(true, AccountUtil.getUserIdOrEmpty(), 0)
                            )
                        }
                        .create()
                    dialog.showPopupWindow()
                    return@setDebouncedClick
                }
                return@setDebouncedClick
            }
            // 自己是队长时不弹出资料卡
            if (this.userId == AccountUtil.getUserIdOrEmpty() && memberBean?.is_team_leader == true) {
                return@setDebouncedClick
            }
            // If the context is not a FamilyRoomHost, or it has no info, the dialog position falls
            // back to "channels".
            val host = context as? FamilyRoomHost
            val info = host?.getLantaRenInfo()
            val position = info?.familyUserInfoDialogPosition ?: "channels"
            FamilyUserInfoDialog(context).apply {
                setFamilyUserInfoDefaults(
                    userId = this@FamilyChatChannelMemberView.userId,
                    position = position,
                    familyId = this@FamilyChatChannelMemberView.roomId,
                    entryType = 2,
                    entryFlag = true,
                    familyTeamId = this@FamilyChatChannelMemberView.entrySource,
                    sourcePage = "roomchannel"
                )
            }.showPopupWindow()
        }
    }

    /**
     * Can be called again on the same view. Each call overwrites the fields used by the click
     * handler and resets every indicator.
     */
    fun bindMember(
        voiceUserInfo: FamilyMemberBean,
        roomId: String?,
        inGame: Boolean,
        joinedRoom: Boolean,
        entrySource: String?,
        whiteName: Boolean = false
    ) {
        this.userId = voiceUserInfo.user_id
        this.roomId = roomId
        this.inGame = inGame
        this.joinedRoom = joinedRoom
        this.entrySource = entrySource
        this.memberBean = voiceUserInfo

        // This value is overwritten below. Empty seats force the icon off, and for occupied seats
        // mic_close is applied last and wins.
        mBinding.ivOffMic.isVisible = voiceUserInfo.action == "516"

        if (voiceUserInfo.user_id.isNullOrEmpty()) {
            // Cleared so that a previous occupant's bean does not linger on an empty seat.
            this.memberBean = null
            // 空位
            if (whiteName) {
                // 如果是在 whiteName 模式下，可以使用白色或其他颜色
                mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mBinding.userNameView.setTextColor(resources.getColor(R.color.common_white))
            }
            mBinding.userNameView.text = "等待上麦"
            mBinding.tagIv.isVisible = false
            mBinding.userIconView.setImageResource(R.mipmap.family_chat_room_avatar_placeholder)
            mBinding.laVoiceAnim.visibility = View.INVISIBLE
            mBinding.ivOffMic.isVisible = false
            mBinding.noStatusTv.visibility = View.GONE
        } else {
            mBinding.userIconView.loadRoundedImage(voiceUserInfo.avatar_url)
            mBinding.ivOffMic.isVisible = voiceUserInfo.action == "516"
            // 有成员
            if (whiteName) {
                // 如果是在 whiteName 模式下，可以使用白色或其他颜色
                mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mBinding.userNameView.setTextColor(resources.getColor(R.color.common_text_black))
            }
            mBinding.userNameView.text = voiceUserInfo.nick_name
            mBinding.ivOffMic.isVisible = voiceUserInfo.mic_close
            mBinding.tagIv.isVisible = voiceUserInfo.is_team_leader

            //无状态
            mBinding.noStatusTv.isVisible = voiceUserInfo.talk_status == 0

            memberBean = voiceUserInfo
        }

        // talk_status maps 1 to countdown, 2 to compositing, 3 to stopped, -1 to empty, and 4 to
        // complete plus box tag. Any other value hides all of them. This also applies to empty
        // seats.
        mBinding.countDownTv.isVisible = voiceUserInfo.talk_status == 1
        mBinding.compositingIv.isVisible = voiceUserInfo.talk_status == 2
        mBinding.stopTv.isVisible = voiceUserInfo.talk_status == 3
        mBinding.emptyView.isVisible = voiceUserInfo.talk_status == -1
        mBinding.completeIv.isVisible = voiceUserInfo.talk_status == 4
        mBinding.boxTagIv.isVisible = voiceUserInfo.talk_status == 4

        // 处理倒计时
        if (voiceUserInfo.delta_time > 0) {
            mBinding.countDownTv.text = "${TimeFormatter.formatSeconds(voiceUserInfo.delta_time.toInt())}后开始"
            startCountDown(voiceUserInfo.delta_time)
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // The badge shows only when RelationCateInfo exists and showGashapon returns true. A null
        // userId is passed as "".
        if (RelationCateInfo.get()?.showGashapon(userId ?: "") ?: false) {
            mBinding.gashaponView.isVisible = true
            mBinding.gashaponView.update(
                userId,
                RelationCateInfo.getGashponCount(userId ?: ""),
                targetUserId = userId
            )
        } else {
            mBinding.gashaponView.isVisible = false
        }
    }

    /**
     * Cancels the old timer before replacing it. The timer runs seconds*1000 ms with 1 s ticks,
     * and onTick floors to whole seconds, so 89500 ms shows as 89. On finish it switches from
     * countdown to compositing without touching memberBean.
     */
    private fun startCountDown(seconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                mBinding.countDownTv.text = "${TimeFormatter.formatSeconds(sec)}后开始"
            }

            override fun onFinish() {
                mBinding.countDownTv.isVisible = false
                mBinding.compositingIv.isVisible = true
            }
        }.start()
    }

    /**
     * Stops ticks from updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Only starts the animation when it is not already playing. A volume below the threshold
     * leaves the current state unchanged.
     */
    fun setVoiceAnim(voiceVolume: Int) {
        if (!mBinding.laVoiceAnim.isAnimating && voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.isVisible = true
        }
    }
}
