/*
 * A FrameLayout that draws one microphone seat of a SUD game voice room and reacts to taps on it.
 * bind() stores the room, seat index, occupant and companion flag, then fills the view either as
 * an empty placeholder or with the occupant's name, mute icon, status label, avatar and frame, and
 * refreshes the phone-binding hint. setVoiceAnim() is fed volume values and starts or hides an
 * SVGA speaking animation. A tap on an empty seat posts a join-mic request to the app view model,
 * and a tap on an occupied seat opens a user info dialog that can open the gift panel and report
 * events.
 */
package com.lannevel.porostwo.business.live.game.sud

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import analytics.EventReporter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LantaRenSudGameMicUserItemViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.setClickListener
import app.cloud.log.Reporter
import app.showphoto.ShowPhotoManager

/**
 * SUD 游戏房：麦位块。
 */
class LantaRenSudGameMicUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the seat layout becomes this FrameLayout's child as
     * soon as the view is constructed.
     */
    val mBinding: LantaRenSudGameMicUserItemViewBinding =
        LantaRenSudGameMicUserItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means the seat is empty, and handleMicClick branches on that. bind() is the only place
     * that sets it.
     */
    var mVoiceUserInfo: MicUserInfo? = null
    var imRoomId: String? = null
    var roomInfo: CoupleRoom? = null
    /**
     * Zero-based seat index. It stays -1 until bind() runs, and the label shows pos + 1.
     * isHostPosition treats 0 as the host, and isGuestPosition treats 2 and 4 as guests.
     */
    var pos: Int = -1
    /**
     * setCpCompanion changes this without rebinding. The click path sees the new value at once,
     * but the label and tag only change on the next bind().
     */
    private var cpCompanion: Boolean = false

    /** 说话音量阈值 */
    var volumeThreshold: Int = 40

    init {
        // One debounced listener covers the whole seat, so a tap anywhere on it goes through
        // handleMicClick.
        setDebouncedClick { handleMicClick() }

        mBinding.voiceAnim.setCallback(object : SimpleSVGACallback(
            mBinding.voiceAnim
        ) {
            // Hiding the group when playback ends lets setVoiceAnim rely on isAnimating to decide
            // whether the group may be hidden.
            override fun onFinished() {
                super.onFinished()
                mBinding.voiceAnimGp.visibility = GONE
            }
        })

        mBinding.bindPhoneMic.setClickListener { onBindPhoneMicClick() }
        mBinding.bindPhoneMicTip.setClickListener { onBindPhoneTipClick() }
    }

    fun setCpCompanion(cpCompanion: Boolean) {
        this.cpCompanion = cpCompanion
    }

    fun bind(room: CoupleRoom?, pos: Int, voiceUserInfo: MicUserInfo?, cpCompanion: Boolean) {
        this.imRoomId = room?.im_room_id
        this.roomInfo = room
        this.pos = pos
        this.cpCompanion = cpCompanion
        // A missing or empty user_id is handled like a missing user. The seat is cleared, and any
        // later tap requests to join this seat.
        if (voiceUserInfo == null || voiceUserInfo.user_id.isNullOrEmpty()) {
            mVoiceUserInfo = null
            mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            // Example: at pos 2, with no companion and a room_type other than 11, the label reads
            // "麦位3".
            mBinding.userNameView.text = if (cpCompanion) {
                "CP陪伴"
            } else if (room?.room_type == 11) {
                "空位"
            } else {
                "麦位${pos + 1}"
            }
            mBinding.tagIv.setGone()
            mBinding.userIconView.setImageResource(R.drawable.ic_live_voice_mic_add)
            // INVISIBLE keeps the animation's layout space, whereas the other indicators are
            // removed with GONE.
            mBinding.voiceAnimGp.visibility = INVISIBLE
            mBinding.ivOffMic.setGone()
            mBinding.statusTv.setGone()
            mBinding.pagHeadView.setGone()
            // This still runs for an empty seat so that hints left from a previous occupant are
            // recalculated.
            updateBindPhoneMic()
            return
        }

        mVoiceUserInfo = voiceUserInfo
        mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.userNameView.text = voiceUserInfo.nick_name
        // The tag appears only on seat 0, and not when that seat is a CP companion seat.
        mBinding.tagIv.isVisible = pos == 0 && !cpCompanion

        mBinding.ivOffMic.isVisible = voiceUserInfo.isMic_close

        val statusInfo = voiceUserInfo.userStatusInfo
        if (statusInfo != null) {
            mBinding.statusTv.setVisible()
            // Only the first map entry is used. Its key becomes the label text and its value is
            // applied as a background resource.
            val k = statusInfo.keys.first()
            val v = statusInfo.values.first()
            mBinding.statusTv.text = k
            mBinding.statusTv.setBackgroundResource(v)
        } else {
            mBinding.statusTv.setGone()
        }

        val resolvedUrl = ShowPhotoManager.resolvePhotoUrl(mVoiceUserInfo?.user_id, mVoiceUserInfo?.avatar_url)
        mBinding.userIconView.loadCroppedWithPlaceholder(resolvedUrl)

        if (mVoiceUserInfo?.avatarFrameInfo?.avatar_id.isNullOrEmpty()) {
            mBinding.pagHeadView.setGone()
        } else {
            mBinding.pagHeadView.setVisible()
            // The non-null assertion relies on the avatar_id check above, which fails when
            // avatarFrameInfo is null.
            mBinding.pagHeadView.showAvatarFrame(mVoiceUserInfo?.avatarFrameInfo!!, "")
        }

        updateBindPhoneMic()
    }

    fun setVoiceAnim(voiceVolume: Int) {
        // The speaking animation starts only when isAnimating is false, the seat has a user_id, and
        // the volume reaches volumeThreshold. With the default of 40, a volume of 40 starts it and
        // 39 hides the group unless the animation is still playing.
        if (!mBinding.voiceAnim.isAnimating && voiceVolume >= volumeThreshold && !mVoiceUserInfo?.user_id.isNullOrEmpty()) {
            mBinding.voiceAnimGp.isVisible = true
            SvgaLoader.loadSvga(context, mBinding.voiceAnim, "svga/sud_voice_anim.svga")
        } else if (!mBinding.voiceAnim.isAnimating) {
            mBinding.voiceAnimGp.isVisible = false
        }
    }

    /**
     * On an empty seat, the join request is skipped with a log line when both AvKitManager checks
     * hold. Otherwise a JoinMicInfo with micPos is posted. Example: a companion seat at pos 1
     * requests seat 100.
     */
    private fun handleMicClick() {
        if (mVoiceUserInfo == null) {
            // CP 陪伴位以 100 作为麦位号申请上麦
            val micPos = if (cpCompanion) 100 else pos
            val avKitManager = AvKitManager
            if (avKitManager.isFentaTiaShowing() && avKitManager.isImLoginAs(roomInfo?.im_room_id)) {
                Reporter.log("LiveVoiceView voice user is null")
                return
            }
            AppUtils.getAppViewModel().getJoinMicInfo().postValue(JoinMicInfo(true, null, null, micPos))
            Reporter.log("LiveVoiceView voice user is null")
        } else {
            showUserInfoDialog()
        }
    }

    /**
     * The dialog opens only when the network is available, the seat has a user, and that user is
     * not the current account.
     */
    private fun showUserInfoDialog() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            ToastUtils.showShort(context.getString(R.string.net_work_error))
            return
        }
        val mMicUserId = mVoiceUserInfo?.user_id ?: return

        if (mMicUserId == AccountUtil.getUserIdOrEmpty()) return

        // room_type!! requires bind() to have been called with a non-null room.
        LiveUserInfoDialogFragment.newInstance(
            imRoomId,
            roomInfo?.roomId,
            roomInfo?.room_type!!,
            roomInfo?.anchor_info?.user_id
        )
            .setUserId(mMicUserId)
            .setOnUserSelectedListener(object : LiveUserInfoDialogFragment.OnUserSelectedListener {
                // The userId argument is not used. The gift panel and the report use this seat's
                // occupant as read when the callback fires.
                override fun onUserSelected(userId: String) {
                    triggerSendGift("iv_info")
                    val map = HashMap<String, String>()
                    map["female_guest_id"] = mMicUserId
                    map["live_room_id"] = roomInfo?.roomId ?: ""
                    map["is_add"] = (mVoiceUserInfo?.isIs_friend ?: false).toString()
                    EventReporter.reportEventWithParams("b_guest_detail_add_friends_click", map)
                }
            })
            .show((context as FragmentActivity).supportFragmentManager, LiveUserInfoDialogFragment::class.java.name)

        val map = HashMap<String, String?>()
        map["female_guest_id"] = mMicUserId
        map["live_room_id"] = imRoomId
        // isVideoRtcMode() is constant, so this is always "1".
        map["rtc_type"] = if (isVideoRtcMode()) "2" else "1"
        EventReporter.reportEventWithParams("b_guest_avatar_click", map)
    }

    /**
     * 触发送礼面板。
     */
    private fun triggerSendGift(from: String?) {
        val info = mVoiceUserInfo
        if (info != null) {
            // The gift panel opens only when the context is a LiveVoiceActivity. For any other
            // context nothing is shown, but the reports below still run.
            if (context != null) {
                (context as? LiveVoiceActivity)?.showSendGiftView(info, from)
            } else {
                Reporter.log(
                    "LiveVoiceView showSendGiftView error, context is $context from = $from"
                )
            }
            // 上报
            if (isHostPosition()) {
                // Seat 0 reports a host event and seats 2 and 4 report a guest event. Every other
                // seat reports nothing.
                EventReporter.reportEventWithParams("b_host_video_click",
                    mapOf(
                        "host_id" to info.user_id,
                        "rtc_type" to if (!isVideoRtcMode()) "1" else "2"
                    )
                )
            } else if (isGuestPosition()) {
                EventReporter.reportEventWithParams("b_guest_video_click",
                    mapOf(
                        "female_guest_id" to info.user_id,
                        "live_room_id" to imRoomId,
                        "rtc_type" to if (!isVideoRtcMode()) "1" else "2"
                    )
                )
            }
        } else {
            Reporter.log("LiveVoiceView showSendGiftView user is null from = $from")
        }
    }

    /**
     * For the current account, the guide appears when no phone is bound. For other users, it
     * appears when bindPhoneTest is true and bindPhone is empty. The tip text differs between the
     * two cases.
     */
    private fun updateBindPhoneMic() {
        if (isSelf()) {
            val showGuide = !LoginHelper.isPhoneBound()
            mBinding.bindPhoneMic.isVisible = showGuide
            mBinding.bindPhoneMicTip.isVisible = showGuide
            mBinding.bindPhoneMicTip.text = context.getString(R.string.live_mic_bind_phone)
        } else {
            val showGuide = mVoiceUserInfo?.bindPhoneTest == true && mVoiceUserInfo?.bindPhone.isNullOrEmpty()
            mBinding.bindPhoneMic.isVisible = showGuide
            mBinding.bindPhoneMicTip.isVisible = showGuide
            mBinding.bindPhoneMicTip.text = context.getString(R.string.live_mic_bind_phone_tip)
        }
    }

    private fun onBindPhoneMicClick() {
        if (isSelf()) {
            LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
        } else {
            // On another user's seat, tapping the icon shows the tip and tapping the tip hides it.
            // On your own seat, both taps open phone binding.
            mBinding.bindPhoneMicTip.isVisible = true
        }
    }

    private fun onBindPhoneTipClick() {
        if (isSelf()) {
            LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
        } else {
            mBinding.bindPhoneMicTip.isVisible = false
        }
    }

    private fun isSelf(): Boolean {
        val userId = AccountUtil.getUserIdOrEmpty()
        // Compares the current account id with the occupant's id. On an empty seat the right side
        // is null.
        return userId == mVoiceUserInfo?.user_id
    }

    private fun isHostPosition(): Boolean = pos == 0
    private fun isGuestPosition(): Boolean = pos == 2 || pos == 4

    /**
     * 始终为 false，上报的 rtc_type 因此固定为 "1"。
     */
    private fun isVideoRtcMode(): Boolean = false
}
