/*
 * Deferred call that gives the manager's updateRoomList a fresh copy of the captured messages, or
 * null when none were captured.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

internal class UpdateRoomListCallback(
    private val manager: UnionDataManager,
    private val messages: List<ImChatMessage>?
) : () -> Unit {
    override fun invoke() {
        manager.updateRoomList(messages?.toList())
    }
}
