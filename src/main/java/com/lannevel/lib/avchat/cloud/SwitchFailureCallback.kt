/*
 * Wraps a join-room result callback: on a nonzero code it shows a short toast and reports the
 * failed same-vendor SDK switch, with its switch code and message, through
 * JQCloudManager.StatsReporter.
 */
package com.lannevel.lib.avchat.cloud

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType

internal class SwitchFailureCallback(
    private val userId: String,
    private val switchType: JQRTCSwitchType,
    private val sceneType: JQSceneTypeElem,
    private val talteTorId: String,
    private val callback: ((Int, String, String) -> Unit)?
) : (Int, String, String) -> Unit {
    override fun invoke(code: Int, msg: String, channelId: String) {
        if (code != 0) {
            ToastUtils.showShort("加入房间失败，请退出重试...。")
            JQCloudManager.StatsReporter.reportRtcJoinRoom(
                userId, JQCloudManager.getSwitchCode(switchType),
                sceneType, talteTorId, code, "同厂商SDK切换失败 switchType$switchType switchCode$code switchMsg$msg", "fail"
            )
        }
        // Every result, success or failure, is still forwarded to the optional callback.
        callback?.invoke(code, msg, channelId)
    }

}
