/*
 * An image view that shows a hand drawable and, once show() is called, loops a small bounce until
 * the view is detached. Each pass scales to 1.01 and lifts 15 px, lasts 800 ms and waits 200 ms
 * before it starts. startTime acts as a token for the current run. show() stamps it, each run's
 * end listener restarts the set only while the token still matches, and onDetachedFromWindow
 * cancels the set and clears the token. onAnimUpdate is invoked several times during each pass and
 * again at every restart.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.lannevel.poros.R

class CpHandAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.cp_hand)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    var onAnimUpdate: (() -> Unit)? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Millisecond stamp of the current run; null means no run is active, and show() then starts
     * one.
     */
    private var startTime: Long? = null

    private fun startAnimation(startTime: Long) {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.01f, 1f)
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.01f, 1f)
        val translateY: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -15f, 0f)
        scaleX.duration = 800
        scaleY.duration = 800
        translateY.duration = 800

        // Notifies onAnimUpdate roughly every few tenths of the animation's progress
        var int = 0
        translateY.addUpdateListener {
            val i: Int = (it.animatedFraction * 10).toInt()
            // With i stepping from 0 to 10, this fires at i = 3, 6 and 9 (each more than 2 above
            // the last), so about three callbacks per pass.
            if (i - int > 2) {
                onAnimUpdate?.invoke()
                int = i
            }
        }
        animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, translateY)
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // Loop only while this run is still the current one
                    if (this@CpHandAnimView.startTime?.compareTo(startTime) == 0) {
                        // Restarting the same set applies startDelay again, so every loop pauses
                        // 200 ms before it moves.
                        this@apply.start()
                        int = 0
                        onAnimUpdate?.invoke()
                    }
                }
            })
            start()
        }
    }

    fun show() {
        // Keeps repeated show() calls from restarting a bounce that is already running.
        if (visibility == View.VISIBLE && startTime != null) return
        visibility = View.VISIBLE
        // Listeners are removed before cancel so the old set's end callback cannot restart it.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        val time: Long = System.currentTimeMillis().also { this.startTime = it }
        startAnimation(time)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // Clearing the token lets the next show() pass the early-return guard even though the view
        // may still be VISIBLE.
        startTime = null
    }
}
