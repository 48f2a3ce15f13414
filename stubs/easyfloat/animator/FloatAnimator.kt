// Stand-in for EasyFloat's OnFloatAnimator (com.lzf.easyfloat), under the name the app gives it:
// the animations a float plays when it enters and leaves.
package animator

import android.animation.Animator
import android.view.View

interface FloatAnimator {
    fun enterAnim(view: View): Animator? = null

    fun exitAnim(view: View): Animator? = null
}
