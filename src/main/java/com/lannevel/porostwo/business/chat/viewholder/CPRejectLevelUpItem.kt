/*
 * Renders a rejected unique-CP level-up message: the wish text with a fallback, the gift image,
 * and a background and text colors chosen by raise_type. Which subtitle views show depends on
 * whether the current account is the request's fromUserId, its toUserId, or neither. The
 * background is first set directly and then loaded again at the end with 8dp rounded corners on
 * all four sides.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CpLevelUpRejectAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpLevelUpFailViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.loadResourceTransformed as loadResTransformed
import com.lannevel.porostwo.utils.loadTransformed
import app.chat.message.getJQAttachment

class CPRejectLevelUpItem(context: Context) :
    MsgBaseViewHolder<CpLevelUpFailViewBinding>(context) {

    override fun bindContent() {
        val customAttach = imMessage.getJQAttachment() as CpLevelUpRejectAttach
        contentBinding.tvContent.text = customAttach.wish?:"以失败为师，未来还需继续努力哦～"
        contentBinding.giftImg.loadTransformed(customAttach.giftPicUrl)

        // raise_type 1 selects the dark background with white_925 text. Any other value selects
        // the light background with black text. Each branch sets all three text colors, so nothing
        // from an earlier bind of the same views carries over.
        if(customAttach.raise_type == 1){
            contentBinding.imgBg.setImageResource(R.drawable.bg_wish_fail_dark)
            contentBinding.tvSubTitle.setTextColor(ContextCompat.getColor(context,R.color.white_925))
            contentBinding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.white_925))
            contentBinding.title.setTextColor(ContextCompat.getColor(context,R.color.white_925))
        }else{
            contentBinding.imgBg.setImageResource(R.drawable.bg_wish_fail)
            contentBinding.tvSubTitle.setTextColor(ContextCompat.getColor(context,R.color.black))
            contentBinding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.black))
            contentBinding.title.setTextColor(ContextCompat.getColor(context,R.color.black))
        }

        val userId = AccountUtil.getUserIdOrEmpty()
        // An account that is neither party sees only tvOtherSubTitle, which holds the wish or the
        // fallback text. tvContent and tvSubTitle are hidden.
        if(userId != customAttach.fromUserId && userId != customAttach.toUserId){
            contentBinding.tvContent.visibility = View.GONE
            contentBinding.tvSubTitle.visibility = View.GONE
            contentBinding.tvOtherSubTitle.visibility = View.VISIBLE
            contentBinding.tvOtherSubTitle.text = customAttach.wish?:"以失败为师，未来还需继续努力哦～"
        }else{
            // The sender of the rejection gets selfSubTile, and the recipient gets targetSubTile,
            // each with its own fallback.
            contentBinding.tvSubTitle.text = if(userId == customAttach.fromUserId) customAttach.selfSubTile?:"您已拒绝唯一CP申请" else customAttach.targetSubTile?:"对方已拒绝唯一CP申请"
            // Only the recipient sees the wish in tvContent. For example, if the account equals
            // fromUserId but not toUserId, it sees the self subtitle with the content hidden.
            contentBinding.tvContent.visibility = if(userId == customAttach.toUserId) View.VISIBLE else View.GONE
            contentBinding.tvSubTitle.visibility = View.VISIBLE
            contentBinding.tvOtherSubTitle.visibility = View.GONE
        }
        val corner = SizeUtils.dp2px(8f).toFloat()
        // This loads the same drawable that the raise_type branch chose, this time through the
        // rounded-corner transform.
        contentBinding.imgBg
            .loadResTransformed(
                if (customAttach.raise_type == 1) R.drawable.bg_wish_fail_dark else R.drawable.bg_wish_fail,
                GranularRoundedCorners(
                    corner,
                    corner,
                    corner,
                    corner
                )
            )
    }
}
