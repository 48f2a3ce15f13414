/*
 * Shows a modal, centred dialog that previews the rewards of one dress lottery. The caller sets
 * the id with setRewardId before showing, and onBeforeShow asks the view model to load that id.
 * The result does not come back from that call: the LiveData observer set up in onViewCreated
 * hands each loaded PersonalDressLotteryRewardInfo to bindRewardInfo. bindRewardInfo fills the
 * title, the description and a three-column grid built by RewardAdapter.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPersonalDressLotteryRewardPreviewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.base.ext.lazyNone

class PersonalDressLotteryRewardPreviewDialog(context: Context) : BaseDialog(context) {

    /**
     * Created lazily on first use, which is either observeRewards or loadReward, so both talk to
     * the same instance.
     */
    private val viewModel by lazyNone { createViewModel(PersonalDressLotteryViewModel::class.java) }
    private lateinit var binding: DialogPersonalDressLotteryRewardPreviewBinding ;
    /**
     * Stays 0 unless setRewardId runs before the dialog is shown, and 0 is then the id that gets
     * requested.
     */
    private var rewardId = 0
    /**
     * Null until setupReward runs; bindRewardInfo skips the list while it is null.
     */
    private var adapter: RewardAdapter? = null
    private val itemSpacing = DensityUtils.dpToPxInt(8)

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_personal_dress_lottery_reward_preview)
    }

    /**
     * Requests data on every show, so changing the id with setRewardId between shows loads the new
     * reward.
     */
    override fun onBeforeShow(): Boolean {
        loadReward()
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPersonalDressLotteryRewardPreviewBinding.bind(contentView)
        observeRewards()
        setupCloseButton()
        setupReward()
    }

    fun setRewardId(rewardId: Int) {
        this.rewardId = rewardId
    }

    private fun loadReward() {
        viewModel.getDressLotteryRewardInfo(rewardId)
    }

    private fun handleRewardInfo(data: PersonalDressLotteryRewardInfo) {
        bindRewardInfo(data)
    }

    private fun onCloseClick(it: ImageView) {
        dismiss()
    }

    private fun setupCloseButton() {
        binding.ivClose.setDebouncedClick(::onCloseClick)
    }

    private fun setupReward() {
        binding.rvReward.layoutManager = GridLayoutManager(context, 3)
        adapter = RewardAdapter()
        binding.rvReward.adapter = adapter
        binding.rvReward.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each cell gets itemSpacing on its left, right and bottom but none on top.
                // Neighbouring columns therefore sit two spacings apart (16dp with the 8dp value),
                // while the outer edges keep one.
                outRect.set(itemSpacing, 0, itemSpacing, itemSpacing)
            }
        })
    }

    private fun observeRewards() {
        viewModel.getRewardLiveData().observe(this) { handleRewardInfo(it!!) }
    }

    fun bindRewardInfo(data: PersonalDressLotteryRewardInfo) {
        binding.tvTitle.text = data.name
        binding.tvDesc.text = data.text
        // Title and description are set even if the adapter is not created yet; only the grid
        // update is skipped then.
        adapter?.setRewards(data.lotteryRewardList)
    }

    inner class RewardAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var rewards: List<PersonalDressLotteryRewardItemInfo>? = null

        /**
         * Keeps the given list by reference and redraws every cell, with no per-item diffing.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setRewards(list: List<PersonalDressLotteryRewardItemInfo>?) {
            rewards = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // A null list and an empty list both count as zero cells.
            return if (rewards.isNullOrEmpty()) 0 else rewards?.size!!
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every cell is a fixed 88dp wide, and -2 is WRAP_CONTENT, so its height follows the
            // item view.
            return object : RecyclerView.ViewHolder(PersonalDressLotteryRewardItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    DensityUtils.dpToPxInt(88),
                    -2
                )
            }) {}
        }

        /**
         * Returns without binding when rewards is null.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            (holder.itemView as PersonalDressLotteryRewardItemView)
                .setData(rewards?.get(position) ?: return)
        }
    }

}
