/*
 * Stops a Lottie view's animation and sets the view to GONE once the animation ends, so it no
 * longer takes layout space; start, cancel and repeat events do nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AnimationEndHider(
    private val view: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.cancelAnimation()
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
