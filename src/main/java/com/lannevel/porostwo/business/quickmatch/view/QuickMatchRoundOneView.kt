/*
 * Drives the first quick-match round on screen: two mic views, a countdown shown in the timer
 * text, a light-up status image and one-shot animations. Its overrides are the entry points:
 * onTimerLeft shows a one-time reminder and posts a timeout, onLightUpAnimate updates lit state,
 * and onFinish runs the finish animation. When that animation ends, the round is marked Finished
 * and room info is refreshed.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.databinding.ViewQuickMatchRoundOneBinding
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.dialog.LightUpRemindDialog
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.sizeOrZero
import countdown.CountdownTimer

class QuickMatchRoundOneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseRoundView(context, attrs, defStyleAttr) {

    val binding: ViewQuickMatchRoundOneBinding by lazy { ViewQuickMatchRoundOneBinding.inflate(getLayoutInflater(), this) }
    private val timerManager: CountdownTimer by lazy { CountdownTimer(binding.tvTimer) }

    /**
     * null means this side has not been marked lit; once true it never goes back, so repeated
     * updates with the same ids change no image.
     */
    private var leftLit: Boolean? = null
    private var rightLit: Boolean? = null
    private var reminderShown = false

    init {
        clipChildren = false
    }

    override fun onLightUpAnimate(lightUpInfo: LightUpInfo?) {
        updateLightStatus(lightUpInfo?.lightUserUserIds)
    }

    override fun onTimerLeft(left: Int) {
        // The reminder check runs on the first tick at or below 10, then never again because of
        // reminderShown.
        if (left <= 10 && !reminderShown) {
            val lightUserIds = roundInfo?.lightUserUserIds
            val target = roundInfo?.targetUser?.userId
            // The reminder shows only when exactly one user has lit and that user is the target; a
            // list of two ids skips it.
            if (lightUserIds != null && lightUserIds.size == 1 && lightUserIds.contains(target)) {
                reminderShown = true
                showLightUpRemindDBDialog(left)
            }
        }
        // At zero or below, the timeout string is posted on every such tick until the status
        // becomes Finishing or Finished.
        if (left <= 0 && currentRoundStatus != RoundStatus.Finishing && currentRoundStatus != RoundStatus.Finished) {
            getRoomViewModel()?.stringLiveData?.postValue("round_1_timeout")
        }
    }


    override val roundTimer: CountdownTimer
        get() = timerManager
    override val leftMicView: QuickMatchMicView
        get() = binding.leftMicView
    override val rightMicView: QuickMatchMicView
        get() = binding.rightMicView

    override fun onRoomInfoUpdate(roomInfo: QuickMatchRoomInfo) {
        super.onRoomInfoUpdate(roomInfo)
        binding.lightUpView.updateRoomInfo(roomInfo)
    }

    /**
     * Set by the first playLightUpEffect call so the heart animation starts only once.
     */
    private var lightUpRequested = false

    private fun updateLightStatus(lightUserIds: List<String?>?) {
        // Returns with no image or animation change until both mic views have a user id.
        val leftUserId =
            binding.leftMicView.userInfo?.userId ?: return
        val rightUserId =
            binding.rightMicView.userInfo?.userId ?: return
        // Two ids light both sides only if neither side was lit before; for example, after the
        // left side lit alone, a two-id list falls through to the right-side branch.
        if (lightUserIds.sizeOrZero == 2 && leftLit == null && rightLit == null) {
            leftLit = true
            rightLit = true
            // both users lit
            binding.ivLightStatus.setImageResource(2131233992)
        } else if (leftLit == null && lightUserIds?.contains(leftUserId) == true) {
            leftLit = true
            // left user lit
            binding.ivLightStatus.setImageResource(2131233993)
        } else if (rightLit == null && lightUserIds?.contains(rightUserId) == true) {
            rightLit = true
            // right user lit
            binding.ivLightStatus.setImageResource(2131233994)
        }
        // Runs even when no branch matched, as long as both user ids exist.
        playLightUpEffect()
    }

    private fun playLightUpEffect() {
        if (lightUpRequested) return
        lightUpRequested = true
        binding.pagLightUp.setVisible()
        BsSvgaAninDialog.playPagAnimation(binding.pagLightUp, "quick_light_up_heart")
    }

    private fun showLightUpRemindDBDialog(left: Int) {
        LightUpRemindDialog(
            context,
            LightUpRemindDialog.Type.LightUp,
            roundInfo?.targetUser?.userName,
            left,
            roundInfo?.lightUpCoin
        ) { getRoomViewModel()?.lightHeart(roomInfo?.roomId) }.showPopupWindow()
    }


    override fun onFinish(): Boolean {
        // Repeat calls while finishing return true without replaying the animation.
        if (currentRoundStatus == RoundStatus.Finishing) return true
        if (currentRoundStatus == RoundStatus.None || currentRoundStatus == RoundStatus.Playing) {
            roundTimer.cancel()
            currentRoundStatus = RoundStatus.Finishing
            leftMicView.setGone()
            rightMicView.setGone()
            binding.pagLightUp.setGone()
            binding.svgaRoundOneFinish.setVisible()
            binding.svgaRoundOneFinish.callback = object : SimpleSVGACallback(binding.svgaRoundOneFinish) {
                override fun onFinished() {
                    super.onFinished()
                    // The status reaches Finished only after the SVGA ends, so for the whole
                    // animation the round stays in Finishing.
                    currentRoundStatus = RoundStatus.Finished
                    refreshRoomInfo(RefreshSource.RoundOneFinishAnim)
                }
            }
            BsSvgaAninDialog.playSvgaAnimation(binding.svgaRoundOneFinish, "quick_match_round_one_success")
            return true
        }
        // Finished and any other status return false.
        return false
    }

    override fun release() {
        super.release()
    }

}
