/*
 * Receives chat room messages for one room and forwards each one to the fragment's message list,
 * but only while the voice tab is hidden.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import app.chat.notify.ChatRoomMessageHandler
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage

class GroupMessageListener(
    roomId: String,
    private val fragment: McVoiceChannelV2Fragment
) : ChatRoomMessageHandler(roomId) {
    override fun onMessage(groupMessage: JQIMMessage) {
        if (!McVoiceChannelV2Fragment.isVoiceTabShown(fragment)) {
            // post defers the submit to the UI thread's queue; the tab check is repeated there
            // because the tab may be shown in between, and then the message is dropped.
            McVoiceChannelV2Fragment.getBinding(fragment).root.post {
                if (!McVoiceChannelV2Fragment.isVoiceTabShown(fragment)) {
                    McVoiceChannelV2Fragment.submitMessages(fragment, listOf(groupMessage))
                }
            }
        }
    }
}
