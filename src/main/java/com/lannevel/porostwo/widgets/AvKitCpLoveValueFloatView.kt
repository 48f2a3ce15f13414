/*
 * Shows a floating CP love value badge: a progress bar filled by ticks out of 600, a short "恩爱值+x"
 * label with an SVGA animation, and a fade in or out when the switch changes. toggleLink or
 * startLinkIfIdle registers a WeakViewCallback with CpLoveValueFloatHelper, and the helper then
 * sends tick, score, status and switch events into it. Because the callback holds the view weakly,
 * events that arrive after the view is collected are dropped. setPaused and onLinkEnd send state
 * the other way, into the helper. Tapping the background opens the CP zone dialog and records the
 * click.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.LayoutCpLoveValueFloatViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.utils.CpLoveValueFloatHelper
import com.lannevel.porostwo.utils.NumberFormatUtil
import logging.ZmLog.logWithTag
import java.lang.ref.WeakReference

/**
 * CP 恩爱值悬浮视图
 */
class AvKitCpLoveValueFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFloatView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCpLoveValueFloatViewBinding
    /**
     * Lets code reached later through the weak callback or the SVGA callback check the lateinit
     * binding before touching it.
     */
    private val hasBinding: Boolean get() = ::binding.isInitialized
    
    /**
     * Created once per view and reused, so isCallback can recognise it on later calls. The
     * WeakReference keeps the helper from holding this view alive.
     */
    private val globalCallback = WeakViewCallback(WeakReference(this))

    init {
        binding = LayoutCpLoveValueFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // onTicksChanged fills this bar, so 300 ticks show it half full.
        binding.progress.max = 600
        // The click goes to the companion, which opens the dialog on the top activity rather than
        // on this view.
        setClickListener(binding.ivBg) { openCpZoneDialog(it) }
    }

    class WeakViewCallback(
        private val weakView: WeakReference<AvKitCpLoveValueFloatView>
    ) : CpLoveValueFloatHelper.CpLoveValueCallback {

        private val view: AvKitCpLoveValueFloatView? get() = weakView.get()
        
        private val isGone: Boolean
            get() {
                // A collected view counts as gone. Otherwise the view is gone only when the
                // binding is missing and it is also not visible, so a hidden view that has a
                // binding still gets updates.
                val v = view ?: return true
                return !v.hasBinding && v.visibility != View.VISIBLE
            }

        override fun onTicksChanged(ticks: Int) {
            if (isGone) return
            view?.run {
                // The bar stays hidden once the helper reports the round ended, even if ticks keep
                // arriving.
                binding.progress.isVisible = CpLoveValueFloatHelper.ended.not()
                binding.progress.progress = ticks
            }
        }

        override fun onScoreDelta(delta: Double?) {
            if (isGone) return
            // A null delta is shown as zero. The leading plus sign is added here, not by the
            // formatter.
            val displayStr = "+${NumberFormatUtil.formatNumber(delta ?: 0.0, NumberFormatUtil.ONE_DECIMAL_PATTERN)}"
            view?.showLoveValue(displayStr)
        }

        override fun onStatusChanged(isPlaying: Boolean, ticks: Boolean, isEnded: Boolean) {
            if (isGone) return
            view?.binding?.progress?.isVisible = !isEnded
        }

        override fun onSwitchChanged(isOn: Boolean) {
            if (isGone) return
            view?.run {
                // Nothing happens when visibility already matches the requested state, so the fade
                // is not replayed.
                if ((visibility == View.VISIBLE) == isOn) return
                // The view is made visible before fading in, otherwise the alpha animation would
                // run on a view that cannot be seen.
                if (isOn) isVisible = true
                // Fade in runs alpha from 0 to 1 and fade out from 1 to 0, each over 500 ms.
                val start = if (isOn) 0f else 1f
                val animation = AlphaAnimation(start, 1f - start)
                // A fade out only changes alpha, so this listener hides the view when the
                // animation ends.
                animation.setAnimationListener(HideOnEndListener(isOn, this@WeakViewCallback))
                animation.duration = 500
                startAnimation(animation)
                if (isOn) attach()
            }
        }

        override fun onCircleStarted() {
            if (isGone) return
            logWithTag("ACKitCpLove", "===onSpeakingRestart===")
        }

        // 淡出动画结束后隐藏浮窗
        class HideOnEndListener(val shown: Boolean, val callback: WeakViewCallback) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            /**
             * Only a fade out hides the view, because a fade in already made it visible. Nothing
             * happens if the view was collected in the meantime.
             */
            override fun onAnimationEnd(animation: Animation?) {
                if (!shown) {
                    val v = callback.view ?: return
                    v.isVisible = shown
                }
            }
        }
    }

    /** Whether the float snaps to the screen edge when released. */
    fun setEdge(edge: Boolean) = setAttach(edge)

    /**
     * If some other callback or none is registered, this view's callback is attached with the
     * circle tag. If ours is already registered, the helper is only asked for the link start info.
     */
    fun toggleLink(circleTag: String?, enabled: Boolean) {
        if (!CpLoveValueFloatHelper.isCallback(globalCallback)) {
            CpLoveValueFloatHelper.attachCallback(globalCallback, circleTag, enabled)
        } else {
            CpLoveValueFloatHelper.getLinkStartInfo()
        }
    }

    fun setPaused(isPaused: Boolean) {
        // The helper's switch is the inverse of paused.
        CpLoveValueFloatHelper.setSwitchOn(!isPaused)
    }

    fun onLinkEnd(circleTag: String?) {
        // The view is always hidden. Helper state and the bar are reset only when the ending
        // circle is the one the helper is tracking, so ending an unrelated circle leaves the
        // active one intact.
        isVisible = false
        if (circleTag == CpLoveValueFloatHelper.circleTag) {
            CpLoveValueFloatHelper.reset()
            if (hasBinding) {
                logWithTag("ACKitCpLove", "===endLink===")
                binding.progress.progress = 0
            }
        }
    }

    /**
     * Unlike toggleLink, this does nothing when our callback is already registered.
     */
    fun startLinkIfIdle(circleTag: String?, enabled: Boolean) {
        if (CpLoveValueFloatHelper.isCallback(globalCallback).not()) {
            CpLoveValueFloatHelper.attachCallback(globalCallback, circleTag, enabled)
        }
    }

    private fun showLoveValue(value: String) {
        binding.tvLoveValue.text = "恩爱值$value"
        binding.tvLoveValue.visibility = VISIBLE
        binding.animIv.visibility = VISIBLE
        SvgaLoader.loadSvga(context, binding.animIv, "svga/cp_love_value_float.svga")
        // On finish the label becomes INVISIBLE, keeping its space, and the animation becomes
        // GONE. This happens only while the float is still bound and visible.
        binding.animIv.callback = object : SimpleSVGACallback(binding.animIv) {
            override fun onFinished() {
                super.onFinished()
                if (hasBinding && visibility == VISIBLE) {
                    binding.tvLoveValue.visibility = INVISIBLE
                    binding.animIv.visibility = GONE
                }
            }
        }
    }

    companion object {
        private fun openCpZoneDialog(view: View) {
            val activity = ActivityUtils.getTopActivity()
            // The dialog height is 90% of the screen height, for example 1800 px on a 2000 px
            // screen.
            UserCpZoneDialog(activity, AccountUtil.getUserKey(), 1)
                .setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt()).showPopupWindow()
            CpLoveValueFloatHelper.IconClickTracker.clickLoveLevelIcon()
        }
    }
}
