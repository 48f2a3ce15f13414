/*
 * Shows a sticker message as a fixed 120dp square image loaded by catalog and name, accepting
 * either of two sticker attachment types, and then binds the quick-match bonus label.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.widget.FrameLayout
import app.chat.message.getJQAttachment
import app.glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.im.kit.emoji.StickerManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemStickerBinding
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.quickmatch.util.SessionBonusMsgManager
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class StickerMessageItem(context: Context) : MsgBaseViewHolder<MessageItemStickerBinding>(context) {
    override fun bindContent() {
        val attachment = getJQAttachment(imMessage)
        // Any other attachment type leaves catalog and name as empty strings, and those are still
        // passed to getStickerUri. StickerAttachment values are copied as they are and may be
        // null, while StickerAttach values are converted with orEmpty.
        var catalog: String? = ""
        var name: String? = ""
        if (attachment is StickerAttachment) {
            catalog = attachment.catalog
            name = attachment.chartlet
        } else if (attachment is StickerAttach) {
            catalog = attachment.catalog.orEmpty()
            name = attachment.chartlet.orEmpty()
        }
        val contentView = contentBinding.root
        // The cast requires the root's parent to use FrameLayout parameters, and the parameters
        // are assigned back so that the new size takes effect.
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.width = DensityUtils.dpToPxInt(120)
        params.height = DensityUtils.dpToPxInt(120)
        contentView.layoutParams = params

        GlideApp.withContext(context)
            .load(StickerManager.getInstance().getStickerUri(catalog, name))
            .apply(RequestOptions().error(R.drawable.nim_default_img_failed).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(contentBinding.ivSticker)
        
        // 绑定速配加成标记
        SessionBonusMsgManager.bindBonusText(contentBinding.tvQuickMatchBonus, imMessage)
    }
}
