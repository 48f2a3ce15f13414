/*
 * Renders one seat of a family pub room from a FamilyMemberBean and handles taps on that seat.
 * bindMember copies the member and room flags into fields and sets the avatar, name and status
 * views. It also starts two CountDownTimers: one counts down to the talk start in countDownTv, and
 * the other hides the gift icon when the gift's display time runs out. The click handler reads the
 * fields that bindMember fills, so taps only act on current data after a bind. Detaching cancels
 * both timers, and attaching restarts the gift timer from the remaining time stored on the member.
 */
package com.lannevel.porostwo.business.family.pub.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyPubMemberViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.TimeFormatter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.CommonDialog
import logging.ZmLog as LogUtils
import app.media.utils.RoomViewModel

class FamilyPubMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init and attached to this view, so every child view exists before bindMember
     * runs.
     */
    val mBinding: FamilyPubMemberViewBinding
    /**
     * Replaced on each startCountDown call, and set to null when delta_time is not positive or
     * when the view detaches.
     */
    private var talkCountDownTimer: CountDownTimer? = null
    /**
     * Null means no gift countdown is running; onAttachedToWindow relies on this to decide whether
     * to restart it.
     */
    private var giftCountDownTimer: CountDownTimer? = null
    private var roomId: String? = null
    private var roomTag: String? = null
    private var userId: String? = null
    private var inRoom = false
    private var inGame: Boolean = false
    /**
     * Cleared for an empty seat, so the leader check in the click handler and the gift timer's
     * writes see no member.
     */
    private var member: FamilyMemberBean? = null
    var familyInfo: FamilyInfo? = null
    var imRoomId: String? = null

    init {
        mBinding =
            FamilyPubMemberViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Empty seat: outside the room a tap only shows a toast. Inside the room but not in game,
        // it asks for confirmation before moving to the game seat. Already in game, it does
        // nothing.
        setDebouncedClick {
            if (userId.isNullOrEmpty()) {
                if (!inRoom) {
                    ToastUtils.showShort("请先加入房间")
                } else if (!inGame) {
                    CommonDialog.Builder(context).apply {
                        setDesc("您要换到游戏位吗?")
                        setConfirmCallback {
                            postSwitchToGame()
                        }
                    }.create().showPopupWindow()
                }
            } else if (userId != AccountUtil.getUserIdOrEmpty()
                || member?.is_team_leader != true
            ) {
                // This branch runs for any other user, or for the current user when they are not
                // team leader; a current user who is leader gets no dialog. The position falls
                // back to "channels" when the context is not a FamilyRoomHost or returns no
                // position.
                val host = context as? FamilyRoomHost
                val lantaRenInfo = host?.getLantaRenInfo()
                val position = lantaRenInfo?.familyUserInfoDialogPosition
                    ?: "channels"

                val userDialog = FamilyUserInfoDialog(context)
                userDialog.setFamilyUserInfoDefaults(
                    userId,
                    position,
                    roomId,
                    2,
                    entryFlag = true,
                    familyTeamId = roomTag,
                    sourcePage = "roomchannel"
                )
                userDialog.showPopupWindow()
            }
        }
    }

    /**
     * Compared with >=, so with 40 a volume of 40 plays the animation and 39 does not.
     */
    var volumeThreshold: Int = 40

    fun setVoiceAnim(voiceVolume: Int) {
        // A running animation is left alone, so frequent volume updates don't restart it; only
        // bindMember, for an empty seat, hides the view again.
        if (mBinding.laVoiceAnim.isAnimating) return
        if (voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.visibility = VISIBLE
        }
    }

    private fun startCountDown(seconds: Long) {
        // Cancelling first means a rebind cannot leave two timers writing to countDownTv.
        talkCountDownTimer?.cancel()
        talkCountDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 90500 ms left gives 90, which is formatted and
                // followed by the start suffix.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val formattedTime = TimeFormatter.formatSeconds(totalSeconds)
                mBinding.countDownTv.text = formattedTime + "后开始"
            }

            // When the countdown ends, the seat switches to the compositing view without waiting
            // for a new bind.
            override fun onFinish() {
                mBinding.countDownTv.visibility = GONE
                mBinding.compositingIv.visibility = VISIBLE
            }
        }
        talkCountDownTimer?.start()
    }

    private fun startGiftCountDown(seconds: Long) {
        giftCountDownTimer?.cancel()
        giftCountDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Writes the remaining seconds back to the member, so a restart after reattach
                // continues from what is left instead of the full time.
                member?.giftShowTime = millisUntilFinished / 1000
                LogUtils.d("wei", "gift_show: ${member?.giftShowTime}")
            }

            override fun onFinish() {
                mBinding.giftIconView.visibility = GONE
                giftCountDownTimer?.cancel()
                giftCountDownTimer = null
                LogUtils.d("wei", "gift_show: onFinish")
            }


        }
        giftCountDownTimer?.start()
    }

    /**
     * A null or empty giftUrl stops any gift timer. Otherwise the icon is loaded and the timer
     * restarts from giftShowTime, in seconds.
     */
    private fun setShowGift(voiceUserInfo: FamilyMemberBean) {
        if (voiceUserInfo.giftUrl.isNullOrEmpty()) {
            giftCountDownTimer?.cancel()
            giftCountDownTimer = null
            mBinding.giftIconView.visibility = GONE
        } else {
            mBinding.giftIconView.visibility = VISIBLE
            mBinding.giftIconView.loadImage(voiceUserInfo.giftUrl)
            startGiftCountDown(voiceUserInfo.giftShowTime)
        }
    }

    fun bindMember(
        voiceUserInfo: FamilyMemberBean, roomId: String?, inGame: Boolean, inRoom: Boolean,
        roomTag: String?
    ) {
        // Fields are overwritten before the branch so the click handler reflects this seat even
        // when it is empty.
        userId = voiceUserInfo.user_id
        this.roomId = roomId
        this.inGame = inGame
        this.inRoom = inRoom
        this.roomTag = roomTag
        member = voiceUserInfo
        mBinding.ivOffMic.visibility = if (voiceUserInfo.action == "516") VISIBLE else GONE
        if (voiceUserInfo.user_id.isNullOrEmpty()) {
            // An empty user_id marks a free seat: member is cleared and every member-specific view
            // is reset, including the gift timer.
            member = null
            mBinding.userNameView.text = "等待上麦"
            mBinding.tagIv.visibility = GONE
            mBinding.userIconView.setImageResource(R.drawable.poros_mine_default_avatar2)
            mBinding.laVoiceAnim.visibility = INVISIBLE
            mBinding.ivOffMic.visibility = GONE
            mBinding.noStatusTv.visibility = GONE
            mBinding.pagUserHead.visibility = INVISIBLE
            giftCountDownTimer?.cancel()
            giftCountDownTimer = null
            mBinding.giftIconView.visibility = GONE
        } else {
            mBinding.userIconView.loadRoundedImage(voiceUserInfo.avatar_url)
            if (voiceUserInfo.avatarFrameInfo != null && voiceUserInfo.avatarFrameInfo?.avatar_id?.isNotEmpty() == true) {
                mBinding.pagUserHead.setVisible()
                mBinding.pagUserHead.showAvatarFrame(voiceUserInfo.avatarFrameInfo!!, "")
            } else {
                mBinding.pagUserHead.visibility = INVISIBLE
            }
            mBinding.ivOffMic.visibility = if (voiceUserInfo.action == "516") VISIBLE else GONE
            mBinding.userNameView.text = voiceUserInfo.nick_name
            // For an occupied seat this is the last ivOffMic assignment, so mic_close decides its
            // final visibility.
            mBinding.ivOffMic.visibility = if (voiceUserInfo.mic_close) VISIBLE else GONE
            mBinding.tagIv.visibility = if (voiceUserInfo.is_team_leader) VISIBLE else GONE
            mBinding.noStatusTv.visibility = if (voiceUserInfo.talk_status == 0) VISIBLE else GONE
            this.member = voiceUserInfo
            setShowGift(voiceUserInfo)
        }
        // talk_status picks the status views: -1 empty, 1 countdown, 2 compositing, 3 stopped, 4
        // complete plus the box tag. Each check is separate, so no value shows two of these
        // states.
        mBinding.countDownTv.visibility = if (voiceUserInfo.talk_status == 1) VISIBLE else GONE
        mBinding.compositingIv.visibility = if (voiceUserInfo.talk_status == 2) VISIBLE else GONE
        mBinding.stopTv.visibility = if (voiceUserInfo.talk_status == 3) VISIBLE else GONE
        mBinding.emptyView.visibility = if (voiceUserInfo.talk_status == -1) VISIBLE else GONE
        mBinding.completeIv.visibility = if (voiceUserInfo.talk_status == 4) VISIBLE else GONE
        mBinding.boxTagIv.visibility = if (voiceUserInfo.talk_status == 4) VISIBLE else GONE
        // The text is set at once so the full time shows before the first tick; for example,
        // delta_time 125 shows 125 formatted seconds and counts down from 125000 ms.
        if (voiceUserInfo.delta_time > 0) {
            mBinding.countDownTv.text =
                TimeFormatter.formatSeconds(voiceUserInfo.delta_time.toInt()) + "后开始"
            startCountDown(voiceUserInfo.delta_time)
        } else {
            talkCountDownTimer?.cancel()
            talkCountDownTimer = null
        }

        // Checked for free and occupied seats alike; if RelationCateInfo.get() returns null, the
        // comparison is false and the gashapon view is hidden.
        val showRelationGashapon = RelationCateInfo.get()?.showGashapon(userId.orEmpty()) == true
        if (showRelationGashapon) {
            mBinding.gashaponView.visibility = VISIBLE
            mBinding.gashaponView.update(
                cateId = userId,
                count = RelationCateInfo.getGashponCount(userId.orEmpty())
            )
        } else {
            mBinding.gashaponView.visibility = GONE
        }
    }

    private fun postSwitchToGame() {
        // Posts to the application-wide RoomViewModel instead of acting locally; observers of
        // switchToFamilyGameChannelGamePos receive true, the current user id and 0.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).switchToFamilyGameChannelGamePos
            .postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when the gift icon is still shown and no timer exists, continuing from the
        // giftShowTime the last tick saved.
        if (giftCountDownTimer == null && mBinding.giftIconView.visibility == VISIBLE) {
            member?.let { startGiftCountDown(it.giftShowTime) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both timers are cancelled here.
        talkCountDownTimer?.cancel()
        talkCountDownTimer = null
        giftCountDownTimer?.cancel()
        giftCountDownTimer = null
    }
}
