/*
 * Fills a card from a game achievement popup: the gift's icon, name and price, the player's result
 * text, and the partner's avatar and name.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewNewCpFreeGiftSendBinding
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadRounded

/**
 * New CP Free Gift Sent view
 */
class NewCpFreeGiftSendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewNewCpFreeGiftSendBinding.inflate(getLayoutInflater(), this, true)

    fun setData(info: SudGameAchievementPopAttach.Info?) {
        // A null info leaves the views as they were.
        val info = info ?: return
        val giftInfo = info.giftInfo
        // Gift fields use safe calls, so a missing giftInfo still lets the result text and partner
        // rows fill.
        binding.ivGiftIcon.loadRounded(giftInfo?.icon)
        binding.tvGiftName.text = giftInfo?.name
        // A null giftInfo sets null text; otherwise an origin_price of 100 gives "价值100金币".
        binding.ivGiftValue.text = giftInfo?.let { "价值" + it.origin_price + "金币" }

        binding.tvPlayResult.text = info.userPopText
        binding.ivToUserAvatar.loadAvatar(info.cpUserAvatar)
        binding.tvToUserName.text = info.cpUserNickName
    }

}
