/*
 * Shows a sticker message as an image. The attachment's catalog and chartlet are resolved through
 * the StickerManager singleton into a URI, which Glide loads into stickerIv.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import app.glide.GlideApp
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.emoji.StickerManager
import com.lannevel.poros.databinding.FamilyItemChatroomStickerMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach

class StickerMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomStickerMsgBinding>(context) {
    override fun bindContent() {
        // The hard cast throws ClassCastException when the attachment is not a StickerAttach.
        val attach = imMessage.toBaseAttach() as StickerAttach
        // The image is requested at equal width and height, both from SizeUtils.dp2px(120f),
        // whatever the sticker's own size.
        GlideApp.withView(contentBinding.stickerIv)
            .load(StickerManager.getInstance().getStickerUri(attach.catalog, attach.chartlet))
            .override(SizeUtils.dp2px(120f), SizeUtils.dp2px(120f))
            .into(contentBinding.stickerIv)
    }
}
