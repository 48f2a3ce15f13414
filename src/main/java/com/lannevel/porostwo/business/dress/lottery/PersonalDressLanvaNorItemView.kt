/*
 * Shows one lottery record row: the view inflates its own binding into itself, and setData copies
 * an item's description, reward text and time into three text views.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ItemPersonalDressLanvaNorBinding

/**
 * 抽奖记录列表项
 */
class PersonalDressLanvaNorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemPersonalDressLanvaNorBinding =
        ItemPersonalDressLanvaNorBinding.inflate(LayoutInflater.from(context), this)

    fun setData(lotteryInfo: PersonalDressLanvaNorItemInfo) {
        with(binding) {
            // A null field shows as empty text, since TextView accepts a null CharSequence.
            tvLotteryName.text = lotteryInfo.desc
            tvLotteryReward.text = lotteryInfo.lotteryRewardResult
            tvTime.text = lotteryInfo.lotteryTime
        }
    }
}
