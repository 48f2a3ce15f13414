/*
 * Shows a fruit image that, while shown, loops a bounce: it scales to 1.1 and rises 20 px, then
 * returns, over 800 ms after a 200 ms delay. Each loop calls onAnimUpdate a few times. show()
 * starts the loop with a fresh showToken, and the end listener restarts the same AnimatorSet only
 * while that token is still current. hide() and detaching from the window stop the loop. Both
 * clear the token and remove the listeners before cancelling, because cancel dispatches an end
 * event that would otherwise restart the animation.
 */
package com.lannevel.porostwo.business.live.game.partner.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.lannevel.poros.R

class FruitGuidAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    var onAnimUpdate: (() -> Unit)? = null

    private var animatorSet: AnimatorSet? = null
    // Identifies the current show() call; the loop only restarts while it still matches
    private var showToken: Long? = null

    init {
        setImageResource(R.drawable.wz_rate_guidance_fruit)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun startAnimation(token: Long) {
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.1f, 1f)
        val translateY = ObjectAnimator.ofFloat(this, "translationY", 0f, -20f, 0f)

        scaleX.duration = 800
        scaleY.duration = 800
        translateY.duration = 800

        // This holds tenths of progress at the last callback, so it fires when progress grows by
        // more than 0.2. Starting from 0, calls fire at 3, 6 and 9, so at most three per loop.
        var lastI = 0
        translateY.addUpdateListener {
            val i = (it.animatedFraction * 10).toInt()
            if (i - lastI > 2) {
                onAnimUpdate?.invoke()
                lastI = i
            }
        }

        animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, translateY)
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // A null token means hide or detach ran. A different token means a newer
                    // show() replaced this set.
                    if (showToken != null && token == showToken) {
                        // Restarting the same set also replays its 200 ms start delay, and the
                        // progress counter is reset so the next loop fires again from its start.
                        start()
                        lastI = 0
                        onAnimUpdate?.invoke()
                    }
                }
            })
            start()
        }
    }

    fun hide() {
        isVisible = false
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
        showToken = null
    }

    fun show() {
        // Calling show() while already visible and looping does nothing, so the running cycle is
        // not restarted.
        if (isVisible && showToken != null) return
        isVisible = true
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // The token is the current time, so each call gets a new value to compare against in the
        // end listener.
        showToken = System.currentTimeMillis()
        startAnimation(showToken!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        showToken = null
    }
}
