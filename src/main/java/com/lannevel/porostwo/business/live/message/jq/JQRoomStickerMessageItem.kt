/*
 * Shows a sticker message by resolving the attachment's catalog and chartlet to a URI through
 * StickerManager and loading it at a fixed 120 by 120 dp.
 */
package com.lannevel.porostwo.business.live.message.jq

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.emoji.StickerManager
import com.lannevel.poros.databinding.FamilyItemChatroomStickerMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.utils.loadWithSize as loadOverridden
import app.chat.message.toMsgAttachment

class JQRoomStickerMessageItem(context: Context) :
    JQRoomMessageViewBaseHolder<FamilyItemChatroomStickerMsgBinding>(context) {

    override fun bindContent() {
        // If the attachment is not a StickerAttach, the cast throws, and the base bind's catch
        // absorbs the error.
        val attach = imMessage.toMsgAttachment() as StickerAttach
        binding.stickerIv.loadOverridden(
            StickerManager.getInstance().getStickerUri(attach.catalog, attach.chartlet),
            0,
            width = SizeUtils.dp2px(120.0F),
            height = SizeUtils.dp2px(120.0F)
        )
    }
}
