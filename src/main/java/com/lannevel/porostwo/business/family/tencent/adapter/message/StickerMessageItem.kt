/*
 * Shows a sticker message by passing the attach's catalog and chartlet to StickerManager for a
 * URI, then loading that URI with Glide into the sticker view. The image is sized to 120dp square,
 * converted to pixels. This item sets no click handling.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import app.chat.message.toBaseAttach
import app.glide.GlideApp
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.emoji.StickerManager
import com.lannevel.poros.databinding.FamilyItemChatroomStickerMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach

class StickerMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomStickerMsgBinding>(context) {

    override fun bindView() {
        // Hard cast, so any other attach type throws.
        val attach = message.toBaseAttach() as StickerAttach
        GlideApp.withView(binding.stickerIv)
            .load(StickerManager.getInstance().getStickerUri(attach.catalog, attach.chartlet))
            .override(SizeUtils.dp2px(120f), SizeUtils.dp2px(120f))
            .into(binding.stickerIv)
    }
}
