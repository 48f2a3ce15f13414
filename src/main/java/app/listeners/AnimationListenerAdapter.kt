/*
 * Gives empty start and repeat callbacks, so subclasses only have to implement onAnimationEnd.
 */
package app.listeners

import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
