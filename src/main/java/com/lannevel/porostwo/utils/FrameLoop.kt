/*
 * Runs a callback once per display frame until stopped: start posts a Choreographer callback that
 * calls doFrame, then re-posts whatever postedCallback currently holds.
 */
package com.lannevel.porostwo.utils

import android.view.Choreographer

class FrameLoop(private val doFrame: (FrameLoop, Long) -> Unit) {
    private var frameCallback: (Long) -> Unit = { }
    private var postedCallback: Choreographer.FrameCallback = Choreographer.FrameCallback { }

    fun start() {
        // 每帧回调后重新注册当前的 frameCallback，形成循环
        frameCallback = { frameTimeNanos ->
            doFrame(this, frameTimeNanos)
            Choreographer.getInstance().postFrameCallback(postedCallback)
        }
        postedCallback = Choreographer.FrameCallback(frameCallback)
        Choreographer.getInstance().postFrameCallback(postedCallback)
    }

    /**
     * Swapping in no-op callbacks means a frame already running re-posts only an empty callback.
     */
    fun stop() {
        Choreographer.getInstance().removeFrameCallback(postedCallback)
        frameCallback = { }
        postedCallback = Choreographer.FrameCallback(frameCallback)
    }
}
