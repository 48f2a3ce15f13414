/*
 * Runs the round-one countdown before play. When bound to a round manager while idle, it sets the
 * status to Starting and shows four timer icons, each scaling for one second, with each step
 * started from the previous animation's end callback. After the last step it sets Playing and
 * notifies the manager. Alongside the countdown, two delayed tasks are scheduled: one calls
 * leaveRoom after 100 ms, and the other posts an empty string after the countdown plus eight
 * seconds. release disposes both tasks.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchRoundOnePrepareBinding
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.delayOnLifecycle
import io.reactivex.rxjava3.disposables.Disposable
import com.lannevel.base.ext.lazyNone

class QuickMatchRoundOnePrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRoundView(context, attrs, defStyleAttr) {

    /**
     * Both tasks are kept so release can dispose them.
     */
    private var timeoutTask : Disposable? = null
    private var pollTask : Disposable? = null

    /**
     * Inflation is deferred until binding is first read.
     */
    private val bindingLazy = lazyNone {
        getLayoutInflater().let { inflater ->
            ViewQuickMatchRoundOnePrepareBinding.inflate(inflater, this)
        }
    }
    val binding: ViewQuickMatchRoundOnePrepareBinding by bindingLazy

    /**
     * Starts at -1 so the first showNextStep shows index 0.
     */
    private var stepIndex = -1
    private val stepDuration = 1000L
    private val timerIcons = listOf(
        R.drawable.quick_match_round_timer_5,
        R.drawable.quick_match_round_timer_4,
        R.drawable.quick_match_round_timer_3,
        R.drawable.quick_match_round_timer_2
    )

    private fun onStepEnd() {
        showNextStep()
    }

    private fun startPrepare() {
        currentRoundStatus = RoundStatus.Starting
        showNextStep()

        // Runs once the whole countdown plus eight seconds has passed
        timeoutTask = delayOnLifecycle(stepDuration * timerIcons.size + 8 * 1000L, observeOnMain = true) {
            resetViewModelValue()
        }

        pollTask = delayOnLifecycle(100L, observeOnMain = true) {
            refreshRoomInfo()
        }
    }

    private fun showNextStep() {
        // The fifth call pushes the index past lastIndex (3); that ends the countdown and also
        // keeps timerIcons from being indexed out of range.
        stepIndex++
        if (stepIndex > timerIcons.lastIndex) {
            currentRoundStatus = RoundStatus.Playing
            roundManager?.notifyRoundFinish()
            return
        }
        val icon = timerIcons[stepIndex]
        binding.ivTimer.setImageResource(icon)
        // Set before starting so the view already matches the first keyframe.
        binding.ivTimer.scaleX = 2f
        binding.ivTimer.scaleY = 2f
        // Evenly spaced keyframes over one second: shrink from 2 to 1, dip to 0.9, return to 1,
        // then hold.
        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 2f, 1f, 0.9f, 1f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2f, 1f, 0.9f, 1f, 1f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivTimer, scaleXHolder, scaleYHolder)
        objectAnimator.duration = stepDuration
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()

        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                onStepEnd()
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        objectAnimator.start()
    }

    private fun resetViewModelValue() {
        getRoomViewModel()?.stringLiveData?.postValue("")
    }

    private fun refreshRoomInfo() {
        getRoomViewModel()?.leaveRoom(roomInfo?.roomId)
    }

    /**
     * True only while the countdown is running.
     */
    override fun onFinish(): Boolean {
        return currentRoundStatus == RoundStatus.Starting
    }

    override fun release() {
        super.release()
        disposeQuietly(timeoutTask)
        disposeQuietly(pollTask)
    }

    /**
     * Rebinding during Starting returns true without restarting the countdown, only None starts
     * it, and any later status returns false.
     */
    override fun bindRoundManager(manager: QuickMatchRoundManger): Boolean {
        super.bindRoundManager(manager)
        return when {
            currentRoundStatus == RoundStatus.Starting -> true
            currentRoundStatus == RoundStatus.None -> {
                startPrepare()
                true
            }
            else -> false
        }
    }
}
