/*
 * Abstract base for live players: startPlay and stopPlay flip a private playing flag, and
 * callbacks are kept by id in a concurrent map that subclasses can read to report events.
 */
package app.cloud.sdk

import com.google.gson.Gson

import app.cloud.log.Reporter

import java.util.concurrent.ConcurrentHashMap

abstract class BaseLivePlayer {

    companion object {

    }

    protected var currentUrl: String? = null
    //是否正在播放中
    private var isPlaying = false

    protected val callbacks: ConcurrentHashMap<String, PlayerCallback> by lazy { ConcurrentHashMap() }

    open fun startPlay(rtmpUrl: String, roomId: String?, listener: ((code: Int, msg: String?) -> Unit)?) {
        isPlaying = true
    }

    open fun stopPlay() {
        isPlaying = false
    }

    open fun addCallback(id: String, playerCallback: PlayerCallback) {
        Reporter.log("BaseJQLivePlayer addLivePlayerCallback callbackId:$id")
        // Adding with an id that is already present replaces the earlier callback.
        callbacks.put(id, playerCallback)
    }

    open fun removeCallback(id: String) {
        Reporter.log("BaseJQLivePlayer addLivePlayerCallback callbackId:$id")
        // An id that is not present is left alone.
        if (callbacks.containsKey(id)) {
            callbacks.remove(id)
        }
    }

    protected val gson: Gson by lazy {
        Gson()
    }


}
