package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType

internal class SwitchTalteTorCallback(
    private val userId: String,
    private val sceneType: JQSceneTypeElem,
    private val talteTorId: String,
    private val isAnchor: Boolean,
    private val isMute: Boolean,
    private val switchType: JQRTCSwitchType,
    private val callback: (code: Int, message: String?, result: String?) -> Unit
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        // The switch goes ahead regardless of code or message. sdkType is always NET_EASE here,
        // and callback is passed on unchanged.
        JQCloudManager.switchOtherSdkToDirectSdk(
            userId,
            sceneType,
            talteTorId,
            isAnchor,
            isMute,
            switchType,
            callback,
            JQSDKType.NET_EASE
        )
    }
}
