/*
 * Ignores the code and message it receives and always calls JQCloudManager.switchToKeGeRoom with
 * the values captured at construction, passing callback on unchanged, so the switch follows any
 * prior step's result.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType

internal class HandleCurSdkToKeGeCallback(
    private val userId: String,
    private val sceneType: JQSceneTypeElem,
    private val talteTorId: String,
    private val isAnchor: Boolean,
    private val isMute: Boolean,
    private val switchType: JQRTCSwitchType,
    private val callback: (code: Int, message: String?, result: String?) -> Unit
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        JQCloudManager.switchToKeGeRoom(
            userId,
            sceneType,
            talteTorId,
            isAnchor,
            isMute,
            switchType,
            callback
        )
    }
}
