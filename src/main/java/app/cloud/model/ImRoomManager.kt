/*
 * Creates one NEIMRoomService on first initService and hands it out afterwards; until initService
 * runs, both getters return null.
 */
package app.cloud.model

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.netease.im.NEIMRoomService

class ImRoomManager {

    private var mService: NEIMRoomService? = null

    fun getService(): NEIMRoomService? {
        return mService
    }

    fun initService(config: IMConfig) {
        if (mService == null) {
            mService = NEIMRoomService(config.context)
        }
        // The SDK is initialised again on every call, even when the service already exists.
        mService?.initSdk(config.neImLoginInfo, config.nePushConfig)
    }

    /**
     * NET_EASE and every other SDK type receive the same service.
     */
    fun getServiceFor(config: IMConfig): BaseCloudIMRoomService? = when (config.imType) {
        JQSDKType.NET_EASE -> mService
        else -> mService
    }
}
