/*
 * Renders one seat of a partner voice room as a FrameLayout and handles taps on it. bindMicUser
 * stores the room, the zero-based seat index and the occupant, then draws either an empty-seat
 * placeholder or the occupant's name, mute icon, avatar and optional frame. Tapping an empty seat
 * posts a join request for that index through the app view model, and tapping an occupied seat
 * opens a profile dialog for other users. updateSpeakingState reads the occupant stored by the
 * last bind, so it only has an effect after bindMicUser has supplied a user.
 */
package com.lannevel.porostwo.business.live.game.partner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewMicUserPartnerBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.setClickListener
import app.analytics2.Analytics
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import app.showphoto.ShowPhotoManager
import java.util.HashMap

/**
 * 约伴房真人连麦位置View
 */
class PartnerMicUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding: ViewMicUserPartnerBinding =
        ViewMicUserPartnerBinding.inflate(LayoutInflater.from(context), this, true)

    //im roomId
    private var imRoomId: String? = null

    //live room
    private var room: CoupleRoom? = null

    /**
     * 音量阈值(超过该阈值被认为在说话)
     */
    private var volumeThreshold: Int = 40

    /**
     * Stays -1 until bindMicUser runs, and is then passed unchanged into the join request and the
     * seat checks below.
     */
    private var micPosition: Int = -1
    /**
     * Null marks an empty seat: bindMicUser also sets it to null when the given user has an empty
     * user_id.
     */
    private var micUserInfo: MicUserInfo? = null

    val mBinding: ViewMicUserPartnerBinding
        get() = binding

    init {
        // A tap does nothing until bindMicUser has supplied a room.
        setDebouncedClick {
            if (room == null) return@setDebouncedClick

            if (micUserInfo == null) {
                //如果该处正在了连麦则不用重复发起
                if (AvKitManager.isFentaTiaShowing() && AvKitManager.isImLoginAs(room?.im_room_id)) {
                    Reporter.log("LiveVoiceView voice user is null")
                    return@setDebouncedClick
                }
                //直接上麦
                AppUtils.getAppViewModel().getJoinMicInfo()
                    .postValue(JoinMicInfo(true, null, null, micPosition))
                // After posting JoinMicInfo(true, null, null, micPosition) for this seat, the
                // handler returns, so an empty seat never opens the profile dialog.
                Reporter.log("LiveVoiceView voice user is null")
                return@setDebouncedClick
            }
            showUserInfoDialog()
        }

        // On the viewer's own seat this opens the bind-phone flow with source "voice_mic" and the
        // room id, or an empty string when there is none; on another user's seat it only reveals
        // the tip.
        binding.bindPhoneMic.setClickListener() {
            if (isSelfUser()) {
                LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
            } else {
                binding.bindPhoneMicTip.visibility = VISIBLE
            }
        }
        // Tapping the tip opens the same flow on the viewer's own seat and hides the tip on
        // another user's seat.
        binding.bindPhoneMicTip.setClickListener() {
            if (isSelfUser()) {
                LoginHelper.openBindPhone(context, "voice_mic", imRoomId ?: "")
            } else {
                binding.bindPhoneMicTip.visibility = GONE
            }
        }
    }

    private fun showUserInfoDialog() {
        // The network check comes first, so when offline only the toast appears.
        if (!NetworkUtils2.isNetworkAvailable()) {
            ToastUtils.showShort(context.getString(com.lannevel.poros.R.string.net_error))
            return
        }
        // The dialog is not opened for an empty seat or for the viewer's own seat.
        val userId = micUserInfo?.user_id ?: return
        if (userId == AccountUtil.getUserIdOrEmpty()) {
            return
        }
        val userInfoDialogFragment = LiveUserInfoDialogFragment.newInstance(
            imRoomId,
            room?.roomId,
            room?.room_type!!,
            room?.anchor_info?.user_id
        ).setUserId(userId).setOnUserSelectedListener(object :
            LiveUserInfoDialogFragment.OnUserSelectedListener {
            // Selecting a user in the dialog opens the gift panel with source "iv_info" and
            // records is_add from the occupant's isIs_friend flag, which defaults to false.
            override fun onUserSelected(selectedUserId: String) {
                showSendGiftView("iv_info")
                val map = HashMap<String, String>()
                map["female_guest_id"] = userId
                map["live_room_id"] = room?.roomId ?: ""
                map["is_add"] = (micUserInfo?.isIs_friend ?: false).toString()
                Analytics.trackEvent("b_guest_detail_add_friends_click", map)
            }

        })
        // The view's context must be a FragmentActivity for this cast to succeed.
        userInfoDialogFragment.show(
            (context as FragmentActivity).supportFragmentManager,
            LiveUserInfoDialogFragment::class.java.name
        )

        val map = HashMap<String, String?>()
        map["female_guest_id"] = userId
        map["live_room_id"] = imRoomId
        // isRtcVideo returns false, so rtc_type is always "1" in this file.
        val rtcType = if (isRtcVideo()) "2" else "1"
        map["rtc_type"] = rtcType
        Analytics.reportEventWithParams("b_guest_avatar_click", map)
    }

    /**
     * Seats 2 and 4 count as guest seats and seat 0 as the host seat; any other index is neither,
     * and no click event is reported for it.
     */
    private fun isGuestMic(): Boolean {
        return micPosition == 2 ||
                micPosition == 4
    }

    private fun isHostMic(): Boolean {
        return micPosition == 0
    }

    private fun isRtcVideo(): Boolean {
        return false
    }


    private fun isSelfUser(): Boolean {
        return AccountUtil.getUserIdOrEmpty() == micUserInfo?.user_id
    }

    /**
     * Your own seat follows the bind-phone flag. Another user's seat shows only when
     * bindPhoneTest is true and bindPhone is non-empty.
     */
    private fun updateBindPhoneViews() {
        if (isSelfUser()) {
            val isFirstChargePay = LoginHelper.needBindPhone()
            binding.bindPhoneMic.visibility = if (isFirstChargePay) VISIBLE else GONE
            binding.bindPhoneMicTip.visibility = if (isFirstChargePay) VISIBLE else GONE
            binding.bindPhoneMicTip.text = context.getString(R.string.tips_first_charge_pay)
        } else {
            val isShowPhone =
                micUserInfo?.bindPhoneTest == true && !micUserInfo?.bindPhone.isNullOrEmpty()
            binding.bindPhoneMic.visibility = if (isShowPhone) VISIBLE else GONE
            binding.bindPhoneMicTip.visibility = if (isShowPhone) VISIBLE else GONE
            binding.bindPhoneMicTip.text = context.getString(R.string.tips_first_charge_bind)
        }
    }

    private fun showSendGiftView(from: String) {
        val userInfo = this.micUserInfo
        if (userInfo == null) {
            Reporter.log("LiveVoiceView showSendGiftView user is null " + "from = $from")
            return
        }
        if (context != null) {
            (context as? LiveVoiceActivity)?.showSendGiftView(userInfo, from)
        } else {
            Reporter.log("LiveVoiceView showSendGiftView error, context is $context from = $from")
        }

        val rtcType = if (isRtcVideo()) "2" else "1"
        // The host seat reports through trackEvent and the guest seats through
        // reportEventWithParams, with different event names and keys.
        if (isHostMic()) {
            Analytics.trackEvent(
                "b_host_video_click",
                mapOf("host_id" to userInfo.user_id, "rtc_type" to rtcType)
            )
        } else if (isGuestMic()) {
            Analytics.reportEventWithParams(
                "b_guest_video_click", mapOf(
                    "female_guest_id" to userInfo.user_id,
                    "live_room_id" to imRoomId,
                    "rtc_type" to rtcType
                )
            )
        }
    }

    fun bindMicUser(room: CoupleRoom?, micPosition: Int, userInfo: MicUserInfo?) {
        this.imRoomId = room?.im_room_id
        this.room = room
        this.micPosition = micPosition
        // Example of the empty-seat label: with room_type 11 it reads "空位"; otherwise micPosition
        // 2 shows "麦位3".
        if (userInfo == null || userInfo.user_id.isNullOrEmpty()) {
            this.micUserInfo = null
            binding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            binding.userNameView.text =
                if (room?.room_type == 11) "空位" else "麦位${micPosition + 1}"
            binding.userIconView.setImageResource(R.drawable.partner_live_mic_empty)
            // The mute icon, avatar frame and voice animation are hidden so that nothing from a
            // previous occupant remains on the reused view.
            binding.ivOffMic.gone()
            binding.pagHeadView.gone()
            binding.bgVoiceAnim.gone()
            updateBindPhoneViews()
            return
        }

        this.micUserInfo = userInfo
        binding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
        binding.userNameView.text = userInfo.nick_name
        binding.ivOffMic.visibility = if (userInfo.isMic_close) VISIBLE else GONE
        // The avatar address comes from ShowPhotoManager, which is given both the user id and the
        // raw avatar_url.
        val userIconUrl = ShowPhotoManager.resolvePhotoUrl(micUserInfo?.user_id, micUserInfo?.avatar_url)
        binding.userIconView.loadImage(userIconUrl)

        // The frame is shown only when frame info exists and has a non-empty avatar_id.
        if (micUserInfo?.avatarFrameInfo != null
            && !micUserInfo?.avatarFrameInfo?.avatar_id.isNullOrEmpty()
        ) {
            binding.pagHeadView.visible()
            binding.pagHeadView.showAvatarFrame(micUserInfo?.avatarFrameInfo!!, "")
        } else {
            binding.pagHeadView.gone()
        }

        // This runs after micUserInfo is updated, so isSelfUser checks the new occupant.
        updateBindPhoneViews()
    }

    //更新说话状态
    fun updateSpeakingState(speakers: Map<String, Int>) {
        // On an empty seat this is a no-op.
        micUserInfo?.run {
            //如果该麦位的用户正在说话则更新声波的状态
            val rtcType = AvKitManager.cloudRtcType.value
            // The key into speakers comes from getVolumeUid, which depends on the current
            // cloudRtcType; if it returns null, nothing changes.
            val userId = getVolumeUid(rtcType) ?: return@run
            // A user missing from the map counts as volume 0. For example, a volume of 41 exceeds
            // the threshold of 40 and shows the wave, while exactly 40 does not. The playing check
            // keeps repeated volume updates from restarting an animation that is already running.
            val volume = speakers[userId] ?: 0
            if (volume > volumeThreshold) {
                binding.bgVoiceAnim.visibility = VISIBLE
                if (!binding.bgVoiceAnim.isAnimating) binding.bgVoiceAnim.playAnimation()
            }
        }
    }

}
