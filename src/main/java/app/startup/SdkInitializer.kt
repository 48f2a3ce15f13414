/*
 * Initialises the player SDK with a default NEPlayerConfig, using the application context.
 */
package app.startup

import android.content.Context
import com.netease.neliveplayer.proxy.config.NEPlayerConfig
import player.PlayerSdk as PlayerManager
import player.model.PlayerOptions

object SdkInitializer {

    fun init(context: Context) {
        val options = PlayerOptions()
        options.playerConfig = NEPlayerConfig()
        PlayerManager.init(context.applicationContext, options)
    }
}
