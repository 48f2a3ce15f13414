/*
 * Holds copies of frames for the current action index, dropping the oldest once eight frames or 2
 * MiB of payload would be exceeded, and hands them out oldest first through drainFrames. Only a
 * higher index from onActionChanged resets the buffer. Once a drain starts with frames queued,
 * addFrame refuses new frames until the queue empties or is cleared.
 */
package com.lannevel.facecapture.capture

/**
 * FIFO pre-roll buffer for JPEG liveness action frames.
 *
 * The buffered byte limit covers retained JPEG payload bytes only, not object
 * or collection overhead.
 */
internal class LivenessActionPreRoll {
    data class Frame(
        val jpeg: ByteArray,
        val capturedAt: Long,
        val capturedElapsedAt: Long,
        val actionIndex: Int,
    )

    private val frames = ArrayDeque<Frame>()
    private var bufferedBytes = 0
    private var activeActionIndex = 0
    /**
     * Never reset by clear, so elapsed times must keep increasing across clears and action
     * changes.
     */
    private var lastCapturedElapsedAt = -1L
    private var hasPendingFrames = false
    /**
     * Stops the admit callback from starting a nested drain.
     */
    private var draining = false

    fun hasPendingFrames(): Boolean = hasPendingFrames

    fun onActionChanged(actionIndex: Int) {
        // An equal or lower index is ignored and keeps the buffer.
        if (actionIndex <= activeActionIndex) return
        activeActionIndex = actionIndex
        clear()
    }

    fun clear() {
        frames.clear()
        bufferedBytes = 0
        hasPendingFrames = false
    }

    fun addFrame(
        jpeg: ByteArray,
        capturedAt: Long,
        capturedElapsedAt: Long,
        actionIndex: Int,
    ): Boolean {
        if (hasPendingFrames || actionIndex != activeActionIndex) return false
        if (capturedElapsedAt <= lastCapturedElapsedAt) return false
        if (jpeg.size > MAX_BUFFERED_BYTES) return false
        // Ends because the check above caps one frame at the limit; e.g. 1.9 MiB buffered plus a
        // 0.3 MiB frame drops the oldest frames until the total fits.
        while (frames.size >= MAX_BUFFERED_FRAMES || bufferedBytes + jpeg.size > MAX_BUFFERED_BYTES) {
            bufferedBytes -= frames.removeFirst().jpeg.size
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
        lastCapturedElapsedAt = capturedElapsedAt
        return true
    }

    fun drainFrames(
        actionIndex: Int,
        admit: (Frame) -> Boolean,
    ): Int {
        if (draining || actionIndex != activeActionIndex) return 0
        draining = true
        // Set before any callback, so addFrame called from admit is refused.
        hasPendingFrames = frames.isNotEmpty()
        var drained = 0
        try {
            while (frames.isNotEmpty() && actionIndex == activeActionIndex) {
                val candidate = frames.first()
                // admit gets its own copy and cannot change buffered bytes.
                val admitted = candidate.copy(jpeg = candidate.jpeg.copyOf())
                if (!admit(admitted)) break
                // The admit callback may have cleared or changed the queue.
                if (frames.firstOrNull() === candidate) {
                    frames.removeFirst()
                    bufferedBytes -= candidate.jpeg.size
                }
                // Counts every admitted frame, even one that admit already removed.
                drained += 1
            }
        } finally {
            draining = false
            // If the action changed during the drain, onActionChanged already cleared the buffer
            // and the flag is left alone.
            if (actionIndex == activeActionIndex) hasPendingFrames = frames.isNotEmpty()
        }
        return drained
    }

    fun drainForFinish(
        actionIndex: Int,
        availableSlots: Int,
        admit: (Frame) -> Boolean,
    ): Boolean {
        if (draining || actionIndex != activeActionIndex) return false
        // Nothing pending or no room: the rest is discarded and the finish counts as complete.
        if (!hasPendingFrames || availableSlots <= 0) {
            clear()
            return true
        }
        var remainingSlots = availableSlots
        drainFrames(actionIndex) { frame ->
            if (remainingSlots == 0 || !admit(frame)) return@drainFrames false
            remainingSlots -= 1
            true
        }
        // The action changed inside admit, so this finish no longer applies.
        if (actionIndex != activeActionIndex) return false
        if (remainingSlots == 0) clear()
        // False only when admit refused a frame while slots remained.
        return frames.isEmpty()
    }

    companion object {
        private const val MAX_BUFFERED_FRAMES = 8
        private const val MAX_BUFFERED_BYTES = 2 * 1024 * 1024
    }
}
