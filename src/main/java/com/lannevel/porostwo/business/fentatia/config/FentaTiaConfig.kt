package com.lannevel.porostwo.business.fentatia.config

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import kotlin.reflect.KClass

/**
 * What one floating room window is built from: FentaTiaManager.FentaTiaBuilder.show() creates it
 * and sets the rest; the strategies, data sources and back handlers read it.
 */
class FentaTiaConfig(
    val roomId: String,
    val roomImId: String,
    val roomRtcId: String,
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
    var anchorUserId: String? = null
    var panelType: FentaTiaPanelType = FentaTiaPanelType.FLOAT_PANEL
    var gameConfigScene: String? = null
    var rtmpPullUrl: String? = null

    /** The room key the window was registered under: the tag without its "#outside" part. */
    val tagKey: String
        get() = tag.substringBefore('#')
}
