/*
 * Renders a family chatroom card for a CP upgrade message. It reads the FamilyCpUpgradeAttach from
 * imMessage and chooses the background, text colours and wording from raise_type. It then shows
 * the action button, the expired marker or the reject button depending on whether the current user
 * is the sender or the receiver, and on an expired flag cached in MMKV under the message id. Taps
 * on the two buttons go to callbacks the owner sets through the two setters. Last, the background
 * is reloaded with corners whose bottom pair is square whenever a button is showing.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.loadResourceTransformed as loadTransformedResource
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 家族-聊天室 - cp升级
 */
@SuppressLint("CheckResult")
class UniqueCpMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpMsgBinding>(context) {

    /**
     * Called with the bound message when tvGpPromotion is tapped; while null, taps are ignored.
     */
    private var onPromotionClick: ((JQIMMessage) -> Unit)? = null

    /**
     * Called with the bound message when refuseBtnView is tapped; while null, taps are ignored.
     */
    private var onRefuseClick: ((JQIMMessage) -> Unit)? = null

    /**
     * 判断按钮是否显示
     */
    private fun isButtonShown(): Boolean {
        // Only gives a meaningful answer after bindContent has set the visibilities, and
        // refuseBtnView is not counted.
        return contentBinding.tvGpPromotion.visibility == View.VISIBLE ||
                contentBinding.expireView.visibility == View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent() {
        // The cast throws ClassCastException if the message carries another attachment type, so
        // this holder must only be bound to CP upgrade messages.
        val attach = imMessage.toBaseAttach() as FamilyCpUpgradeAttach
        //标题和内容
        contentBinding.tvSubTitle.text = "邀请【${attach.toUserNickName}】"
        contentBinding.tvContent.text = "想和喜欢的你晋级为${attach.levelName}"
        //礼物图片
        val giftImg = contentBinding.giftImg
        giftImg.loadTransformed(attach.giftPicUrl)

        //根据晋级类型切换背景、文案和颜色
        val raiseType = attach.raise_type
        // Only raise_type 1 picks the s16 style; every other value, null included, falls through
        // to the s13 style.
        if (raiseType == 1) {
            // 显示s16
            contentBinding.imgBg.setImageResource(R.drawable.family_img_item_room_cpgrade_s16)
            contentBinding.tvSubTitle.text = "邀请【${attach.toUserNickName}】"
            //字体颜色
            contentBinding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.black60))
            contentBinding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.black60))
            contentBinding.title.setTextColor(ContextCompat.getColor(context, R.color.black60))
            //button背景颜色
            contentBinding.tvGpPromotion.setBackgroundResource(R.drawable.family_btn_cp_upgrade_shape_s16)
        } else {
            //显示s13
            contentBinding.imgBg.setImageResource(R.drawable.family_img_item_room_cpgrade_s13)
            // Replaces the "邀请" subtitle set above, so the s13 style reads "送给".
            contentBinding.tvSubTitle.text = "送给【${attach.toUserNickName}】"
            //字体颜色
            contentBinding.tvSubTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.family_cpircle_upgrade_text_color
                )
            )
            contentBinding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.family_cpircle_upgrade_text_color
                )
            )
            contentBinding.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.family_cpircle_upgrade_text_color
                )
            )
            //button背景颜色
            contentBinding.tvGpPromotion.setBackgroundResource(R.drawable.family_shape_cp_upgrade_btn_s13)
        }

        //初始化时默认隐藏按钮，根据业务逻辑决定显示哪个按钮
        contentBinding.tvGpPromotion.visibility = View.GONE
        //通过消息id读取缓存的过期状态
        val hasExpire = imMessage.messageId?.let { MmkvUtil.decodeBool(it, false) } ?: false
        // All three views are hidden first so that a reused holder does not keep buttons from a
        // previous message; a viewer who is neither sender nor receiver sees none of them.
        contentBinding.expireView.visibility = View.GONE
        contentBinding.refuseBtnView.visibility = View.GONE
        // If the current user matched both ids, the receiver block below would run second and win,
        // leaving the text "前往晋级".
        if (AccountUtil.getUserIdOrEmpty() == attach.fromUserId) {
            // 如果是送礼事件的发起人为自己，则显示查看详情
            contentBinding.tvGpPromotion.visibility = if (!hasExpire) View.VISIBLE else View.GONE
            // An expired message swaps the button for expireView, so exactly one of the two is
            // visible for a matching user.
            contentBinding.expireView.visibility = if (hasExpire) View.VISIBLE else View.GONE
            contentBinding.tvGpPromotion.text = "查看详情"
        }
        // 如果是送礼事件的对方为自己
        if (AccountUtil.getUserIdOrEmpty() == attach.toUserId) {
            contentBinding.tvGpPromotion.visibility = if (!hasExpire) View.VISIBLE else View.GONE
            contentBinding.expireView.visibility = if (hasExpire) View.VISIBLE else View.GONE
            //是否显示拒绝按钮
            contentBinding.refuseBtnView.visibility =
                if (attach.show_reject_button && !hasExpire) View.VISIBLE else View.GONE
            contentBinding.tvGpPromotion.text = "前往晋级"
        }
        // 提示文案是否显示
        contentBinding.tvTips.visibility =
            if (attach.remind_text.isNullOrEmpty() || AccountUtil.getUserIdOrEmpty() != attach.toUserId
            ) View.GONE else View.VISIBLE
        contentBinding.tvTips.text = attach.remind_text

        // 前往晋级点击事件
        contentBinding.tvGpPromotion.setDebouncedClick {
            onPromotionClick?.invoke(imMessage)
        }
        // 拒绝按钮点击事件
        contentBinding.refuseBtnView.setDebouncedClick {
            onRefuseClick?.invoke(imMessage)
        }

        //设置下方圆角弧度,按钮显示时无圆角，其余显示圆角
        val buttonShown = isButtonShown()
        // 左上角弧度
        val tl = SizeUtils.dp2px(8f).toFloat()
        // 右上角弧度
        val tr = SizeUtils.dp2px(8f).toFloat()
        // 左下角弧度
        val bl = if (buttonShown) 0f else SizeUtils.dp2px(8f).toFloat()
        //右下角弧度
        val br = if (buttonShown) 0f else SizeUtils.dp2px(8f).toFloat()
        // This reloads the same drawable set earlier, now with the corner transform.
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, which is
        // why br comes before bl.
        if (attach.raise_type==1){
            contentBinding.imgBg.loadTransformedResource(R.drawable.family_img_item_room_cpgrade_s16
            ,GranularRoundedCorners(tl,tr,br,bl))
        }else{
            contentBinding.imgBg.loadTransformedResource(R.drawable.family_img_item_room_cpgrade_s13
            ,GranularRoundedCorners(tl,tr,br,bl))
        }

    }

    fun setOnPromotionClick(block: ((JQIMMessage) -> Unit)?) {
        onPromotionClick = block
    }

    fun setOnRefuseClick(block: ((JQIMMessage) -> Unit)?) {
        onRefuseClick = block
    }


}
