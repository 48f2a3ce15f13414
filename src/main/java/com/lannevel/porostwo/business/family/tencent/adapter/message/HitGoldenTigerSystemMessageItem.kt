/*
 * Shows a golden tiger notice as a card message with no avatar. The attach's isLegacyTiger flag
 * picks the cover id, the button background and the title string, and the join button passes the
 * attach to tigerClickListener.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.toBaseAttach

class HitGoldenTigerSystemMessageItem(context: Context) : TencentFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * Safe cast: any other attach type, or a null flag, counts as not legacy, so the non-legacy
     * cover is used.
     */
    private val isLegacyTigerCard: Boolean
        get() = (imMessage.toBaseAttach() as? FamilyHitGoldenTigerNotifyMsgAttach)?.isLegacyTiger ?: false

    fun hasCardCover() = true

    override fun getAvatarUrl(): String? = null

    override fun isAvatarVisible() = false

    override fun getCoverUrl(): String? {
        val coverId = if (isLegacyTigerCard) "card_tiger" else "card_qhb"
        return CardMsgCoverManager.getCoverUrl(coverId)
    }

    override fun bindContent() {
        // Unlike isLegacyTigerCard, this cast is unchecked and throws for any other attach type.
        val tigerAttach = imMessage.toBaseAttach() as FamilyHitGoldenTigerNotifyMsgAttach
        viewBinding.textSubtitle.isVisible = false
        if (isLegacyTigerCard) {
            viewBinding.btnJoin.setBackgroundResource(R.drawable.bg_leishengtigerbtn)
            viewBinding.textTitle.text = itemContext.getString(R.string.str_card_legacy_tiger_title, tigerAttach.nick_name, tigerAttach.lv)
        } else {
            viewBinding.btnJoin.setBackgroundResource(R.drawable.bg_golden_tiger_join)
            viewBinding.textTitle.text = itemContext.getString(R.string.str_card_tiger_title, tigerAttach.nick_name, tigerAttach.lv)
        }
        viewBinding.btnJoin.text = itemContext.getString(R.string.str_card_btn_join_tiger)
        // Captures this bind's attach; tapping does nothing while tigerClickListener is null.
        viewBinding.btnJoin.setClickListener {
            tigerClickListener?.invoke(tigerAttach)
        }
    }

    var tigerClickListener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null
}
