/*
 * Fills a failed unique-CP notice from a FamilyCpUpgradeFailedAttach. raise_type 1 picks the
 * dragon background and color_ffff00 text, and any other value picks the tiger background and
 * color_e75123. Which texts show depends on the viewer: the sender sees only a subtitle, the
 * receiver a subtitle plus the wish, and everyone else the wish in the other subtitle. The
 * background is then reloaded with 8 dp rounded corners.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpFailedMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeFailedAttach
import com.lannevel.porostwo.utils.loadTransformed as loadLoadTransformed
import com.lannevel.porostwo.utils.loadResourceTransformed
import app.chat.message.toBaseAttach

/**
 * 唯一CP失败消息
 */
class UniqueCpFailedMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpFailedMsgBinding>(context) {

    override fun bindContent() {
        // Unchecked cast: a message whose attachment is another type throws ClassCastException
        // here.
        val imMessageAttach =
            (imMessage.toBaseAttach() as FamilyCpUpgradeFailedAttach)

        // A null wish falls back to the default encouragement text, here and for bystanders below.
        contentBinding.tvContent.text = imMessageAttach.wish ?: "以失败为师，未来还需继续努力哦～"
        contentBinding.giftImg.loadLoadTransformed(imMessageAttach.giftPicUrl)
        if (imMessageAttach.raise_type == 1) {
            contentBinding.imgBg.setImageResource(R.drawable.sma_cp_dragon)
            contentBinding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_ffff00))
            contentBinding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_ffff00))
            contentBinding.title.setTextColor(ContextCompat.getColor(context, R.color.color_ffff00))
            contentBinding.tvOtherSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_ffff00))
        } else {
            contentBinding.imgBg.setImageResource(R.drawable.sma_cp_tiger)
            contentBinding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_e75123))
            contentBinding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_e75123))
            contentBinding.title.setTextColor(ContextCompat.getColor(context, R.color.color_e75123))
            contentBinding.tvOtherSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_e75123))
        }
        // The viewer is a party when their id matches fromUserId or toUserId.
        if (AccountUtil.getUserIdOrEmpty() == imMessageAttach.fromUserId || AccountUtil.getUserIdOrEmpty() == imMessageAttach.toUserId) {
            // The sender gets selfSubTile and the receiver gets targetSubTile, each with its own
            // default text when null.
            contentBinding.tvSubTitle.text = if (AccountUtil.getUserIdOrEmpty() == imMessageAttach.fromUserId) {
                imMessageAttach.selfSubTile ?: "您已拒绝唯一CP申请"
            } else {
                imMessageAttach.targetSubTile ?: "对方已拒绝唯一CP申请"
            }
            // The wish is shown only to the receiver; the sender sees just the subtitle.
            contentBinding.tvContent.visibility =
                if (AccountUtil.getUserIdOrEmpty() != imMessageAttach.fromUserId) View.VISIBLE else View.GONE
            contentBinding.tvSubTitle.visibility = View.VISIBLE
            contentBinding.tvOtherSubTitle.visibility = View.GONE
        } else {
            // Bystanders see neither party's subtitle, only the wish in tvOtherSubTitle.
            contentBinding.tvContent.visibility = View.GONE
            contentBinding.tvSubTitle.visibility = View.GONE
            contentBinding.tvOtherSubTitle.visibility = View.VISIBLE
            contentBinding.tvOtherSubTitle.text = imMessageAttach.wish ?: "以失败为师，未来还需继续努力哦～"
        }

        // Reloads the drawable chosen above through loadResourceTransformed so all four corners
        // are clipped to 8 dp; it repeats the raise_type test, so both places pick the same image.
        val radius = SizeUtils.dp2px(8f).toFloat()
        if (imMessageAttach.raise_type == 1) {
            contentBinding.imgBg.loadResourceTransformed(R.drawable.sma_cp_dragon, GranularRoundedCorners(radius, radius, radius, radius))
        } else {
            contentBinding.imgBg.loadResourceTransformed(R.drawable.sma_cp_tiger, GranularRoundedCorners(radius, radius, radius, radius))
        }
    }
}
