/*
 * Shows a full-screen popup with the reward from a FrogOpenBoxResp: its description, value text
 * and icon over a looping light PAG animation. It closes itself after a fixed three-second
 * countdown, and also on the button, on any tap on the content, on an outside tap or on back.
 * onDismiss cancels the timer and releases the PAG view.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.froggame.bean.FrogOpenBoxResp
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as onClick

import org.libpag.PAGFile
import org.libpag.PAGView

class FrogBoxOpenRewardDialog(
    context: Context,
    private val rewardResp: FrogOpenBoxResp
) : BaseDialog(context) {

    private var lightView: PAGView? = null
    private var closeTimer: CountDownTimer? = null

    init {
        setContentView(R.layout.frog_dialog_box_reward)
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(ScreenUtils.getScreenHeight())
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        // Unlike the drop popup, outside taps close this one.
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        lightView = contentView.findViewById(R.id.pag_light)
        val tvRewardName = contentView.findViewById<TextView>(R.id.tv_reward_name)
        val tvRewardValue = contentView.findViewById<TextView>(R.id.tv_reward_value)
        val ivIcon = contentView.findViewById<ImageView>(R.id.iv_reward_icon)
        val tvTimer = contentView.findViewById<TextView>(R.id.tv_timer)
        val ivBtn = contentView.findViewById<ImageView>(R.id.iv_btn)

        // A null description falls back to a default label, and a null value text falls back to an
        // empty string.
        tvRewardName.text = rewardResp.rewardDesc ?: "神秘礼物"
        tvRewardValue.text = rewardResp.rewardValueDesc ?: ""
        ivIcon.loadImage(rewardResp.rewardIcon)

        try {
            val pagFile = PAGFile.Load(context.assets, "pag/frog_travel_return_light.pag")
            if (pagFile != null) {
                lightView?.setComposition(pagFile)
                lightView?.setRepeatCount(-1)
                lightView?.play()
            }
        } catch (e: Exception) {
            // A failed animation load hides the light layer instead of crashing.
            lightView?.setVisibility(View.INVISIBLE)
        }

        closeTimer = RewardCountdownTimer(tvTimer, this).start()

        ivBtn.onClick { dismiss() }
        // Listening on the whole content view makes any tap inside close the popup too.
        contentView.onClick { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling keeps onFinish from dismissing again after a manual close.
        closeTimer?.cancel()
        closeTimer = null
        try {
            lightView?.stop()
            lightView?.freeCache()
        } catch (_: Exception) {}
        lightView = null
    }

    private class RewardCountdownTimer(
        private val timerText: TextView,
        private val dialog: FrogBoxOpenRewardDialog
    ) : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Adding one shows 3s, 2s, 1s rather than 2s, 1s, 0s: at 2,990 ms left, 2 + 1 gives
            // 3s.
            val seconds = millisUntilFinished / 1000 + 1
            timerText.text = "${seconds}s"
        }
        override fun onFinish() {
            dialog.dismiss()
        }
    }
}
