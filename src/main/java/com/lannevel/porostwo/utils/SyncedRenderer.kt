package com.lannevel.porostwo.utils

import android.view.Choreographer

/**
 * Calls [onFrame] with each display frame's time (ns, Choreographer's clock) from [start] until
 * [stop]; [onFrame] runs with this renderer as receiver, so it can stop itself.
 */
class SyncedRenderer(private val onFrame: SyncedRenderer.(Long) -> Unit) : Choreographer.FrameCallback {
    private var running = false

    fun start() {
        if (running) return
        running = true
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun stop() {
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) return
        onFrame(frameTimeNanos)
        if (running) Choreographer.getInstance().postFrameCallback(this)
    }
}
