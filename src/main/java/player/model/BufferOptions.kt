/*
 * Holds per-player buffering and playback settings for PlayerFacade.createPlayer; fields start at
 * defaults, and some are read-only from outside.
 */
package player.model

import com.lannevel.lib.avchat.netease.player.sdk.model.VideoBufferStrategy

class BufferOptions {

    companion object {
        fun create(): BufferOptions {
            return BufferOptions()
        }
    }

    var keepAlive = false

    var bufferStrategy: VideoBufferStrategy = VideoBufferStrategy.FAST

    /**
     * 150 × 1024 × 1024 = 157,286,400 bytes.
     */
    var bufferSize:Int = 150 * 1024 * 1024
        private set

    var lowLatency = false

    var dropFrames = false

    var timeout = 0

    var maxRetries = 10

    var smoothing = true
        private set

    var mirror = false
        private set

    val retryConfig: PlaceholderConfig? get() = null

}
