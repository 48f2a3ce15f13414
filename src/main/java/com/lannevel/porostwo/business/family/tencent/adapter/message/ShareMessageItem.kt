/*
 * Fills the shared card layout from a FamilyShareAttach, with a game-channel form and a
 * family-team form for the title and subtitle. There is no avatar, and the cover URL is derived
 * from the attach's game type. The base class's bindView calls bindContent after its own styling.
 * The join button and the whole card both send the same attach to one listener.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilyShareAttach
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setGuardedClickListener

class ShareMessageItem(context: Context) : TencentFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {
    override fun bindContent() {
        val item = (message.toBaseAttach() as FamilyShareAttach)
        // A null game_type reaches the channel check as 0. In the channel branch, line breaks are
        // removed from content and the subtitle shows teamCnt, so 5 gives "5人已参加".
        if (FamilyLantaRenInfo.isGameChannel(item.game_type ?: 0, item.version)) {
            binding.textTitle.text = item.content?.replace("\n", "")
            binding.textSubtitle.text = "${item.teamCnt}人已参加"
        } else {
            binding.textTitle.text = "【${item.familyTeamName}】"
            binding.textSubtitle.text = item.content
        }
        // The join button's click is gated by isClickGuarded(), while the root uses a debounced
        // click. Both invoke the listener with the same attach.
        binding.btnJoin.setGuardedClickListener(isClickGuarded()){
            clickListener?.invoke(item)
        }
        binding.root.setDebouncedClick {
            clickListener?.invoke(item)
        }
    }

    override fun isAvatarVisible() = false

    override fun getAvatarUrl(): String? = null

    override fun getCoverUrl(): String? =
        FamilyLantaRenInfo.getCardMsgCoverUrl((message.toBaseAttach() as? FamilyShareAttach)?.game_type)

    private var clickListener: ((FamilyShareAttach) -> Unit)? = null

    fun setClickListener(d: ((FamilyShareAttach) -> Unit)?) {
        this.clickListener = d
    }

}
