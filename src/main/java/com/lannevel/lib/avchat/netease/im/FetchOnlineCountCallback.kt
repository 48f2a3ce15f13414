/*
 * Reports a chat room's online user count, mapping the NIM success code 200 to 0.
 */
package com.lannevel.lib.avchat.netease.im

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo

internal class FetchOnlineCountCallback(
    private val callback: (Int, String, Int) -> Unit
) : RequestCallbackWrapper<ChatRoomInfo>() {
    override fun onResult(code: Int, param: ChatRoomInfo?, error: Throwable?) {
        if (code == 200) {
            // A null room info gives a count of 0. A failure also gives 0, so a count of 0 alone
            // does not mean the room is empty.
            callback.invoke(0, "", param?.onlineUserCount ?: 0)
        } else {
            callback.invoke(code, error?.message ?: "fetch online count real fail", 0)
        }
    }
}
