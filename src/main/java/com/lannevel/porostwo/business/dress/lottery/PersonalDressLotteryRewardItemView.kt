/*
 * Custom view that shows one lottery reward item. setData copies the item's fields into the bound
 * layout, hides the tip and validity labels when their values are absent, and picks either an
 * avatar-frame view or a static image.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPersonalDressLotteryRewardPreviewBinding
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class PersonalDressLotteryRewardItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent, so its views become children of this
     * ConstraintLayout.
     */
    private val binding = ItemPersonalDressLotteryRewardPreviewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setData(info: PersonalDressLotteryRewardItemInfo) {
        // An empty tip string counts as absent, so the label collapses instead of showing blank.
        binding.tvChanceTips.visibility = if (info.lotterySuccessTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvChanceTips.text = info.lotterySuccessTips
        binding.tvChance.text = info.lotteryChance
        binding.tvTimeValid.visibility = if (info.lotteryValidTime != null) View.VISIBLE else View.GONE
        // The text is set even when the label is hidden; a hold_days value of 7 is passed as "7".
        binding.tvTimeValid.text = context.getString(R.string.personal_dress_valid_time, info.lotteryValidTime.toString())
        binding.tvDressName.text = info.name
        binding.tvCoin.text = context.getString(R.string.common_lottery_coin, info.price.toString())

        // An avatar frame with no avatar_id falls back to the plain icon image.
        if (info.avatarFrameInfo == null || info.avatarFrameInfo.avatar_id.isNullOrEmpty()) {
            setGone(binding.pagDress)
            setVisible(binding.imgDress)
            binding.imgDress.loadImage(info.icon)
        } else {
            setVisible(binding.pagDress)
            setGone(binding.imgDress)
            info.avatarFrameInfo?.let { binding.pagDress.showAvatarFrame(it, "") }
        }
    }
}
