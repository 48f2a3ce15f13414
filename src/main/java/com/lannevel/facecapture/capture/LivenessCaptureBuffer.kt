/*
 * Holds captured JPEG frames for the current action and passes them, oldest first, to a
 * LivenessStreamProtocol. A running byte total is kept beside the deque. Frames enter through
 * offerFrame and leave through flushTo, which pollPending also runs. advanceAction and clear drop
 * frames in bulk. Each change re-runs updateBackpressure, so isReady turns false once the buffer
 * fills and stays false until it drains to its resume thresholds.
 */
package com.lannevel.facecapture.capture

internal class LivenessCaptureBuffer {
    companion object {
        const val MAX_BUFFER_FRAMES = 64
        const val MAX_BUFFER_BYTES = 4 * 1024 * 1024
        /**
         * Resume thresholds are half of each limit: 32 frames and 2 MiB.
         */
        const val BUFFER_RESUME_FRAMES = MAX_BUFFER_FRAMES / 2
        const val BUFFER_RESUME_BYTES = MAX_BUFFER_BYTES / 2
    }

    private data class Frame(
        val jpeg: ByteArray,
        val capturedAt: Long,
        val capturedElapsedAt: Long?,
        val actionIndex: Int,
        var endsBurst: Boolean = false,
    )

    private val frames = ArrayDeque<Frame>()
    private var bufferedBytes = 0
    private var advancedIndex = 0
    private var stalled = false

    fun frameCount(): Int = frames.size
    fun isReady(): Boolean = !stalled && hasCapacity()
    fun actionIndex(): Int = advancedIndex

    fun advanceAction(index: Int) {
        // Indices that do not increase are ignored. The bytes of earlier-action frames are summed
        // before those frames are removed, so bufferedBytes keeps matching the deque's contents.
        if (index <= advancedIndex) return
        advancedIndex = index
        val removedBytes = frames.sumOf { if (it.actionIndex < index) it.jpeg.size else 0 }
        bufferedBytes -= removedBytes
        frames.removeAll { it.actionIndex < index }
        updateBackpressure()
    }

    fun clear() {
        // advancedIndex is left as it is, so later offers must still carry the current action
        // index.
        frames.clear()
        bufferedBytes = 0
        stalled = false
    }

    fun offerFrame(jpeg: ByteArray, capturedAt: Long, capturedElapsedAt: Long?, actionIndex: Int): Boolean {
        // A frame is rejected if it belongs to another action, if the buffer is stalled, or if it
        // would push bufferedBytes past 4 MiB. On acceptance the array is copied, so the caller
        // may reuse its own.
        if (actionIndex != advancedIndex || !isReady() || jpeg.size > MAX_BUFFER_BYTES - bufferedBytes) {
            return false
        }
        frames.addLast(
            Frame(
                jpeg = jpeg.copyOf(),
                capturedAt = capturedAt,
                capturedElapsedAt = capturedElapsedAt,
                actionIndex = actionIndex,
            ),
        )
        bufferedBytes += jpeg.size
        updateBackpressure()
        return true
    }

    fun pollPending(protocol: LivenessStreamProtocol, finishing: Boolean): List<JpegFrame> {
        flushTo(protocol)
        if (finishing) {
            protocol.advanceWindow()
            // Finish is requested only once the buffer is empty, so frames still held go out
            // before the stream ends.
            if (frames.isEmpty()) protocol.requestFinish()
        }
        return protocol.collectReadyFrames()
    }

    fun markBurstEnd(protocol: LivenessStreamProtocol) {
        // With nothing buffered, the window closes at once. Otherwise the last frame is tagged,
        // and flushTo closes the window right after enqueueing it.
        if (frames.isEmpty()) {
            protocol.advanceWindow()
        } else {
            frames.last().endsBurst = true
        }
    }

    fun flushTo(protocol: LivenessStreamProtocol) {
        while (frames.isNotEmpty() && protocol.canEnqueue()) {
            val pendingIndex = protocol.pendingActionIndex()
            // The protocol holds frames of one action at a time, so a frame from another action
            // stays buffered until the pending ones are acked.
            if (pendingIndex != null && pendingIndex != frames.first().actionIndex) {
                protocol.advanceWindow()
                break
            }
            val frame = frames.removeFirst()
            bufferedBytes -= frame.jpeg.size
            protocol.enqueue(frame.jpeg, frame.capturedElapsedAt, frame.actionIndex)
            if (frame.endsBurst) {
                protocol.advanceWindow()
                break
            }
        }
        updateBackpressure()
    }

    /**
     * Capacity needs a free slot and room for one maximum-size protocol JPEG. For example, with
     * 3.8 MiB buffered, about 0.2 MiB is free, which is below MAX_JPEG_BYTES, so the buffer
     * stalls.
     */
    private fun hasCapacity(): Boolean =
        frames.size < MAX_BUFFER_FRAMES &&
            MAX_BUFFER_BYTES - bufferedBytes >=
            LivenessStreamProtocol.MAX_JPEG_BYTES

    // Stall once capacity runs out; resume only after draining to half the limits.
    private fun updateBackpressure() {
        if (!hasCapacity()) {
            stalled = true
        } else if (
            frames.size <= BUFFER_RESUME_FRAMES &&
            bufferedBytes <= BUFFER_RESUME_BYTES
        ) {
            stalled = false
        }
    }

}
