/*
 * Holds float horn playback settings: a URL, the SDK type (AGORA by default), a hide-view flag and
 * an on-mic flag.
 */
package com.lannevel.porostwo.business.fentatia.model

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.BaseBean

data class FloatHornPlayInfo(
   var playUrl: String? = "",
   var jqSdkType: JQSDKType = JQSDKType.AGORA,
   var talteTorId: String? = "",
   var isHideHornView: Boolean = false,
   var isHaveOnMic: Boolean? = true,//背后是否在语音房间上麦
) : BaseBean()
