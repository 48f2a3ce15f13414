/*
 * Card that tracks progress toward a couple reward and, once the reward is reached, lets the
 * signed-in user at position 1 open the CP page for the position-2 user. setData takes the last
 * couple_interactive_info entry and passes it to updateProgress. updateProgress switches between
 * the progress group and the reward group, starts or stops the swinging ring, and copies the
 * numbers into a lazily created popup. Both click handlers check which group is visible, so their
 * effect depends on updateProgress having run.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReturnUserCpRewardViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.live.dialog.ReturnUserCPRewardProgressDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.base.ext.lazyNone as fastLazy

class ReturnUserCPRewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but read in init, so it is inflated during construction with this view as parent.
     */
    private val binding: ReturnUserCpRewardViewBinding by fastLazy {
        inflateBinding(context, this)
    }
    private val progressDialog: ReturnUserCPRewardProgressDialog by fastLazy {
        createProgressDialog(context)
    }
    var roomInfo: CoupleRoom? = null

    init {
        binding.root.setDebouncedClickListener {
            // While the reward is still in progress, a root click shows the popup; launchCpPage
            // then does nothing because the reward group is hidden.
            if (binding.progressGp.isVisible) progressDialog.showPopupWindow()
            launchCpPage(context)
        }
        binding.buttonTv.setDebouncedClickListener {
            launchCpPage(context)
        }
    }

    private fun launchCpPage(context: Context) {
        // Acts only after the reward is reached and only when the signed-in user's id matches the
        // position-1 user; otherwise the click does not navigate.
        if (binding.rewardGp.isVisible && isPos1Self()) {
            jumpToPage(roomInfo?.pos_2_info, context)
        }
    }

    private fun inflateBinding(
        context: Context, view: ReturnUserCPRewardView
    ): ReturnUserCpRewardViewBinding {
        return ReturnUserCpRewardViewBinding.inflate(LayoutInflater.from(context), view)
    }

    private fun isPos1Self(): Boolean {
        return roomInfo?.pos_1_info?.user_id == AccountUtil.getUserIdOrEmpty()
    }

    private fun createProgressDialog(context: Context): ReturnUserCPRewardProgressDialog {
        return ReturnUserCPRewardProgressDialog(context)
    }

    /**
     * The parameter shadows the field, so this.roomInfo is used for the team leader and room ids.
     * Navigation happens only when the context is a LiveVoiceActivity; any other context does
     * nothing.
     */
    private fun jumpToPage(roomInfo: MicUserInfo?, context: Context) {
        roomInfo?.let {
            val factory = CPViewModel.createCpParamInfo(
                femaleUserId = it.user_id,
                femaleUserHead = it.avatar_url,
                femaleUserName = it.nick_name,
                riseTo = "",
                anchorId = this.roomInfo?.getTeamLeaderId(),
                roomId = this.roomInfo?.roomId,
            )
            if (context is LiveVoiceActivity) {
                val viewModel = context.getActivityViewModel(CPViewModel::class.java)
                viewModel.openCpWithThrottle(
                    context, factory, true, entrance = "voice_room"
                )
            }
        }
    }

    private fun playRingAnimation() {
        // The pivot is the horizontal center of the bottom edge; the ring swings from -45° to 45°
        // in 500 ms and reverses indefinitely until clearAnimation is called.
        val animation: Animation =
            RotateAnimation(-45f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f).apply {
                    // 以底部中心为轴来回摆动
                    duration = 500
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                }
        binding.ringRewardIv.startAnimation(animation)
    }

    fun updateProgress(now: Int, max: Int) {
        // For example, now 7 and max 10 shows the bar at 7/10 with the text; now 10 or more hides
        // the bar and starts the ring swinging.
        val isCompleted = now >= max
        binding.progressGp.isVisible = !isCompleted
        binding.rewardGp.isVisible = isCompleted
        if (!isCompleted) {
            binding.progressBar.max = max
            binding.progressBar.progress = now
            SpanUtils.with(binding.progressTv).append(context.getString(R.string.progress_title))
                .append(String.format(context.getString(R.string.progress_t_n1_n2), now, max))
                .setBold().create()
            binding.ringRewardIv.clearAnimation()
        } else playRingAnimation()
        // Runs in both branches so the popup stays in step with the card; the first call creates
        // the popup.
        progressDialog.updateProgress(now, max)
    }

    fun setData(roomInfo: CoupleRoom?) {
        this.roomInfo = roomInfo
        // A null room or an empty list leaves the current display unchanged; a missing limit
        // defaults to 10 and a missing score to 0.
        roomInfo?.couple_interactive_info?.takeIf { it.isNotEmpty() }?.let {
            updateProgress(
                now = it.last().now_score ?: 0,
                max = it.last().xingYunWelfareLimit ?: 10,
            )
        }


    }

}
