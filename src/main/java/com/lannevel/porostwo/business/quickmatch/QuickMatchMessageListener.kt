/*
 * Registered by QuickMatchActivity as its peer-to-peer IM callback, but both handlers are empty,
 * so incoming messages are ignored.
 */
package com.lannevel.porostwo.business.quickmatch

import app.chat.notify.BaseImMessageHandler
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

internal class QuickMatchMessageListener : BaseImMessageHandler() {

    override fun onAppMessagesReceived(messages: List<JQIMMessage>) {
    }

    override fun onAttachmentMessage(v2: JQIMMsgAttachmentV2?) {

    }
}
