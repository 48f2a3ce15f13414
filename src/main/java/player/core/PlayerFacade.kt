/*
 * Gives a single entry point that forwards SDK initialisation and player creation straight to
 * PlayerSdk.
 */
package player.core

import android.content.Context
import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer
import player.PlayerSdk
import player.model.BufferOptions
import player.model.PlayerOptions

object PlayerFacade {

    private val supported: Boolean

    /**
     * Read once when the object is first accessed, so later changes to the SDK's dynamic-load
     * readiness are not reflected here.
     */
    init {
        supported = PlayerSdk.isDynamicLoadReady
    }

    fun init(application: Context, options: PlayerOptions?) {
        PlayerSdk.init(application, options)
    }

    fun createPlayer(
        context: Context,
        defItem: String?,
        options: BufferOptions?
    ): LivePlayer {
        return PlayerSdk.createPlayer(context, defItem, options)
    }
}
