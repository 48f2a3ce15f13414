/*
 * Renders a family chatroom message announcing a CP level upgrade. It reads the message attachment
 * as FamilyCpUpgradeSuccessAttach and fills in the partner name, level name, title and gift image.
 * It then picks a black-text or white30-text theme from raise_type. The "查看详情" button appears only
 * for the two users in the pair, and tapping it passes the message to clickListener. The
 * background's bottom corners are rounded only when that button is hidden, so the rounding step
 * must run after visibility is decided.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setDebouncedClick
import app.chat.message.toBaseAttach

class UniqueCpSuccessMessageItem(context: Context) :
  FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpMsgBinding>(context) {

  /**
   * The owner assigns this listener. It receives the bound message when the details button is
   * tapped; while it is null, taps do nothing.
   */
  var clickListener: ((JQIMMessage) -> Unit)? = null

  override fun bindContent() {
    // The cast throws if the attachment is of any other type, so this holder must only be bound to
    // CP upgrade messages.
    val uniqueMsg = imMessage.toBaseAttach() as FamilyCpUpgradeSuccessAttach
    contentBinding.apply {
      tvSubTitle.text = "与【${uniqueMsg.toUserNickName}】"
      tvContent.text = "和中意的TA成功晋级为${uniqueMsg.levelName}"
      title.text = "晋级成功"
      giftImg.loadTransformed(uniqueMsg.giftPicUrl)
      // A raise_type of 1 selects the black-text theme; every other value falls to the white30
      // theme.
      if (uniqueMsg.raise_type == 1) {
        imgBg.setImageResource(R.drawable.gp_miss_act)
        tvSubTitle.text = "与【${uniqueMsg.toUserNickName}】"
        tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.black))
        title.setTextColor(ContextCompat.getColor(context, R.color.black))
        tvGpPromotion.setBackgroundResource(R.drawable.gp_bg_cp_update_miss)
      } else {
        imgBg.setImageResource(R.drawable.gp_update_bg)
        tvSubTitle.text = "与【${uniqueMsg.toUserNickName}】"
        tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.white30))
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.white30))
        title.setTextColor(ContextCompat.getColor(context, R.color.white30))
        tvGpPromotion.setBackgroundResource(R.drawable.bg_cp_update_red)
      }

      // Shows the button only when the current user is either the sender or the receiver of the
      // upgrade.
      if (AccountUtil.getUserIdOrEmpty() == uniqueMsg.fromUserId ||
        AccountUtil.getUserIdOrEmpty() == uniqueMsg.toUserId
        ) {
        tvGpPromotion.visibility = View.VISIBLE
        tvGpPromotion.text = "查看详情"
      } else {
        tvGpPromotion.visibility = View.GONE
      }

      // The lambda reads imMessage at tap time, so a recycled holder reports the message it
      // currently shows.
      tvGpPromotion.setDebouncedClick {
        clickListener?.invoke(imMessage)
      }


      // 设置圆角半径
      val cornerRadius = SizeUtils.dp2px(8f).toFloat()
      // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii in
      // that order. With the button visible this gives 8dp, 8dp, 0, 0, so the card's flat bottom
      // meets the button; with the button hidden, all four corners are 8dp.
      val cornerRadiusBot = if (tvGpPromotion.visibility == View.VISIBLE) 0f else SizeUtils.dp2px(8f).toFloat()
      // Reloads the same drawable chosen above, this time through the rounded-corner transform.
      if (uniqueMsg.raise_type == 1) {
        imgBg.loadResourceTransformed(
          R.drawable.gp_miss_act,
          GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadiusBot, cornerRadiusBot)
        )
      } else {
        imgBg.loadResourceTransformed(
          R.drawable.gp_update_bg,
          GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadiusBot, cornerRadiusBot)
        )
      }
    }
  }


}
