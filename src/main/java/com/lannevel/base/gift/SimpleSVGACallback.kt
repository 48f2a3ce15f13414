/*
 * An SVGA playback callback that, when releaseAfterFinish is true, clears the bound image view on
 * finish and asks for a garbage collection off the main thread. The other callbacks are empty
 * hooks for subclasses. GC throttling state lives in the companion, so it is shared by every
 * instance.
 */
package com.lannevel.base.gift

import androidx.annotation.CallSuper
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class SimpleSVGACallback (
    private var svgaImageView: SVGAImageView?,
    private var releaseAfterFinish: Boolean = true
) : SVGACallback {

    companion object {

        private var lastGcTime = 0L

        private val gcMutex = Mutex()

        private var gcRunning = false

        // Requests a GC in the background, at most once every 5 seconds
        private fun gc() {
            // lastGcTime starts at 0, so the first call passes; if the last GC ended at 10,000 ms,
            // a call at 14,000 ms is skipped and one at 15,000 ms launches.
            if (!gcRunning && System.currentTimeMillis() - lastGcTime >= 5000) {
                GlobalScope.launch (Dispatchers.IO) {
                    gcMutex.withLock {
                        gcRunning = true
                        Runtime.getRuntime().gc()
                        gcRunning = false
                        // Stamped after the collection returns, so the wait counts from the end of
                        // the GC.
                        lastGcTime = System.currentTimeMillis()
                    }
                }
            }
        }

    }

    override fun onRepeat() {
    }

    override fun onPause() {
    }

    /**
     * Subclasses overriding onFinished must call super, or the view is never cleared.
     */
    @CallSuper
    override fun onFinished() {
        if (releaseAfterFinish) {
            svgaImageView?.clear()
            gc()
        }
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
