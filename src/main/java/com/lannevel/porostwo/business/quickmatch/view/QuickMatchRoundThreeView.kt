/*
 * Runs the third quick-match round: a countdown drives a progress bar that carries two markers,
 * one at the friend-box time and one at the make-CP time, and acts when the elapsed seconds reach
 * each one. Each room update from the base view places the markers, restarts the countdown and
 * opens the make-CP dialog when the update's source is CheckSendCpStatus. That is the source
 * onTimerPast asks for at the make-CP mark. Gift results arrive through the room view model's gift
 * LiveData, which is observed while attached and dropped on detach or release. The timer callback
 * stores elapsed seconds in currentSeconds, which the box click then checks.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics3.Match1v1Analytics
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ViewQuickMatchRoundThreeBinding
import com.lannevel.poros.entity.GiftItemInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.quickmatch.bean.FriendBoxInfo
import com.lannevel.porostwo.business.quickmatch.bean.MakeCpInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.dialog.FriendBoxDialog
import com.lannevel.porostwo.business.quickmatch.dialog.MakeCpDialog
import com.lannevel.porostwo.utils.disableView
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setStartMargin
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.formatTime
import com.lannevel.porostwo.widgets.DimensionUtils
import countdown.CountdownTimer

class QuickMatchRoundThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRoundView(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access, which includes the mic view getters and the timer
     * below.
     */
    val binding: ViewQuickMatchRoundThreeBinding by lazy {
        ViewQuickMatchRoundThreeBinding.inflate(this.getLayoutInflater(), this)
    }
    override val leftMicView: QuickMatchMicView get() = binding.leftMicView

    override val rightMicView: QuickMatchMicView get() = binding.rightMicView

    /**
     * Writes to tvTimer; being lazy, it forces the binding to inflate first.
     */
    private val leftTimer: CountdownTimer by lazy { CountdownTimer(binding.tvTimer) }

    /**
     * Elapsed seconds from the last timer tick; it stays 0 until the first tick, so box taps do
     * nothing before then.
     */
    private var currentSeconds = 0

    /**
     * Never reset here, so the make-CP dialog shows at most once per view instance.
     */
    private var makeCpSent = false

    /**
     * When this is null, makeCp does nothing.
     */
    private val cpViewModel: CPViewModel? by lazy {
        AppUtils.getViewModel(context, CPViewModel::class.java)
    }

    init {
        clipChildren = false
    }

    override fun onRoomInfoUpdate(roomInfo: QuickMatchRoomInfo) {
        super.onRoomInfoUpdate(roomInfo)
        // Reads the inherited roundInfo, not the new roomInfo's; the button shows only when isCP
        // is exactly false, and a null hides it.
        binding.tvMakeCp.setVisibleOrGone(this.roundInfo?.cpInfo?.isCP == false)
        // Without round info, the timer, markers and box keep their previous state.
        val roundInfo = roomInfo.roundInfo ?: return
        applyRoundTimes(
            roundInfo.friendBoxDuration,
            roundInfo.makeCpDuration,
            roundInfo.totalSeconds
        )
        binding.ivBox.visibility = if(AccountUtil.userRole == UserRoleEnum.USER_C) View.VISIBLE else View.GONE
        // Each update restarts the countdown from leftSeconds; the callback value is handled as
        // elapsed seconds.
        leftTimer.startRangeCountdown(roundInfo.leftSeconds,roundInfo.totalSeconds){
            onTimerPast(it)
        }
        if(roomInfo.source == RefreshSource.CheckSendCpStatus) {
            showMakeCpDialog()
        }
        // Step-3 start is reported once per view instance, however many updates arrive.
        if (!exposureReported) {
            exposureReported = true
            Match1v1Analytics.reportStep3Start(roomInfo)
        }
    }

    private var exposureReported = false

    /**
     * Kept as one instance so the same observer can be removed later.
     */
    private val giftObserver = Observer<GiftItemInfo> { onOpenBoxGift(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.tvMakeCp.setDebouncedClick(){
            makeCp()
        }
        binding.ivBox.setDebouncedClick() {
            // A manual tap opens the box only once the friend-box time has passed, 180 seconds if
            // unset; with the default, a tap at 179 is ignored.
            if(currentSeconds >= (roomInfo?.roundInfo?.friendBoxDuration?:180)) {
                showFriendBoxDialog()
            }
        }
        (context as? LifecycleOwner)?.let { ownerIt ->
            getRoomViewModel()?.giftItemLiveData?.observe(ownerIt, giftObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before the base detach runs.
        getRoomViewModel()?.giftItemLiveData?.removeObserver(giftObserver)
        super.onDetachedFromWindow()
    }

    override fun release() {
        super.release()
        leftTimer.cancel()
        getRoomViewModel()?.giftItemLiveData?.removeObserver(giftObserver)
    }

    private fun applyRoundTimes(friendBoxDuration: Int?, makeCpDuration: Int?, totalSeconds: Int?) {
        // If any of the three durations is missing, the bar is left untouched.
        if(friendBoxDuration == null || makeCpDuration == null || totalSeconds == null) return
        binding.pbTimer.max = totalSeconds
        // Before layout the width is 0, so the method runs again on the next global layout and
        // that listener removes itself afterwards.
        if(binding.pbTimer.width <= 0) {
            binding.pbTimer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    applyRoundTimes(friendBoxDuration, makeCpDuration, totalSeconds)
                    binding.pbTimer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
            return
        }
        // usable bar width, without the 12dp inset on each side
        val maxSize = binding.pbTimer.width - DimensionUtils.dpToPxInt(12) * 2

        // With a 624px bar, 12dp = 36px and 1dp = 3px, maxSize is 552; a 180 s box in a 720 s
        // round gives 552*180/720 - 3 = 135, so the start margin is 171.
        val widthFriend = (maxSize * friendBoxDuration).toFloat() / totalSeconds - DimensionUtils.dpToPxInt(1)
        val widthMakeCp = (maxSize * makeCpDuration).toFloat() / totalSeconds - DimensionUtils.dpToPxInt(1)
        binding.viewThumbBox.setStartMargin(widthFriend.toInt() + DimensionUtils.dpToPxInt(12))
        binding.viewThumbRing.setStartMargin(widthMakeCp.toInt() + DimensionUtils.dpToPxInt(12))
        // Durations show as mm:ss, so 180 becomes 03:00.
        binding.tvTimerBox.text = formatTime(friendBoxDuration.toLong(),"mm:ss")
        binding.tvTimerRing.text = formatTime(makeCpDuration.toLong(),"mm:ss")

    }

    private fun onOpenBoxGift(giftItemInfo: GiftItemInfo) {
        // Disabling the box stops a second open after the gift arrives.
        binding.ivBox.disableView()
        BsSvgaAninDialog.showGift(
            context,
            "quick_match_open_box",
            ImageView.ScaleType.FIT_START,
            false
        )
        Match1v1Analytics.reportStep3SendFriendGift(roomInfo, giftItemInfo.gift_item?.id)
    }

    private fun onTimerPast(past: Int) {
        currentSeconds = past
        val roundInfo = roomInfo?.roundInfo ?: return
        binding.pbTimer.progress = past
        AppUtils.logMessage("roundOne onTimerPast $past")
        // The match is exact, so each mark fires only on the tick equal to its duration.
        when (past) {
            roundInfo.friendBoxDuration -> {
                showFriendBoxDialog()
            }
            roundInfo.makeCpDuration -> {
                refreshRoomInfo(RefreshSource.CheckSendCpStatus)
            }
        }
        // Timeout is at totalSeconds, or 720 if unset, and posts again on every later tick.
        if(past >= (roundInfo.totalSeconds?:(60 * 12))) {
            getRoomViewModel()?.stringLiveData?.postValue("round_3_timeout")
        }
    }

    private fun showFriendBoxDialog() {
        val targetUser = roomInfo?.roundInfo?.targetUser ?: return
        val giftBoxInfo = roomInfo?.roundInfo?.giftBoxInfo
        // Only USER_C users get the dialog, which matches the box visibility set in
        // onRoomInfoUpdate.
        if(AccountUtil.userRole != UserRoleEnum.USER_C) return

        val friendBoxInfo = FriendBoxInfo()
        friendBoxInfo.userId = targetUser.userId
        friendBoxInfo.userAvatar = targetUser.userAvatar
        friendBoxInfo.coin = giftBoxInfo?.coin
        friendBoxInfo.free = giftBoxInfo?.isFree

        FriendBoxDialog(context,friendBoxInfo) {
            sendFriendBoxGift(targetUser, giftBoxInfo)
        }
            .showPopupWindow()
    }

    private fun sendFriendBoxGift(targetUser:QuickMatchRoomInfo.UserInfo,giftBoxInfo: QuickMatchRoomInfo.GiftBoxInfo?) {
        // Room id and gift id are passed even when null.
        getRoomViewModel()?.sendP2pGift(roomInfo?.roomId, targetUser.userId,giftBoxInfo?.giftId)
    }

    private fun showMakeCpDialog() {
        if (makeCpSent) {
            return
        }
        val roundInfo = roomInfo?.roundInfo ?: return
        // The dialog opens only when the server marks the CP as sent.
        if(roundInfo.groupCpInfo?.hasSendCp != true) {
            return
        }
        val user = roundInfo.user ?: return
        val targetUser = roundInfo.targetUser ?: return
        // The flag is set before the dialog is built, so later CheckSendCpStatus refreshes don't
        // reopen it.
        makeCpSent = true
        val makeCpInfo = MakeCpInfo()
        makeCpInfo.userId = user.userId
        makeCpInfo.userAvatar = user.userAvatar
        makeCpInfo.targetUserId = targetUser.userId
        makeCpInfo.targetAvatar = targetUser.userAvatar
        makeCpInfo.text = roundInfo.groupCpInfo?.text
        MakeCpDialog(context,makeCpInfo) {
            makeCp()
        }.showPopupWindow()
    }

    /**
     * Called from the tvMakeCp button and from the make-CP dialog; target fields come from the
     * inherited roundInfo and may be null, and the throttled open is tagged with the quick_match
     * entrance.
     */
    private fun makeCp() {
        val cpParamInfo= CPViewModel.CpParamInfo()
        cpParamInfo.female_user_id=roundInfo?.targetUser?.userId
        cpParamInfo.female_user_head=roundInfo?.targetUser?.userAvatar
        cpParamInfo.female_user_name=roundInfo?.targetUser?.userName
        cpParamInfo.quickMatchRoomId=roomInfo?.roomId
        cpViewModel?.let { itModel->
            itModel.openCpWithThrottle(context,cpParamInfo,entrance = "quick_match")
        }
    }

    companion object

}
