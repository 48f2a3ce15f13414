/*
 * Forwards a leave-room result to the optional callback first, then reports any nonzero code as a
 * failed leave, using a fixed fallback text when the message is null.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

internal class LeaveChatRoomCallback(
    private val actionCallback: ((Int, String?) -> Unit)?,
    private val roomId: String,
    private val jqSdkType: JQSDKType
): (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        actionCallback?.invoke(code, message)
        if (code != 0) {
            JQCloudManager.StatsReporter.reportLeaveRoom(
                roomId,
                jqSdkType.value, code, message ?: "enter chat room fail", "fail"
            )
        }
    }
}
