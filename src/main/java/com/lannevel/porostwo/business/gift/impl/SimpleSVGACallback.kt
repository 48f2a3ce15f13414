/*
 * Handles SVGA playback callbacks, and the step, repeat and pause callbacks do nothing. When
 * playback finishes, it can clear the view, detach itself and ask for a garbage collection. That
 * collection is throttled through companion state shared by all instances.
 */
package com.lannevel.porostwo.business.gift.impl

import androidx.annotation.CallSuper
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class SimpleSVGACallback(
    private var svgaView: SVGAImageView?,
    // 播放完成后是否释放资源
    private var releaseAfterFinish: Boolean = true
) : SVGACallback {

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onRepeat() {
    }

    /**
     * A subclass that overrides onFinished must call super, or the view is never cleared and no
     * collection is requested.
     */
    @CallSuper
    override fun onFinished() {
        if (releaseAfterFinish) {
            svgaView?.clear()
            // Setting the callback to null means the view no longer holds a reference to this
            // callback after it finishes.
            svgaView?.callback = null
            gc()
        }
    }

    override fun onPause() {
    }

    companion object {
        private val gcMutex = Mutex()
        private var gcRunning = false // 是否正在执行gc
        private var lastGcTime = 0L

        // 正在执行gc或距上次gc不足5秒时忽略本次请求，避免连续执行gc
        private fun gc() {
            if (gcRunning) {
                return
            }

            // 最小间隔5秒
            if ((System.currentTimeMillis() - lastGcTime) < 5000) {
                return
            }

            GlobalScope.launch(Dispatchers.IO) {
                // The mutex makes queued collections run one at a time on the IO dispatcher.
                // lastGcTime is set only after gc returns, so the 5 second gap counts from the end
                // of the last run.
                gcMutex.withLock {
                    gcRunning = true
                    Runtime.getRuntime().gc()
                    gcRunning = false
                    lastGcTime = System.currentTimeMillis()
                }
            }
        }
    }
}
