/*
 * Numbers JPEG frames from 1 and sends them in windows of at most four frames, which
 * acknowledgements release. enqueue stores a copy of each frame until ack removes it.
 * collectReadyFrames returns frames once the window is full or finishing is set, never more than
 * four past the acked count. Nothing is accepted until startChunk runs, and abandon drops all held
 * frames.
 */
package com.lannevel.facecapture.capture

internal class LivenessStreamProtocol {
    companion object {
        const val INITIAL_BURST_FRAMES = 4
        const val MAX_JPEG_BYTES = 256 * 1024 - 16
        const val MAX_CHUNK_FRAMES = 120
    }

    private val pendingJpegs = LinkedHashMap<Int, ByteArray>()
    private val capturedAtMsBySequence = LinkedHashMap<Int, Long>()
    private var queuedActionIndex = 0

    var sentCount = 0
        private set
    var lastSequence = 0
        private set
    var processedCount = 0
        private set
    var ackedCount = 0
        private set
    var ackedCapturedAtMs: Long? = null
        private set
    var finishing = false
        private set
    var finished = false
        private set
    var chunkActive = false
        private set
    var abandoned = false
        private set
    private var windowEndCount = 0

    fun pendingCount(): Int = pendingJpegs.size

    fun enqueue(jpeg: ByteArray, capturedElapsedAtMs: Long?, actionIndex: Int) {
        require(canEnqueue())
        require(pendingJpegs.isEmpty() || queuedActionIndex == actionIndex)
        require(jpeg.size in 4..MAX_JPEG_BYTES)
        if (pendingJpegs.isEmpty()) {
            // A new window reaches four sequences past lastSequence, capped at 120. For example,
            // lastSequence 4 gives windowEndCount 8.
            windowEndCount = minOf(lastSequence + INITIAL_BURST_FRAMES, MAX_CHUNK_FRAMES)
            queuedActionIndex = actionIndex
        }
        lastSequence += 1
        pendingJpegs[lastSequence] = jpeg.copyOf()
        capturedElapsedAtMs?.let { capturedAtMsBySequence[lastSequence] = it }
    }

    fun pendingActionIndex(): Int? =
        if (pendingJpegs.isEmpty()) null else queuedActionIndex

    fun collectReadyFrames(): List<JpegFrame> {
        if (!chunkActive || finished || abandoned) return emptyList()
        if (!finishing && lastSequence < windowEndCount) return emptyList()
        sentCount = maxOf(sentCount, ackedCount)
        // Example: acked 0 with sequences 1 to 4 pending returns 1 to 4 and sets sentCount to 4. A
        // repeat call then returns nothing until an ack arrives.
        val endSequence = minOf(lastSequence, ackedCount + INITIAL_BURST_FRAMES)
        val frames = buildList {
            for (sequence in (sentCount + 1)..endSequence) {
                add(JpegFrame(sequence, requireNotNull(pendingJpegs[sequence]).copyOf()))
            }
        }
        sentCount = maxOf(sentCount, endSequence)
        return frames
    }

    fun canEnqueue(): Boolean =
        chunkActive && !finishing && !abandoned &&
            lastSequence < MAX_CHUNK_FRAMES &&
            pendingJpegs.size < INITIAL_BURST_FRAMES &&
            (pendingJpegs.isEmpty() || lastSequence < windowEndCount)

    fun advanceWindow() {
        // Shrinks the window to the frames already held. collectReadyFrames can then release them,
        // and canEnqueue refuses more until they are acked.
        if (pendingJpegs.isNotEmpty()) windowEndCount = lastSequence
    }

    fun ack(processed: Int) {
        val previousAck = ackedCount
        require(processed <= lastSequence && previousAck <= processed)
        // ackedCapturedAtMs is null when the acked sequence was enqueued without an elapsed time.
        if (processed > previousAck) ackedCapturedAtMs = capturedAtMsBySequence[processed]
        processedCount = processed
        ackedCount = processed
        // A partial ack rewinds sentCount, so unacked frames are returned again. For example,
        // after sending 1 to 4, ack(2) makes the next collect return 3 and 4.
        sentCount = processed
        pendingJpegs.keys.removeAll { it <= processed }
        capturedAtMsBySequence.keys.removeAll { it <= processed }
    }

    fun startChunk() {
        if (!abandoned) {
            chunkActive = true
            sentCount = ackedCount
        }
    }

    /**
     * Stops accepting frames until startChunk, which then resends from the ack point.
     */
    fun restartChunk() {
        advanceWindow()
        chunkActive = false
        sentCount = ackedCount
    }

    fun rewindToAckedPosition() {
        sentCount = ackedCount
    }

    fun requestFinish() {
        if (!abandoned) finishing = true
    }

    /**
     * Unlike requestFinish, this also makes collectReadyFrames return nothing.
     */
    fun finish() {
        if (!abandoned) {
            finishing = true
            finished = true
        }
    }

    /**
     * No method in this class clears abandoned, so once abandoned the stream stays inactive.
     */
    fun abandon() {
        abandoned = true
        chunkActive = false
        pendingJpegs.clear()
        capturedAtMsBySequence.clear()
        ackedCapturedAtMs = null
    }

}
