/*
 * Renders a CP upgrade invitation or gift card from a FamilyCpUpgradeAttach, and raise_type picks
 * the wording, background and colour theme. The action button and the expired label are shown only
 * to the sender or the receiver. Expiry is a boolean stored in KeyValueStore under the message id.
 * The rounding of the background's bottom corners depends on whether either of those views is
 * visible, so visibility must be settled before the background loads. Clicking the button passes
 * the whole message to the callback set with setPromotionClickCallback.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed

/**
 * CP升级消息
 */
class UniqueCpMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpMsgBinding>(context) {

    private var promotionClickCallback: ((JQIMMessage) -> Unit)? = null

    override fun bindMessageContent() {
        val attach = message.toBaseAttach() as FamilyCpUpgradeAttach
        binding.tvSubTitle.text = "邀请【${attach.toUserNickName}】"
        binding.tvContent.text = "想和喜欢的你晋级为${attach.levelName}"
        binding.giftImg.loadImage(attach.giftPicUrl)

        // raise_type 1 uses the "送给" gift wording and color_EB4859. Any other value, including 0,
        // uses the "邀请" wording and color_3A405C.
        if (attach.raise_type == 1) {
            binding.imgBg.setImageResource(R.drawable.ic_cp_upgrade_bg_2)
            binding.tvSubTitle.text = "送给【${attach.toUserNickName}】"
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_EB4859))
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_EB4859))
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_EB4859))
            binding.tvGpPromotion.setBackgroundResource(R.drawable.bg_cp_upgrade_e44cac_corner_16)
        } else {
            binding.imgBg.setImageResource(R.drawable.ic_cp_upgrade_bg_1)
            binding.tvSubTitle.text = "邀请【${attach.toUserNickName}】"
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_3A405C))
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_3A405C))
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_3A405C))
            binding.tvGpPromotion.setBackgroundResource(R.drawable.bg_cp_upgrade_2_corner_16)
        }

        // 是否过期
        val isExpired = message.messageId?.let { KeyValueStore.decodeBool(it, false) } ?: false

        // Both views start hidden, so a user who is neither sender nor receiver sees no action.
        binding.tvGpPromotion.isVisible = false
        binding.expireView.isVisible = false
        if (AccountUtil.getUserIdOrEmpty() == attach.fromUserId) {
            updateActionViews(isExpired)
            binding.tvGpPromotion.text = "查看详情"
        }
        // If the current user is both sender and receiver, this block runs last and the button
        // reads "前往晋级".
        if (AccountUtil.getUserIdOrEmpty() == attach.toUserId) {
            updateActionViews(isExpired)
            binding.tvGpPromotion.text = "前往晋级"
        }
        binding.tvGpPromotion.setDebouncedClick() { onPromotionClick(it) }

        // With either action view visible, the bottom corners get radius 0; otherwise all four
        // corners are 8 dp, e.g. hidden gives (8dp, 8dp, 8dp, 8dp).
        val margin = if (isPromotionVisible()) 0f else SizeUtils.dp2px(8f).toFloat()
        val cornerA = SizeUtils.dp2px(8f).toFloat()
        // Loads the same background chosen in the raise_type branch again, this time with the
        // corner transform applied.
        binding.imgBg.loadResourceTransformed(
            if (attach.raise_type == 1) R.drawable.ic_cp_upgrade_bg_2 else R.drawable.ic_cp_upgrade_bg_1,
            GranularRoundedCorners(cornerA,
                cornerA,
                margin,
                margin)
        )
    }

    private fun isPromotionVisible(): Boolean {
        return binding.tvGpPromotion.isVisible || binding.expireView.isVisible
    }

    private fun updateActionViews(isExpired: Boolean) {
        // After this call exactly one of the two views is visible, which is what
        // isPromotionVisible reads.
        binding.tvGpPromotion.isVisible = !isExpired
        binding.expireView.isVisible = isExpired
    }

    private fun onPromotionClick(view: TextView) {
        promotionClickCallback?.invoke(message)
    }

    fun setPromotionClickCallback(callback: ((JQIMMessage) -> Unit)?) {
        this.promotionClickCallback = callback
    }
}
