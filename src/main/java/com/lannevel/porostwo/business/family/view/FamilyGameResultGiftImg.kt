/*
 * Shows one gift from a game result with its icon, and either its name or a count, plus an
 * optional coin price. bindGift stores the gift and showTips, which the click handler reads;
 * before the first bindGift a tap does nothing. A free gift shown with tips has its price struck
 * through. Tapping it clears the strike-through and posts freeGiftUsedEvent, and every view bound
 * to a free gift with tips observes that event and clears its own strike-through as well.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FamilyGameResultGiftBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel

/**
 * 游戏结果礼物显示View
 */
class FamilyGameResultGiftImg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = FamilyGameResultGiftBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting the flags to ANTI_ALIAS_FLAG alone removes STRIKE_THRU_TEXT_FLAG, which un-strikes
     * the price.
     */
    private val freeGiftObserver = Observer<Any?> {
        binding.giftCoin.paintFlags = Paint.ANTI_ALIAS_FLAG
    }
    var gameGift: FamilyGameResult.GameGift? = null
    var showTips: Boolean = false
    var onClickCallBack: ((FamilyGameResult.GameGift) -> Unit)? = null

    init {
        // The callback runs for every bound gift before the free-gift handling. The event is
        // posted only when tips are shown.
        this.setClickListener {
            gameGift?.let {
                onClickCallBack?.invoke(it)
                if (it.free_gift) {
                    binding.giftCoin.paintFlags = Paint.ANTI_ALIAS_FLAG
                    if (showTips) {
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java).freeGiftUsedEvent()
                            .postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Writes rec_num into the bound gift object itself, so the click callback and later reads see
     * the new count.
     */
    fun setRecNum(num: String) {
        gameGift?.rec_num = num
        binding.giftNum.text = "x" + gameGift?.rec_num
    }

    /**
     * @param showTips 是否显示金币和点击事件
     */
    fun bindGift(gameGift: FamilyGameResult.GameGift, showTips: Boolean, showNum: Boolean) {
        this.gameGift = gameGift
        this.showTips = showTips
        binding.giftImg.loadWithPlaceholderAndRounded(gameGift.gift_icon)
        binding.giftName.text = gameGift.gift_name
        // 调整布局
        updateGiftLayout(showTips, showNum)
        if (showTips) {
            binding.giftCoin.text = "${gameGift.gift_price}金币"
            if (gameGift.free_gift) {
                binding.giftCoin.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.giftCoin.paintFlags = Paint.ANTI_ALIAS_FLAG
            }
        }
        if (showNum) {
            binding.giftNum.text = "x${gameGift.rec_num}"
        }
        // Removing the observer before observing again means a view rebound to a non-free gift, or
        // bound without tips, stops reacting to the event.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).freeGiftUsedEvent()
            .removeObserver(freeGiftObserver)
        if (gameGift.free_gift && showTips) {
            // The observer is tied to the activity's lifecycle, so the context must be a
            // BaseActivity.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).freeGiftUsedEvent()
                .observe(context as BaseActivity<*>, freeGiftObserver)
        }
    }

    /**
     * 根据是否显示金币和数量切换控件可见性与图标尺寸
     */
    fun updateGiftLayout(showTips: Boolean, showNum: Boolean) {
        // showNum swaps the name for the count and shrinks the icon frame from 40dp to 24dp.
        // showTips only toggles the price row.
        binding.tips.visibility = if (showTips) VISIBLE else GONE
        binding.giftNum.visibility = if (showNum) VISIBLE else GONE
        binding.giftName.visibility = if (showNum) GONE else VISIBLE
        val params = binding.giftImgFrame.layoutParams as ConstraintLayout.LayoutParams
        params.width = if (showNum) dpToPxInt(24) else dpToPxInt(40)
        params.height = if (showNum) dpToPxInt(24) else dpToPxInt(40)
        binding.giftImgFrame.layoutParams = params
    }

}
