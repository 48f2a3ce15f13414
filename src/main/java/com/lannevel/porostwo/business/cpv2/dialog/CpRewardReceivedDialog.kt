/*
 * Shows a centered popup that lists received rewards, with one inflated row per RewardInfo. A
 * confirm button closes it. Back press and outside taps also close it, but only the confirm button
 * runs onConfirmClick. onViewCreated binds the layout, wires the button and then builds the rows
 * from the rewards list passed to the constructor.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpRewardReceivedBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 获得奖励弹窗
 * 显示获得的奖励列表，点击确认按钮关闭
 */
class CpRewardReceivedDialog(
    context: Context,
    private val rewards: List<RewardInfo>,
    private val onConfirmClick: () -> Unit
) : BaseDialog(context) {

    /**
     * An iconRes of 0 means no bundled icon, and a null or empty iconUrl means no remote icon.
     * With neither, the row's image stays as the layout inflated it.
     */
    data class RewardInfo(
        val name: String? = null,
        val iconUrl: String? = null,
        val iconRes: Int = 0
    )

    private lateinit var binding: DialogCpRewardReceivedBinding

    init {
        setContentView(R.layout.dialog_cp_reward_received)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpRewardReceivedBinding.bind(contentView)

        setupConfirmButton()
        populateRewards()
    }

    private fun setupConfirmButton() {
        setClickListener(binding.btnConfirm) {
            // The popup is dismissed before the callback runs.
            dismiss()
            onConfirmClick()
        }
    }

    private fun populateRewards() {
        // Clears the container first so that a rebuild never duplicates rows. An empty rewards
        // list leaves it empty.
        binding.llRewards.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (reward in rewards) {
            // attachToRoot is false so the row takes the container's layout params and is added by
            // the explicit addView below.
            val itemView = inflater.inflate(R.layout.item_cp_reward_received, binding.llRewards, false)
            val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
            val tvName = itemView.findViewById<TextView>(R.id.tvName)

            // A null name shows as empty text.
            tvName.text = reward.name ?: ""

            // A remote icon takes precedence over the bundled resource.
            if (!reward.iconUrl.isNullOrEmpty()) {
                ivIcon.loadPlaceholderWithCorners(
                    reward.iconUrl
                )
            } else if (reward.iconRes != 0) {
                ivIcon.setImageResource(reward.iconRes)
            }
            binding.llRewards.addView(itemView)
        }
    }
}
