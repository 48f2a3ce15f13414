/*
 * Renders one prize card made of an icon, a name and an optional tag. The coin, dress and
 * structured-reward entry points each work out those three values. They then pass them to
 * showPrize (local drawable) or showPrizeWithIcon (remote icon with a local fallback). Both of
 * those set the icon and name and hand the tag to setPrizeTag, which shows or hides the tag frame.
 */
package com.lannevel.porostwo.business.announce.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewMarriageCardPrizeBinding
import com.lannevel.porostwo.business.announce.bean.MarriageCardReward
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class MarriageCardPrizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewMarriageCardPrizeBinding by lazy {
        ViewMarriageCardPrizeBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Runs at construction, so the child views exist before any show or bind method is called.
     */
    init {
        // 访问绑定以立即加载布局
        mBinding.ivPrizeBg
    }

    /**
     * 显示自定义奖品
     * @param iconRes 奖品图标资源 ID
     * @param name 奖品名称文案
     * @param tag 可选的标签文案
     */
    fun showPrize(@DrawableRes iconRes: Int, name: String, tag: String? = null) {
        mBinding.ivPrizeIcon.setImageResource(iconRes)
        mBinding.tvPrizeName.text = name
        setPrizeTag(tag)
    }

    /**
     * 优先使用远程 icon；
     * 未传 icon 时回退到本地 drawable [fallbackIconRes]。
     */
    fun showPrizeWithIcon(icon: String?, name: String, tag: String? = null, @DrawableRes fallbackIconRes: Int) {
        // A null or empty icon uses the local drawable; anything else is loaded remotely.
        if (icon.isNullOrEmpty()) {
            mBinding.ivPrizeIcon.setImageResource(fallbackIconRes)
        } else {
            mBinding.ivPrizeIcon.loadWithPlaceholder(icon)
        }
        mBinding.tvPrizeName.text = name
        setPrizeTag(tag)
    }

    /** 奖品标签：为空则隐藏，非空则显示 */
    private fun setPrizeTag(tag: String?) {
        if (tag.isNullOrEmpty()) {
            // Hiding on an empty tag stops a tag from an earlier call staying on screen.
            mBinding.flPrizeTag.setGone()
        } else {
            mBinding.flPrizeTag.setVisible()
            mBinding.tvPrizeTag.text = tag
        }
    }

    /**
     * 显示金币奖品。
     */
    fun setCoinPrize(coin: Int) {
        showPrize(
            iconRes = R.drawable.gold_coin_icon,
            name = context.getString(R.string.marriage_card_prize_coin, coin)
        )
    }

    /**
     * 显示服装奖品。
     */
    fun setDressPrize(propCount: Int) {
        showPrize(
            iconRes = R.drawable.dress_prize_icon,
            name = context.getString(R.string.marriage_card_prize_dress),
            tag = if (propCount > 0) {
                context.getString(R.string.marriage_card_prize_random_prop, propCount)
            } else {
                null
            }
        )
    }

    /**
     * 用公告配置中的结构化奖励渲染奖励区。
     *
     * - 金币：名称为数量 + 单位（单位为空时使用默认金币名称）。
     * - 随机道具：标签显示数量（优先领取人数）。
     * - 其它：显示奖励名称。
     * 未配置 icon 时使用 [defaultIconRes]。
     */
    fun bindReward(reward: MarriageCardReward, @DrawableRes defaultIconRes: Int) {
        // Example: a coin reward with amount 500 and an empty unit shows 500 followed by the
        // default coin name; a coin reward with amount 0 falls back to rewardName.
        val name = if (reward.isCoin() && reward.amount > 0) {
            "${reward.amount}${reward.unit.ifEmpty { context.getString(R.string.gold_coin_name) }}"
        } else {
            reward.rewardName
        }
        // Example: receiverCount 3 and amount 10 give 3; receiverCount 0 gives 10.
        val count = reward.receiverCount.takeIf { it > 0 } ?: reward.amount
        // Only "random_prop" rewards get a tag; other types get none, whatever the count.
        val tag = if (reward.rewardType == "random_prop" && count > 0) {
            context.getString(R.string.marriage_card_prize_random_prop, count)
        } else {
            null
        }
        showPrizeWithIcon(reward.rewardIcon, name, tag, defaultIconRes)
    }

}
