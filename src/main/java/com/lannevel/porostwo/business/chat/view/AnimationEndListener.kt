/*
 * Runs onEnd only when the animator ends without having been cancelled; the flag is never cleared,
 * so once cancelled this instance never fires again.
 */
package com.lannevel.porostwo.business.chat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            // 只有没被取消才调用 onEnd
            onEnd()
        }
    }
}
