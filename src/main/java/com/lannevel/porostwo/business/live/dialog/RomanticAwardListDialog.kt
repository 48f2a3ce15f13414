/*
 * Centered popup that shows the romantic rewards for a target user as a three-column grid. On view
 * creation it sizes and wires the list, subscribes to RomanticViewModel and requests the list for
 * targetUserId once. Each result replaces the adapter's data together with a cash flag. That flag
 * decides both the row height and whether the gold icon and text are shown.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRomanticAwardListBinding
import com.lannevel.poros.databinding.ItemRomanticAwardListItemBinding
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RomanticRewardBean
import com.lannevel.porostwo.utils.applyTopMargin
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.lazyNone as lazyFast
import app.recharge2.RomanticViewModel

class RomanticAwardListDialog(context: Context, private val targetUserId: String?) :
    BaseDialog(context) {

    private lateinit var mBinding: DialogRomanticAwardListBinding
    private val viewModel by lazyFast { createViewModel(RomanticViewModel::class.java) }
    private val adapter = RewardAdapter()

    // Width is the screen width minus 60dp; height keeps a 316:557 ratio
    private val contentWidth = ScreenUtils.getScreenWidth() - dpToPxInt(60)
    /**
     * Integer math truncates: a 1080px wide screen at density 3 gives contentWidth 900 and
     * contentHeight 900*557/316 = 1586.
     */
    private val contentHeight = contentWidth * 557 / 316
    /**
     * Continuing that example, 1586*95/557 = 270px, which becomes the list's top margin; all three
     * sizes are fixed when the dialog is constructed.
     */
    private val itemHeight = contentHeight * 95 / 557

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_romantic_award_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogRomanticAwardListBinding.bind(contentView)
        setupRecyclerView()
        // The adapter is attached in setupRecyclerView and the observer registered before the
        // request is sent, so the first result lands in an attached adapter.
        observeAwardList()
        requestAwardList()
    }

    private fun setupRecyclerView() {
        mBinding.rcvAwardList.applyTopMargin(itemHeight)
        mBinding.rcvAwardList.layoutManager =
            WrapContentGridLayoutManager(context, 3)
        mBinding.rcvAwardList.adapter = adapter
        mBinding.ivClose.setDebouncedClick {
            dismiss()
        }
    }

    private fun requestAwardList() {
        viewModel.fetchRewardList(targetUserId)
    }

    private fun observeAwardList() {
        viewModel.getRewardListResult().observe(this) {
            // A null list becomes empty, and only hasCashRewards equal to 1 turns the cash row on;
            // any other value hides it.
            adapter.setRewards(it.list ?: emptyList(), it.hasCashRewards == 1)
        }
    }

    class RewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val rewards = mutableListOf<RomanticRewardBean>()
        private var hasCashRewards = false

        /**
         * Copies the given list into its own storage and rebinds every row; the flag is set first
         * so rows bound after the notify see the new value.
         */
        fun setRewards(list: List<RomanticRewardBean>, hasCashRewards: Boolean) {
            this.hasCashRewards = hasCashRewards
            rewards.clear()
            rewards.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return rewards.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return RewardViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RewardViewHolder) {
                holder.bindReward(rewards[position])
            }
        }

        /**
         * Declared inner so it can read the adapter's hasCashRewards.
         */
        inner class RewardViewHolder(
            private val context: Context,
            view: View = ItemRomanticAwardListItemBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {

            private val binding = ItemRomanticAwardListItemBinding.bind(view)

            init {
                // The item is inflated without a parent, so its XML layout params are not applied
                // and are set here instead. Height is 154dp with cash rewards and 104dp without,
                // read only when the holder is created, while bindReward re-reads the flag on
                // every bind.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPxInt(if (hasCashRewards) 154 else 104)
                ).apply {
                    marginStart = dpToPxInt(6)
                    bottomMargin = dpToPxInt(10)
                }
            }

            fun bindReward(data: RomanticRewardBean) {
                binding.ivTitle.loadRounded(data.titleIcon)
                binding.ivGold.loadRounded(data.rewardIcon)
                binding.ivGold.visibility = if (hasCashRewards) View.VISIBLE else View.GONE
                binding.tvGold.text = data.rewardInfo
                binding.tvGold.visibility = if (hasCashRewards) View.VISIBLE else View.GONE
                binding.ivGift.loadRounded(data.dressIcon)
                binding.tvGift.text = data.dressInfo
            }
        }
    }
}
