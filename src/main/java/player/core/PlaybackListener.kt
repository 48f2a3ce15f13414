/*
 * Adds playback callbacks, such as seek, progress and decryption results, on top of the general
 * player events.
 */
package player.core

interface PlaybackListener : PlayerEventListener {
    fun onSeekComplete()
    fun onProgressUpdate(
        currentPosition: Long,
        duration: Long,
        bufferProgress: Float,
        bufferedDuration: Long
    )

    fun onPause()
    fun onResume()
    fun onCompletion()
    fun onDecryption(result: Int)
}
