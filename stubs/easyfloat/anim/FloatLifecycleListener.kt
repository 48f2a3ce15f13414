// Stand-in for EasyFloat's DefaultAnimator (com.lzf.easyfloat), under the name the app gives it: a
// float fades in when it enters and fades out when it leaves.
package anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import animator.FloatAnimator

open class FloatLifecycleListener : FloatAnimator {
    override fun enterAnim(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)

    override fun exitAnim(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(300)
}
