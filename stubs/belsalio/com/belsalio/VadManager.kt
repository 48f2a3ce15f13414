// Stand-in for the VAD module's manager (com.belsalio), a private module no registry serves. Its
// sound classifier can't be had here: audio is taken while started, and no speech segment is
// ever detected, so the segment callback is not called.
package com.belsalio

object VadManager {
    private var segmentCallback: ((Boolean) -> Unit)? = null
    private var running = false
    var receivedBytes = 0L
        private set

    fun setSegmentCallback(callback: (Boolean) -> Unit) {
        segmentCallback = callback
    }

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun processAudio(audio: ByteArray) {
        if (running) receivedBytes += audio.size
    }
}
