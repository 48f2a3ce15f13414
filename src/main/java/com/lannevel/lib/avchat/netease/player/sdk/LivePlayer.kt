/*
 * Declares the abstract contract for a live-stream player: lifecycle calls, retry options, a
 * surface event listener, audio level and mute, video scaling on a render view, and an SDK
 * sync-content listener. Subclasses supply all behaviour and any required call order.
 */
package com.lannevel.lib.avchat.netease.player.sdk

import com.lannevel.lib.avchat.netease.player.core.view.RenderView
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode
import com.netease.neliveplayer.sdk.NELivePlayer
import player.model.AutoRetryConfig
import player.core.PlayerEventListener as IPlayerSurfaceCallBack

abstract class LivePlayer {

    abstract fun start();
    abstract fun release();

    abstract fun setOptions(config: AutoRetryConfig?)
    abstract fun setSurface(listener: IPlayerSurfaceCallBack?, isLiveSource: Boolean)
    abstract fun setVolume(volume: Float)
    abstract fun setMuted(muted: Boolean)
    abstract fun setScaleMode(view: RenderView?, scaleMode: VideoScaleMode?)
    abstract fun setCurrentSyncContentListener(listener: NELivePlayer.OnCurrentSyncContentListener?, sync: Boolean);


    /**
     * Lifecycle states for implementations to track; this class itself never reads or changes
     * them.
     */
    enum class STATE {
        IDLE, PREPARING, PREPARED, PLAYING, PAUSED, ERROR, STOPPED
    }
}
