/*
 * Gives no-op bodies for each Transition.TransitionListener callback it overrides, so an open
 * subclass overrides only the events it needs, for example just onTransitionEnd.
 */
package app.debug

import androidx.transition.Transition

open class TransitionListenerAdapter2 : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {

    }

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {
    }
}
