/*
 * Holds the global settings passed to PlayerFacade.init; outside code can assign only
 * playerConfig, since every other field has a private setter and keeps its default.
 */
package player.model

import com.netease.neliveplayer.proxy.config.NEPlayerConfig
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig

class PlayerOptions {

    var enabled = false
        private set

    /**
     * 30 min × 60 s × 1000 ms = 1,800,000 ms.
     */
    var timeout  =  30L * 60 * 1000
        private set

    var url: String? = null
        private set

    var dynamicLoadingConfig: NEDynamicLoadingConfig? = null
        private set

    var logListener: NELivePlayer.OnLogListener? = null
        private set

    var dataUploadListener: NELivePlayer.OnDataUploadListener? = null
        private set

    var supportDecodeListener: NELivePlayer.OnSupportDecodeListener? = null
        private set


    var playerConfig: NEPlayerConfig? = null

}
