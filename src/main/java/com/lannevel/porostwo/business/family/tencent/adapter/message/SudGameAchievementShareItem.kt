/*
 * Binds a game achievement share: the attach's text becomes the title, and a background image is
 * chosen by the attach's gameType. The go button forwards debounced taps, carrying the attach, to
 * a listener supplied from outside.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.ItemMsgSudAchievementShareViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementShareAttach
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setDebouncedClick

class SudGameAchievementShareItem(context: Context) : FamilyMessageViewBaseHolder<ItemMsgSudAchievementShareViewBinding>(context) {
    override fun bindView() {
        // Hard cast, so a different attach type throws before anything is bound.
        val item = message.toBaseAttach() as SudGameAchievementShareAttach
        binding.textTitle.text = item.text
        binding.btnGo.setDebouncedClick { clickListener?.invoke(item) }
        binding.bgContent.loadTransformed(getAchievementCover(item.gameType))
    }

    /**
     * Read when the button is tapped, so setting it after binding still takes effect. Null makes
     * taps a no-op.
     */
    private var clickListener: ((SudGameAchievementShareAttach) -> Unit)? = null

    fun setClickListener(d: ((SudGameAchievementShareAttach) -> Unit)?) {
        this.clickListener = d
    }

    /**
     * Receives the attach's gameType and returns the cover URL that FamilyLantaRenInfo maps to it.
     */
    private fun getAchievementCover(gameId: Int): String {
        return FamilyLantaRenInfo.getAchievementShareCover(gameId)
    }
}
