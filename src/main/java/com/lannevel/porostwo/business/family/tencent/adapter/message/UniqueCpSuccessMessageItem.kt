/*
 * Renders the card announcing that a CP pair reached a new level, with a details button for the
 * two participants. onBind reads a FamilyCpUpgradeSuccessAttach and chooses text, colours and
 * background from raise_type. It then decides the button's visibility and reloads the background
 * with corners that depend on that visibility, so the visibility step must run before the corner
 * calculation. Taps on the button pass the bound message to the callback set through
 * setClickCallback.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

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
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPlaceholder
import com.lannevel.porostwo.utils.loadResourceTransformed as loadResourceWithTransforms
import com.lannevel.porostwo.utils.setDebouncedClick

class UniqueCpSuccessMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpMsgBinding>(
        context
    ) {


    // 点击回调
    private var clickCallback: ((JQIMMessage) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBind() {
        val attach = message.toBaseAttach() as FamilyCpUpgradeSuccessAttach

        binding.tvSubTitle.text = "与【${attach.toUserNickName}】"

        binding.tvContent.text = "和中意的TA成功晋级为${attach.levelName}"
        binding.giftImg.loadPlaceholder(attach.giftPicUrl)

        // raise_type 1 selects the gift wording and the yellow scheme. Every other value,
        // including 0, falls to the invite wording and the purple scheme.
        if (attach.raise_type==1){
            binding.imgBg.setImageResource(R.drawable.family_unique_cp_1_3_bg_1)
            binding.tvSubTitle.text="送给【${attach.toUserNickName}】"
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.family_yellow_ffdfc2))
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.family_yellow_ffdfc2))
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.family_yellow_ffdfc2))
            binding.tvGpPromotion.setBackgroundResource(R.drawable.family_bg_shape_yellow_ef8f3b_ffb160_round)

        }else{
            binding.imgBg.setImageResource(R.drawable.family_unique_cp_1_3_bg)
            binding.tvSubTitle.text = "邀请【${attach.toUserNickName}】"
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.family_purple_mild_b897ed))
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.family_purple_mild_b897ed))
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.family_purple_mild_b897ed))
            binding.tvGpPromotion.setBackgroundResource(R.drawable.family_shape_purple_b897ed_round)

        }

        // Only the sender or the recipient sees the details button. Anyone else gets it GONE, so
        // the click handler set below can't be reached by them.
        if (AccountUtil.getUserIdOrEmpty() == attach.fromUserId||
            AccountUtil.getUserIdOrEmpty() == attach.toUserId){
            binding.tvGpPromotion.visibility = View.VISIBLE
            binding.tvGpPromotion.text = "查看详情"
        }else{
            binding.tvGpPromotion.visibility = View.GONE

        }
        binding.tvGpPromotion.setDebouncedClick {
            clickCallback?.invoke(message)
        }

        // 设置背景，按钮可见时底部不留圆角
        val topLeft = SizeUtils.dp2px(8f).toFloat()

        // With the button visible, the bottom corners are square so the card joins the button. For
        // example, at density 2.0, 8dp gives 16px on top and 0 at the bottom.
        val bottomLeft = if (binding.tvGpPromotion.visibility== View.VISIBLE) 0f else SizeUtils.dp2px(8f).toFloat()
        // This repeats the raise_type choice, so the rounded version replaces the plain image set
        // earlier in onBind.
        binding.imgBg.loadResourceWithTransforms(
            if (attach.raise_type==1) R.drawable.family_unique_cp_1_3_bg_1 else R.drawable.family_unique_cp_1_3_bg,
            GranularRoundedCorners(topLeft,topLeft,bottomLeft,bottomLeft)
            )

    }

    // 提供外部注册点击监听闭包
    fun setClickCallback(callback: ((JQIMMessage) -> Unit)?) {
        clickCallback = callback
    }
}
