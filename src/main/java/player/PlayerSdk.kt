/*
 * Configures the native live-player SDK from optional PlayerOptions and hands out player
 * instances. init copies each option field into an NESDKConfig before calling NELivePlayer.init.
 * With null options the SDK gets an unmodified NESDKConfig.
 */
package player

import android.content.Context
import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.model.NESDKConfig
import player.model.BufferOptions
import player.model.PlayerOptions

object PlayerSdk {
    fun init(context: Context, options: PlayerOptions?) {
        val config = NESDKConfig()
        if (options != null) {
            config.thirdUserId = options.url
            config.refreshPreLoadDuration = options.timeout
            config.isCloseTimeOutProtect = options.enabled
            config.dynamicLoadingConfig = options.dynamicLoadingConfig
            config.dataUploadListener = options.dataUploadListener
            config.logListener = options.logListener
            config.supportDecodeListener = options.supportDecodeListener
            config.privateConfig = options.playerConfig
        }
        NELivePlayer.init(context, config)
    }

    val isDynamicLoadReady: Boolean
        get() = NELivePlayer.isDynamicLoadReady()

    /**
     * The result is typed as LivePlayer, so callers only see that interface. Creating a player
     * does not call init.
     */
    fun createPlayer(context: Context, url: String?, bufferOptions: BufferOptions?): LivePlayer {
        return NeteaseLivePlayer(context, url, bufferOptions)
    }
}
