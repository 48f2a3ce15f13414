/*
 * Reports the keyboard height in pixels while it animates. A callback on the root view passes the
 * IME bottom inset on every frame and again when an animation ends.
 */
package app.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

object ImeInsetsObserver {
    private class ImeInsetsCallback(
        private val callback: (Int) -> Unit
    ) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

        /**
         * Keeps the last frame's insets so that onEnd can report the final height; if no frame
         * arrived, onEnd reports nothing.
         */
        private var lastInsets: WindowInsetsCompat? = null

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            lastInsets = insets
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val imeHeight = imeInsets.bottom
            callback(imeHeight)
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            val lastInsets = lastInsets ?: return
            val imeInsets = lastInsets.getInsets(WindowInsetsCompat.Type.ime()) ?: return
            val imeHeight = imeInsets.bottom
            callback(imeHeight)
        }
    }

    fun observeImeInsets(view: View, callback: (Int) -> Unit) {
        val rootView = view.rootView
        val insetsCallback = ImeInsetsCallback(callback)
        // The root view holds one such callback, so a later call replaces this observer.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, insetsCallback)
    }
}
