/*
 * Fallback holder for chat messages that have no dedicated layout. It whitens the text when the
 * message is highlighted, and it replaces the text with a fixed unknown-message notice when
 * unsupported is set before binding.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import com.lannevel.poros.databinding.FamilyItemChatroomUnknowMsgBinding

class UnknownMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomUnknowMsgBinding>(context) {
    /**
     * 是否为当前页面无法展示的消息，为 true 时显示未知消息提示
     */
    var unsupported = false

    override fun bindContent() {
      if (isHighlightedFlag) {
        contentBinding.messageContent.setTextColor(Color.WHITE)
      }
        if (unsupported) {
            contentBinding.messageContent.text = "未知消息，当前页面无法查看"
        }
    }
}
