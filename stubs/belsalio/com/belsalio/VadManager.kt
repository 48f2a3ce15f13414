// Stand-in for the VAD module's manager (com.belsalio), a private module no registry serves. Its sound
// classifier can't be had here; this one tells speech from silence by loudness: the microphone's PCM
// (16 kHz, 16 bit, mono) in 30 ms frames, a frame voiced when its RMS is above SPEECH_RMS. A segment
// starts after MIN_SPEECH_MS of voice; the callback gets false then, and true once SILENCE_MS of
// silence has ended it.
package com.belsalio

import kotlin.math.sqrt

object VadManager {
    private const val FRAME_BYTES = 960 // 30 ms
    private const val SPEECH_RMS = 1000.0
    private const val MIN_SPEECH_MS = 300
    private const val SILENCE_MS = 600

    private var segmentCallback: ((Boolean) -> Unit)? = null
    private var running = false
    var receivedBytes = 0L
        private set

    private val frame = ByteArray(FRAME_BYTES)
    private var buffered = 0
    private var voicedMs = 0
    private var silentMs = 0
    private var inSegment = false

    fun setSegmentCallback(callback: (Boolean) -> Unit) {
        segmentCallback = callback
    }

    @Synchronized
    fun start() {
        running = true
        buffered = 0
        voicedMs = 0
        silentMs = 0
        inSegment = false
    }

    @Synchronized
    fun stop() {
        running = false
    }

    fun processAudio(audio: ByteArray) {
        val events = ArrayList<Boolean>()
        synchronized(this) {
            if (!running) return
            receivedBytes += audio.size
            var offset = 0
            while (offset < audio.size) {
                val take = minOf(FRAME_BYTES - buffered, audio.size - offset)
                System.arraycopy(audio, offset, frame, buffered, take)
                buffered += take
                offset += take
                if (buffered == FRAME_BYTES) {
                    buffered = 0
                    classifyFrame()?.let { events.add(it) }
                }
            }
        }
        events.forEach { segmentCallback?.invoke(it) }
    }

    /** false when a segment starts, true when it ends, null otherwise. */
    private fun classifyFrame(): Boolean? {
        var sum = 0.0
        for (i in 0 until FRAME_BYTES step 2) {
            val sample = (frame[i].toInt() and 0xff) or (frame[i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        val voiced = sqrt(sum / (FRAME_BYTES / 2)) > SPEECH_RMS
        if (voiced) {
            silentMs = 0
            voicedMs += 30
            if (!inSegment && voicedMs >= MIN_SPEECH_MS) {
                inSegment = true
                return false
            }
        } else {
            silentMs += 30
            if (!inSegment) voicedMs = 0
            if (inSegment && silentMs >= SILENCE_MS) {
                inSegment = false
                voicedMs = 0
                return true
            }
        }
        return null
    }
}
