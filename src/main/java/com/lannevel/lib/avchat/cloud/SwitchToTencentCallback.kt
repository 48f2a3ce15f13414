/*
 * Adapts a two-argument result callback into a switch onto the Tencent SDK, calling
 * JQCloudManager.switchOtherSdkToDirectSdk with the captured user, scene, role, mute and switch
 * settings and the optional callback.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType

internal class SwitchToTencentCallback(
    private val userId: String,
    private val sceneType: JQSceneTypeElem,
    private val talteTorId: String,
    private val isAnchor: Boolean,
    private val isMute: Boolean,
    private val switchType: JQRTCSwitchType,
    private val callback: ((Int, String?, String?) -> Unit)?
) : (Int, String) -> Unit {
    /**
     * Neither code nor msg is read, so the switch runs whatever the earlier result was.
     */
    override fun invoke(code: Int, msg: String) {
        JQCloudManager.switchOtherSdkToDirectSdk(
            userId, sceneType, talteTorId,
            isAnchor, isMute, switchType,
            callback, JQSDKType.TENCENT
        )
    }
}
