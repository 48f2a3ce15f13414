package com.lannevel.poros.helper

/**
 * The message list's playback helper, as the family room's message adapter holds it: whether the
 * list may play its messages' media, and its release when the list goes away.
 */
class MessageHelper {

    private var enabled: Boolean = true

    fun isPlaybackEnabled(): Boolean = enabled

    fun setPlaybackEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun release() {
        enabled = false
    }
}
