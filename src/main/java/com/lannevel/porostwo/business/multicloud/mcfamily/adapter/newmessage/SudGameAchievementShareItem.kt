/*
 * Shows a game achievement share card. The title is the attachment's text, and the background is
 * the achievement cover chosen by gameType and loaded with a placeholder and rounded corners. The
 * go button passes the attachment to clickCallback.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.ItemMsgSudAchievementShareViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementShareAttach
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.setDebouncedClick

class SudGameAchievementShareItem(context: Context) : FamilyMessageViewBaseHolder<ItemMsgSudAchievementShareViewBinding>(
    context
) {

    // 点击回调:可以拿到 attach
    var clickCallback: ((SudGameAchievementShareAttach) -> Unit)? = null


    // 图片url地址
    private fun getAchievementCover(game_type: Int): String {
        // Only forwards to FamilyLantaRenInfo, and adds no fallback for an unknown game type.
        val cover = FamilyLantaRenInfo.getAchievementShareCover(game_type)
        return cover
    }

    override fun bindContent() {
        // The hard cast throws if the attachment is another type.
        val attach = imMessage.toBaseAttach() as SudGameAchievementShareAttach

        contentBinding.textTitle.text = attach.text

        contentBinding.btnGo.setDebouncedClick {
            clickCallback?.invoke(attach)
        }
        contentBinding.bgContent.loadPlaceholderAndCorners(getAchievementCover(attach.gameType))
    }
}
