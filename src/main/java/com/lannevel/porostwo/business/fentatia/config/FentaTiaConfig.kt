package com.lannevel.porostwo.business.fentatia.config

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import kotlin.reflect.KClass
import app.fentatia.FentaTiaManager2

/**
 * What one floating room window is built from: FentaTiaManager.FentaTiaBuilder.show() creates it
 * and sets the rest; the strategies, data sources and back handlers read it.
 */
class FentaTiaConfig(
    val roomId: String,
    roomImId: String,
    roomRtcId: String,
    val dataSourceClazz: KClass<out FentaTiaDataSource>,
    val showInCurrent: Boolean
) {
    /** "<key>#outside", the EasyFloat tag of the window. */
    var tag: String = ""
    var lantaRenRole: FentaTiaRoleType = FentaTiaRoleType.AUDIENCE
    var familyId: String = ""
    var canSetMic: Boolean = true
    var floatConfig: FloatConfig = FloatConfig()
    var hallType: Int = -1
    var micPosition: Int = -1
    var pelvoTroId: String? = null
    var familyImRoomId: String? = null
    var isNeedImRoom: Boolean = true
    var imSdkType: JQSDKType = JQSDKType.NET_EASE
    var serverId: String? = null
    var roomTitle: String? = null
    var roomCover: String? = null
    var anchorUserId: String? = null
    var panelType: FentaTiaPanelType = FentaTiaPanelType.FLOAT_PANEL
    var gameConfigScene: String? = null
    var rtmpPullUrl: String? = null

    var roomImId: String = roomImId
        private set
    var roomRtcId: String = roomRtcId
        private set

    /**
     * After the room switched channel, the window follows its new IM room and RTC room; a null id
     * keeps the current one. source names the caller in the log.
     */
    fun updateIdWhenSwitchChannel(newRoomImId: String?, newRoomRtcId: String?, source: String) {
        roomImId = newRoomImId ?: roomImId
        roomRtcId = newRoomRtcId ?: roomRtcId
        FentaTiaManager2.logFentaTia("updateIdWhenSwitchChannel $source roomImId:$roomImId roomRtcId:$roomRtcId")
    }

    /** The room key the window was registered under: the tag without its "#outside" part. */
    val tagKey: String
        get() = tag.substringBefore('#')
}
