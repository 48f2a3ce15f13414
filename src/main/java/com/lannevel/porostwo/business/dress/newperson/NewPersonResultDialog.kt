/*
 * Centered modal dialog that shows the result of buying a new-person pack: up to three highlighted
 * gift views filled from the pack items, plus a description. The second init reads binding, which
 * is assigned only in onViewCreated, and onViewCreated also wires the button. Callers chain
 * bindResult after construction, and the button only dismisses the dialog.
 */
package com.lannevel.porostwo.business.dress.newperson

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewPersonResultBinding
import com.lannevel.poros.entity.PackBuyResultInfo
import com.lannevel.poros.entity.PackInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 新人礼包购买结果弹窗。
 */
class NewPersonResultDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogNewPersonResultBinding
    /**
     * Exactly three slots; bindResult fills them by item index.
     */
    private val rewardViews: List<NewPersonGiftItemView>

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_new_person_result)
    }

    init {
        rewardViews = listOf(
            binding.rewardViewFirst,
            binding.rewardViewSecond,
            binding.rewardViewThird
        )
        rewardViews.forEach { it.showHighlight() }
    }

    private fun bindListeners() {
        binding.btnBuyGift.setDebouncedClick {
            dismiss()
        }
    }

    fun bindResult(giftPack: PackInfo, packBuyResultInfo: PackBuyResultInfo): NewPersonResultDialog {
        // Only indices 0 to 2 are used, so five items fill the three slots and the last two are
        // dropped. With fewer items, or a null list, the remaining slots are not filled.
        giftPack.items?.forEachIndexed { index, item ->
            if (index < 3) {
                rewardViews[index].setData(item)
            }
        }
        binding.tvDesc.text = packBuyResultInfo.showText
        // Returns this so calls can be chained.
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding only exists from this point, so the click listener is wired here.
        binding = DialogNewPersonResultBinding.bind(contentView)
        bindListeners()
    }
}
