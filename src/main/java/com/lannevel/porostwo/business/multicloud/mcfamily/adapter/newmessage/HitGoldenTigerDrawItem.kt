/*
 * Shows a golden-tiger draw announcement as a tip-style card without avatars. bindCard casts the
 * attachment, puts its msg in the title, hides the subtitle and styles the join button. A tap on
 * that button hands the attachment to the listener set through setJoinClickListener.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import app.chat.message.toBaseAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerDrawAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener

class HitGoldenTigerDrawItem(context: Context) : McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {
    private var joinClickListener: ((FamilyHitGoldenTigerDrawAttach) -> Unit)? = null

    private fun onJoinClick(attach: FamilyHitGoldenTigerDrawAttach, view: View) {
        joinClickListener?.invoke(attach)
    }

    override fun showsTipStyle(): Boolean = true

    override val avatarUrl3: String? = null

    /**
     * This is a getter, so the cover URL is looked up again on every read rather than stored.
     */
    override val cardImageUrl: String? get() {
        return CardMsgCoverManager.getCoverUrl("card_tdj")
    }

    override fun bindCard() {
        val attach = imMessage.toBaseAttach() as FamilyHitGoldenTigerDrawAttach
        contentBinding.textSubtitle.visibility = View.GONE
        contentBinding.textTitle.text = attach.msg
        contentBinding.btnJoin.text = context.getString(R.string.tiger_ranking_btn_join)
        contentBinding.btnJoin.setBackgroundResource(R.drawable.bg_family_card_join_1)
        // The lambda keeps the attachment from this bind; with no listener set, the tap does
        // nothing.
        contentBinding.btnJoin.setClickListener { onJoinClick(attach, it) }
    }

    override val isAvatarVisible: Boolean = false

    fun setJoinClickListener(listener: ((FamilyHitGoldenTigerDrawAttach) -> Unit)?) {
        joinClickListener = listener
    }
}
