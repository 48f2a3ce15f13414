/*
 * Shows one step of a flow chain, with a label and connector lines, and optionally a timed reward
 * for that step. Enabling the reward plays an SVGA animation stamped with "+score 积分" and starts a
 * 63-second countdown. When the countdown ends, the view fetches flipped info; if the reply is for
 * this item's step, the reward is applied again, restarting the cycle. The shared fields
 * rewardEnabled, rewardScore, remainingCount, currentStep and progress carry state between the
 * setters, the timer, the network callback and the click dialog.
 */
package com.lannevel.porostwo.business.live.room

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ViewFlowChainItemBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.business.live.view.CPFlowView
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.utils.LogUtils2
import app.net.request.getWithToken
import app.net.request.observeOnMainThread

class FlowChainItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewFlowChainItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var progress = 0f
    private var rewardEnabled = false
    /**
     * The -1 default means the countdown's end triggers no request until setRewardState supplies a
     * positive count.
     */
    private var remainingCount: Int? = -1
    private var rewardScore: Int? = 0
    private var currentStep: Int? = 1
    /**
     * The countdown length is in milliseconds and ticks once per second, giving 63 ticks.
     */
    private val totalDuration = 63_000L
    /**
     * A single timer is created on first use and reused. It is cancelled before every restart, so
     * two countdowns never overlap.
     */
    private val rewardCountDown = lazyNone { RewardCountDownTimer(totalDuration) }

    init {
        setupClickListener()
    }


    private fun handleFlippedInfo(info: FlippedInfo) {
        // The reward is re-applied only when the reply's step matches this item's step (for
        // example 2 and 2), using the new step_score and the stored remainingCount. Any other step
        // disables the reward and hides the animation.
        if (currentStep == info.step) {
            remainingCount?.let { setRewardState(info.isRewardScore(), info.step_score, it) }
        } else {
            rewardEnabled = false
            binding.svgaAnim.isVisible = false
        }
    }

    private fun setupClickListener() {
        this.setClickListener {
            // Tapping shows the per-minute score dialog only while the reward is enabled;
            // otherwise the click does nothing.
            if (rewardEnabled) {
                CommonDialog.Builder(context).apply {
                    setCancelVisible(false)
                    setConfirmText("我知道了")
                    setTitle("在当前环节每分钟可获得系统补贴${rewardScore}积分")
                }.create().showPopupWindow()
            }
        }
    }


    private inner class RewardCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (rewardEnabled) {
                // The fraction elapsed is calculated here. For example, 31_500 ms left gives 1 -
                // 31_500/63_000 = 0.5. onVisibilityChanged reads this value later.
                progress = 1 - (millisUntilFinished.toFloat() / totalDuration)
                LogUtils2.d("wei", "当前时间：$progress")
            }
        }

        override fun onFinish() {
            mBinding.progressView.progress = 0f
            progress = 0f
            mBinding.progressView.isVisible = false
            // The request runs only when the stored count is positive; null or values of zero and
            // below end the cycle.
            remainingCount?.let {
                if (it > 0) {
                    LogUtils2.d("wei", "接口请求。。。。。")
                    requestFlippedInfo(it)
                }
            }
        }
    }

    private fun playRewardAnimation(str: String) {
        mRewardCountDown.start()
        binding.progressView.playAnimation()
        binding.svgaAnim.apply {
            SvgaLoader.loadSvga(this@FlowChainItemView.context, this, "svga/voice_reward.svga") { view, videoItem ->
                val dynamicEntity = SVGADynamicEntity()
                val paint = TextPaint()
                paint.color = Color.parseColor("#FFEA7E")
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.textSize = SizeUtils.sp2px(24f).toFloat()
                val staticLayout = StaticLayout(
                    str,
                    0,
                    str.length,
                    paint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1f,
                    0f,
                    false
                )
                // The score text is drawn into the animation layer keyed "img_499", replacing that
                // layer's image.
                dynamicEntity.setDynamicText(staticLayout, "img_499")
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                view.setImageDrawable(drawable)
                // The animation plays ten loops rather than repeating forever.
                view.loops = 10
                view.startAnimation()
            }
        }
    }

    private val mRewardCountDown: RewardCountDownTimer
        get() {
            return rewardCountDown.value
        }

    val mBinding: ViewFlowChainItemBinding
        get() {
            return binding
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops onFinish from firing a network request after the view has left the
        // window.
        mRewardCountDown.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE && rewardEnabled) {
            // When the view becomes visible again, the bar is restored to the last computed
            // progress, but only while the reward is active.
            binding.progressView.progress = progress
        }

    }

    fun setItemText(text: String, pos: Int, size: Int) {
        binding.textView.text = text
        // currentStep comes from the label text and is what handleFlippedInfo compares replies
        // against.
        currentStep = CPFlowView.getStepIndex(text)
        // Only inner items show both connectors. With size 3, position 0 shows only the right
        // line, position 1 shows both, and position 2 shows only the left line.
        binding.leftLineView.isVisible = pos != 0
        binding.rightLineView.isVisible = pos < size - 1
    }


    /**
     * 请求翻牌信息
     */
    fun requestFlippedInfo(flipped_id: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.getFlippedInfoUrl())
            .addParam("flipped_id", flipped_id)
            .getWithToken().observeOnMainThread()
            .subscribe(object : ObjectObserver<FlippedInfo>() {
                override fun failed(result: FlippedInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FlippedInfo) {
                    handleFlippedInfo(result)
                }

            })
    }


    fun setRewardState(
        enabled: Boolean,
        score: Int?,
        count: Int
    ) {
        // These fields are stored before the views change, so the click dialog, the timer and the
        // reply check all see the new values.
        rewardEnabled = enabled
        rewardScore = score
        remainingCount = count
        binding.progressView.isVisible = enabled
        binding.svgaAnim.isVisible = enabled
        if (!enabled) {
            binding.progressView.cancelAnimation()
            mRewardCountDown.cancel()
        }
        if (enabled) {
            mRewardCountDown.cancel()
            playRewardAnimation("+$score 积分")
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        binding.textView.isSelected = isSelected
        // Deselecting hides the reward views and stops the timer and bar animation, but leaves
        // rewardEnabled as it was.
        if (!isSelected) {
            binding.progressView.isVisible = false
            binding.svgaAnim.isVisible = false
            mRewardCountDown.cancel()
            binding.progressView.cancelAnimation()
        }
    }
}
