/*
 * Makes a PAG image view that can run its detach cleanup off the calling thread. A remote config
 * flag, read once, chooses the threaded or the direct path.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.utils.runInBgThread
import com.lannevel.base.ext.log as logError
import org.libpag.PAGImageView

class BgPAGImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultTheme: Int = 0
) : PAGImageView(context, attrs, defaultTheme) {

    companion object {
        /**
         * The flag is read when the companion is first initialized, defaults to true, and does not
         * change afterwards.
         */
        private val detachInBackground: Boolean =
            RemoteConfigManager.subscriber.getBoolean("pag_on_detach_in_bg", true)
    }

    override fun onDetachedFromWindow() {
        if (detachInBackground) {
            // The detach cleanup is handed to runInBgThread. Any exception there is logged as an
            // error with its stack trace instead of being thrown.
            runInBgThread {
                try {
                    super.onDetachedFromWindow()
                } catch (e: Exception) {
                    "BgPAGImageView onDetachedFromWindow error: ${e.stackTraceToString()}".logError(isError = true)
                }
            }
        } else {
            super.onDetachedFromWindow()
        }
    }
}
