/*
 * Holder for the unknown-message layout. Its text is set only when the hint flag is on.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import com.lannevel.poros.databinding.FamilyItemChatroomUnknowMsgBinding

class UnknownMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomUnknowMsgBinding>(
        context
    ) {
    /**
     * Defaults to false, so the layout's own text stays unless setShowUnsupportedHint(true) is
     * called before binding.
     */
    private var showUnsupportedHint = false

    override fun onBindContent() {
        if (showUnsupportedHint) {
            binding.messageContent.text = "未知消息，当前页面无法查看"
        }
    }

    fun setShowUnsupportedHint(show: Boolean) {
        showUnsupportedHint = show
    }
}
