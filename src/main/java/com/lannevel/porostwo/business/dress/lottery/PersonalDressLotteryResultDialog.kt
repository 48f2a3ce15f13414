/*
 * Dialog that shows up to seven lottery rewards and keeps their wear states in step. setData fills
 * the title, subtitle and description, then binds each of seven fixed reward slots to the list
 * entry at the same index, or hides the slot. When a slot's wear request succeeds, its callback
 * goes to updateWearState, which pushes the new state to every slot. binding is assigned in
 * onViewCreated, so setData must run after it; otherwise the lateinit access throws.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPersonalDressLotteryResultBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

/**
 * 抽奖结果提示
 */
class PersonalDressLotteryResultDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPersonalDressLotteryResultBinding

    private val firstIndex = 0
    private val secondIndex = 1
    private val thirdIndex = 2
    private val fourthIndex = 3
    private val fifthIndex = 4
    private val sixthIndex = 5
    private val seventhIndex = 6

    /**
     * Number of reward slots in the layout; list entries past index 6 are never shown.
     */
    private val rewardCount = 7

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPersonalDressLotteryResultBinding.bind(contentView)

        with(binding) {
            ivClose.setDebouncedClick {
                dismiss()
            }
        }
    }


    /**
     * Only the slot at index gets newState, and every other slot gets false; each slot applies the
     * value only if propType matches its own item. Example: if slot 2 becomes worn with type A,
     * slot 2 is set true, any other type-A slot is set false, and slots of other types keep their
     * state.
     */
    private fun updateWearState(index: Int, newState: Boolean, propType: String?) {
        for (i in 0 until rewardCount) {
            val rewardView = getRewardView(i)
            rewardView?.updateWearText(index == i && newState, propType)
        }
    }

    /**
     * Maps 0 to 6 onto the seven slot views; any other index returns null.
     */
    private fun getRewardView(index: Int): PersonalDressLotteryResultRewardView? {
        var rewardView: PersonalDressLotteryResultRewardView? = null
        when (index) {
            firstIndex -> rewardView = binding.rewardViewFirst
            secondIndex -> rewardView = binding.rewardViewSecond
            thirdIndex -> rewardView = binding.rewardViewThird
            fourthIndex -> rewardView = binding.rewardViewFourth
            fifthIndex -> rewardView = binding.rewardViewFifth
            sixthIndex -> rewardView = binding.rewardViewSixth
            seventhIndex -> rewardView = binding.rewardViewSeventh
        }
        return rewardView
    }

    private fun bindRewardView(
        index: Int,
        view: PersonalDressLotteryResultRewardView,
        item: AvatarGiftResultItemInfo?,
        isSelfGift: Boolean
    ) {
        if (item != null) {
            view.setVisible()
            view.bindItem(item, isSelfGift, index)
            view.setWearSuccessListener {index, newStatus, propType -> updateWearState(index, newStatus, propType) }
        } else {
            view.setGone()
        }
    }

    fun setData(lotteryResult: AvatarGiftResultInfo, fromSwitchCable: Boolean) {
        // The title comes from titleText on the switch-cable path and from title otherwise.
        if (fromSwitchCable) {
            binding.tvTitle.text = lotteryResult.titleText
        } else {
            binding.tvTitle.text = lotteryResult.title
        }

        binding.tvSubTitle.text = lotteryResult.hintText
        // The subtitle shows only when the hint text is non-empty and the dialog was not opened
        // from the switch-cable path.
        binding.tvSubTitle.isVisible = !lotteryResult.hintText.isNullOrEmpty() && !fromSwitchCable
        binding.tvDesc.text = lotteryResult.useText

        for (index in 0 until rewardCount) {
            getRewardView(index)?.let {
                // A null or short list yields null from getOrNull, so the unused slots are hidden.
                bindRewardView(index, it, lotteryResult.avatarGiftResultList?.getOrNull(index), lotteryResult.sendToMyself)
            }
        }

    }

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_personal_dress_lottery_result)
    }
}
