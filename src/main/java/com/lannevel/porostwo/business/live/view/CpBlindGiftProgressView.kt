/*
 * Shows a progress bar that animates from zero to the share of curTime in needTime, plus an
 * optional looping speed-up animation and tip image that ride along the bar's filled edge. setData
 * picks drawables, sets the title and starts the animation; tapping the speed-up views can fade in
 * a text toast that hides itself after TOAST_SHOW_DURATION. Toast timing runs through the single
 * hideToastTask runnable, which is rescheduled on repeated taps and cancelled on detach. The
 * companion helpers take the view explicitly and reach its widgets through mBinding.
 */
package com.lannevel.porostwo.business.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.listeners.AnimationListenerAdapter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpBlindGiftProgressViewBinding
import com.lannevel.porostwo.bean.CpBlindProgressParam
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setStartMargin

class CpBlindGiftProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TOAST_SHOW_DURATION = 3000L

        /**
         * Shows the toast only when a base config exists and its cpPelnoVelBTest flag is true;
         * otherwise the tap does nothing.
         */
        private fun onSpeedClick(view: CpBlindGiftProgressView, v: View) {
            AppConfigManager.getBaseConfig()?.let {
                if (it.cpPelnoVelBTest != true) return
                view.showAcceleratingToast()
            }
        }

        /**
         * Does nothing when the toast is not shown; otherwise fades it out over 200 ms, and
         * HideToastListener marks it GONE when the fade finishes.
         */
        private fun hideAcceleratingToast(view: CpBlindGiftProgressView) {
            if (view.mBinding.acceleratingToast.visibility != View.VISIBLE) return
            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 200
            alpha.setAnimationListener(HideToastListener(view))
            view.mBinding.acceleratingToast.startAnimation(alpha)
        }
    }

    /**
     * Serves both as the bar's max and as the scale for percentages and edge offsets.
     */
    val MAX_PROGRESS = 100

    /**
     * Inflated without a parent on first access; init then adds its root as this layout's child.
     */
    val mBinding: CpBlindGiftProgressViewBinding by lazy {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context): CpBlindGiftProgressViewBinding {
        val inflater = LayoutInflater.from(context)
        return CpBlindGiftProgressViewBinding.inflate(inflater)
    }

    init {
        addView(mBinding.root)
        val view = CpBlindGiftProgressView@ this
        mBinding.speedAnim.setOnClickListener {
            run {
                onSpeedClick(view, it)
            }
        }
        mBinding.speedTipIv.setOnClickListener {
            onSpeedClick(view, it)
        }
    }

    fun setData(params: CpBlindProgressParam) {
        updateStyle(params.xyPelnoVel, params.isLoveLevel)
        mBinding.procress.max = MAX_PROGRESS
        mBinding.tvTitle.text = HtmlUtils.toSpanned(params.msg)
        // A full state passes needTime as the current value, so the bar ends at MAX_PROGRESS
        // whatever curTime holds.
        startProgressAnimation(
            if (params.isFull) params.needTime else params.curTime,
            params.needTime,
            params.isRevUp,
            params.isFull
        )
        mBinding.acceleratingToast.text = params.speedMsg
    }

    private fun startProgressAnimation(curTime: Int, needTime: Int, isRevUp: Boolean?, isFull: Boolean) {
        // Deferred through the root's message queue, so procress.width, read for the edge offset,
        // is taken after setData returns rather than during it.
        mBinding.root.post {
            kotlin.run {
                // Integer math truncates: 30 of 120 gives 25, 1 of 3 gives 33. A zero needTime
                // skips the division and falls back to full or empty.
                val finalProgress = if (needTime != 0) {
                    curTime * MAX_PROGRESS / needTime
                } else {
                    if (isFull) MAX_PROGRESS else 0
                }
                val listener = ValueAnimator.AnimatorUpdateListener {
                    kotlin.run {
                        if (isRevUp == true) {
                            // Turns the animated percentage into a pixel offset along the bar,
                            // e.g. 25 on a 400-pixel bar gives 100.
                            val procressWidthMarginHead = (it.animatedValue as Int) * mBinding.procress.width / MAX_PROGRESS
                            mBinding.speedAnim.setStartMargin(procressWidthMarginHead)
                            mBinding.speedTipIv.setStartMargin(procressWidthMarginHead)
                        }
                        mBinding.procress.progress = it.animatedValue as Int
                    }
                }
                // Only an explicit true shows the speed-up views; false and null both hide them.
                if (isRevUp == true) {
                    mBinding.speedAnim.visibility = View.VISIBLE
                    mBinding.speedTipIv.visibility = View.VISIBLE
                    playSpeedAnim()
                } else {
                    mBinding.speedAnim.visibility = View.GONE
                    mBinding.speedTipIv.visibility = View.GONE
                }
                ValueAnimator.ofInt(0, finalProgress).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 300L
                    addUpdateListener(listener)
                }.start()
            }
        }
    }

    private fun updateStyle(xyPelnoVel: Boolean, loveLevelStyle: Boolean) {
        mBinding.procress.progressDrawable =
            ContextCompat.getDrawable(
                context,
                if (xyPelnoVel) R.mipmap.bg_cp_blind_gift_progress2 else R.mipmap.bg_cp_blind_gift_progress1
            )
        mBinding.speedTipIv.setImageResource(if (xyPelnoVel) R.mipmap.cp_strategy_btn2 else R.mipmap.cp_strategy_btn1)
        mBinding.cpGiftIv.setImageResource(if (xyPelnoVel) R.mipmap.cp_strategy_gift_img else R.mipmap.cp_blind_gift1)
        // Without xyPelnoVel this replaces the image set just above, so the gift image ends as
        // iv_strategy_series1.
        if (!xyPelnoVel) {
            mBinding.cpGiftIv.setImageResource(R.mipmap.iv_strategy_series1)
        }
        mBinding.bg.setBackgroundResource(
            if (loveLevelStyle) {
                // A zero resource id clears the background for the love-level style.
                0
            } else {
                if (xyPelnoVel) {
                    R.mipmap.bg_cp_blind_gift2
                } else {
                    R.mipmap.bg_cp_blind_gift1
                }
            }
        )
    }

    private fun playSpeedAnim() {
        mBinding.speedAnim.setPath("assets://pag/cp_gift_accelerating.pag")
        mBinding.speedAnim.setRepeatCount(-1)
        mBinding.speedAnim.play()
    }

    private val hideToastTask = Runnable {
        hideAcceleratingToast(this)
    }

    private fun showAcceleratingToast() {
        // A repeated tap while the toast is visible only restarts the hide timer, so it stays up
        // for TOAST_SHOW_DURATION after the latest tap.
        if (mBinding.acceleratingToast.visibility == View.VISIBLE) {
            removeCallbacks(hideToastTask)
            postDelayed(hideToastTask, TOAST_SHOW_DURATION)
            return
        }
        mBinding.acceleratingToast.visibility = View.VISIBLE
        val alpha = AlphaAnimation(0f, 1f)
        alpha.duration = 200L
        alpha.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) {
                mBinding.acceleratingToast.visibility = View.VISIBLE
            }
        })
        mBinding.acceleratingToast.startAnimation(alpha)
        // Posted on this view, so removeCallbacks on the same view can cancel it later.
        postDelayed(hideToastTask, TOAST_SHOW_DURATION)
    }

    override fun onDetachedFromWindow() {
        // Dropping the pending hide and the toast together means a later attach starts with the
        // toast hidden.
        removeCallbacks(hideToastTask)
        mBinding.acceleratingToast.visibility = View.GONE
        super.onDetachedFromWindow()
    }

    class HideToastListener(private val view: CpBlindGiftProgressView) : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation) {
            view.mBinding.acceleratingToast.visibility = View.GONE
        }
    }

}
