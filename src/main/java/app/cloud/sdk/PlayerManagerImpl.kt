/*
 * Routes each player operation to the player a PlayerRegistry holds under the stream URL. init
 * must run before startPlay or addCallback, because the registry creates no player without a
 * context; before that, those calls only log a null player and do nothing else. stopPlay stops the
 * player and then drops it from the registry. A later startPlay or addCallback on the same URL
 * therefore gets a fresh player, and callbacks added earlier are not carried over.
 */
package app.cloud.sdk

import android.content.Context

import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

import app.cloud.log.Reporter

class PlayerManagerImpl : PlayerManager {

    companion object {

    }

    private val registry = PlayerRegistry()

    override fun removeCallback(rtmpUrl: String?, callbackId: String) {
        val livePlayer = registry.getPlayer(rtmpUrl)
        Reporter.log("IJQPlayerManagerImpl stopPlay removePlayerCallback callbackId:$callbackId livePlayer:${livePlayer ?: "null"}")
        livePlayer?.removeCallback(callbackId)
    }

    override fun startPlay(
        rtmpUrl: String?,
        sdkType: JQSDKType,
        roomId: String?,
        listener: ((code: Int, msg: String?) -> Unit)?
    ) {
        if (rtmpUrl.isNullOrEmpty()){
            Reporter.log("IJQPlayerManagerImpl rtmpUrl is empty")
            return
        }
        val livePlayer = registry.getOrCreatePlayer(rtmpUrl, sdkType)
        Reporter.log("IJQPlayerManagerImpl startPlay url:$rtmpUrl livePlayer:${livePlayer ?: "null"}")
        livePlayer?.startPlay(rtmpUrl, roomId, listener)
    }

    override fun addCallback(
        rtmpUrl: String?,
        sdkType: JQSDKType,
        callbackId: String,
        playerCallback: PlayerCallback
    ) {
        // There is no empty-URL check here as in startPlay; the registry returns null for a null
        // or empty URL, so the call only logs and skips.
        val livePlayer = registry.getOrCreatePlayer(rtmpUrl, sdkType)
        Reporter.log("IJQPlayerManagerImpl startPlay addPlayerCallback callbackId:$callbackId livePlayer:${livePlayer ?: "null"}")
        livePlayer?.addCallback(callbackId, playerCallback)
    }

    override fun stopPlay(rtmpUrl: String?) {
        val livePlayer = registry.getPlayer(rtmpUrl)
        Reporter.log("IJQPlayerManagerImpl stopPlay livePlayer:${livePlayer ?: "null"}")
        livePlayer?.stopPlay()
        // Removal follows stopPlay, so the player is stopped before it is forgotten.
        registry.removePlayer(rtmpUrl)
    }

    override fun setSettings(info: PlayerSettingInfo?) {
        registry.settings = info
    }

    override fun init(context: Context) {
        registry.appContext = context
    }
}
