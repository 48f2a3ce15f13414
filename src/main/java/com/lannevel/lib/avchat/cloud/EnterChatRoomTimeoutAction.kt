/*
 * Runs when the entry-failure timer fires: it shows the failure toast if enabled, then removes its
 * own familyId entry from the timer map.
 */
package com.lannevel.lib.avchat.cloud

import com.blankj.utilcode.util.ToastUtils

internal class EnterChatRoomTimeoutAction(
    private val showDefToast: Boolean,
    private val familyId: String
): (Long) -> Unit {
    override fun invoke(p1: Long) {
        if (showDefToast) ToastUtils.showLong("进入房间失败，请退出重进...")
        JQCloudManager.getErrorToastTimerDisposableMap().remove(familyId)
    }
}
