/*
 * Declares the callbacks through which a player reports lifecycle, buffering, error and network
 * events; onStateChanged receives a StateInfo holding the new state and cause code.
 */
package player.core

import player.model.MediaInfoEvent
import player.model.StateInfo

interface PlayerEventListener {
    fun onBufferStart()
    fun onBufferEnd()
    fun onError2(mediaInfo: MediaInfoEvent?)
    fun onPrepared()
    fun onRetry(count: Int)
    fun onVideoSizeChanged(width: Int, height: Int)
    fun onNetworkStatus(status: Int)
    fun onFirstFrame()
    fun onStateChanged(state: StateInfo?)
    fun onRelease()
    fun onHttpResponseInfo(code: Int, header: String?)
}
