package com.lannevel.porostwo.utils

import android.view.Choreographer

class FrameLoop(private val doFrame: (FrameLoop, Long) -> Unit) {
    private var frameCallback: (Long) -> Unit = { }

    fun start() {
        // 每帧回调后重新注册当前的 frameCallback，形成循环
        frameCallback = { frameTimeNanos ->
            doFrame(this, frameTimeNanos)
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    /**
     * Replacing the field means a frame already running reposts only the no-op, so stop() also
     * works from inside doFrame.
     */
    fun stop() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        frameCallback = { }
    }
}
