/*
 * Wraps a frame buffer with its two timestamps and hands the buffer back to the recycle callback
 * exactly once when closed.
 */
package com.lannevel.facecapture.capture

import java.util.concurrent.atomic.AtomicBoolean

class CameraFrame(
    val data: ByteArray,
    val elapsedAt: Long,
    val capturedAt: Long,
    private val recycle: (ByteArray) -> Unit
) : AutoCloseable {
    private val closed = AtomicBoolean()
    /**
     * compareAndSet lets only the first close call recycle the buffer, even when several threads
     * close the frame at once.
     */
    override fun close() { if (closed.compareAndSet(false, true)) recycle(data) }
}
