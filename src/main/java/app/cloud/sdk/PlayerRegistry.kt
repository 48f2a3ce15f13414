/*
 * Keeps one live player per non-empty URL in a plain mutable map, and creates a NELivePlayer the
 * first time a URL is asked for once appContext is set. Null or empty URLs never reach the map:
 * lookup, creation and removal return null or do nothing for them.
 */
package app.cloud.sdk

import android.content.Context

import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.netease.player.NELivePlayer

import app.cloud.log.Reporter

class PlayerRegistry {
    var appContext: Context? = null
    var settings: PlayerSettingInfo? = null
    private val players: MutableMap<String?, BaseLivePlayer> = mutableMapOf()

    private fun createPlayer(rtmpUrl: String?, sdkType: JQSDKType): BaseLivePlayer? {
        // With no context yet, nothing is created or stored and the caller gets null.
        val context = appContext ?: return null
        if (rtmpUrl.isNullOrEmpty()) {
            return null
        }
        val livePlayer = NELivePlayer(context)
        players.put(rtmpUrl, livePlayer)
        return livePlayer
    }

    fun getPlayer(rtmpUrl: String?): BaseLivePlayer? {
        if (rtmpUrl.isNullOrEmpty()) {
            return null
        }
        return players[rtmpUrl]
    }

    fun getOrCreatePlayer(rtmpUrl: String?, sdkType: JQSDKType): BaseLivePlayer? {
        if (rtmpUrl.isNullOrEmpty()) {
            return null
        }
        // An existing entry is returned as is, so repeated calls for one URL share a single
        // player.
        return if (!players.containsKey(rtmpUrl)) {
            createPlayer(rtmpUrl, sdkType)
        } else {
            players[rtmpUrl]
        }
    }

    fun removePlayer(rtmpUrl: String?) {
        // The size is logged before the removal happens.
        Reporter.log("当前播放器的集合大小：${players.size}")

        if (rtmpUrl.isNullOrEmpty()) {
            return
        }
        players.remove(rtmpUrl)
    }
}
