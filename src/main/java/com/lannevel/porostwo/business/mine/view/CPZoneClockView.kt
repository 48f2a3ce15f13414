/*
 * Shows a check-in reward strip and streak statistics, driven by the activity-scoped
 * CpZoneViewModel. The init block inflates the layout, sets up a horizontal list, and subscribes
 * to checkRewardInfo. Each emission replaces the adapter's rows, reveals the view and rewrites the
 * counters. Tapping a claimable row sends its award_id and day back to the view model through
 * claimAward. The hosting context must be a BaseActivity, and it must also be a LifecycleOwner for
 * any data to arrive.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpZoneClockBinding
import com.lannevel.poros.databinding.ViewCpZoneClockBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CheckRewardItem
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneClockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(
    context, attributeSet, defStyle
) {
    /**
     * Lazy, so the first access is inside observeViewModel during init; a context that is not a
     * BaseActivity fails the cast there.
     */
    private val viewModel: CpZoneViewModel by lazy { obtainViewModel(context) }

    companion object {
        private fun obtainViewModel(context: Context) =
            (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    private lateinit var rewardAdapter: RewardAdapter

    var binding: ViewCpZoneClockBinding

    /**
     * Order matters: binding must exist before initView touches rvRewards, and rewardAdapter must
     * be assigned before the observer can call setData on it.
     */
    init {
        binding = ViewCpZoneClockBinding.inflate(LayoutInflater.from(context), this, true)
        initView(context)
        observeViewModel()
    }

    private fun initView(context: Context) {
        rewardAdapter = RewardAdapter()
        // Horizontal only; reporting no vertical scroll leaves vertical drags to the parent.
        binding.rvRewards.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = true
            override fun canScrollVertically() = false
        }
        binding.rvRewards.adapter = rewardAdapter
    }

    /**
     * Returns without observing when the context is not a LifecycleOwner, so the view then stays
     * however the layout first set it.
     */
    private fun observeViewModel() {
        //打卡奖励信息
        viewModel.checkRewardInfo.observe(context as? LifecycleOwner ?: return, Observer {
            rewardAdapter.setData(it.check_in_award_list)
            // Visibility is only ever set here, so the view is shown once the first reward info
            // arrives.
            visibility = VISIBLE

            binding.tvNumGet.text = "${it.finish_award_num}人已获得"
            binding.tvClockDays.text = "已连续打卡 ${it.continuous_check_in_days}天"
        })
    }

    /**
     * 奖励适配器
     */
    inner class RewardAdapter : RecyclerView.Adapter<RewardViewHolder>() {

        private val rewardItems = mutableListOf<CheckRewardItem>()

        /**
         * A null list empties the adapter; every call rebinds all rows.
         */
        fun setData(stepList: List<CheckRewardItem>?) {
            rewardItems.clear()
            if (stepList != null)
                rewardItems.addAll(stepList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            return RewardViewHolder(
                ItemCpZoneClockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount() = rewardItems.size

        /**
         * Holders are recycled, so every branch below must reset the state a previous item may
         * have left.
         */
        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            val item = rewardItems[position]
            holder.binding.ivIcon.loadRounded(item.award_icon)
            holder.binding.tvName.text = item.award_name
            holder.binding.tvDays.text = "${item.ex}天"
            // INVISIBLE rather than GONE keeps the row layout stable when award_type is 3.
            holder.binding.tvDays.isInvisible = item.award_type == 3
            holder.binding.tvRemainDays.text =  "${item.day}天"
            holder.binding.tvAction.text = item.receive_status_desc
            //已完成
            if (item.finish_receive) {
                holder.binding.tvAction.setBackgroundResource(R.drawable.bg_card_clock_zone_btn_disable)
            }
            //可以领取
            if (item.can_receive) {
                // If an item is both finished and claimable, this later call wins and the row
                // looks claimable.
                holder.binding.tvAction.setBackgroundResource(R.drawable.bg_cp_card_clock_zone_btn)
                holder.binding.tvAction.setClickListener {
                    viewModel.claimAward(item.award_id, item.day)
                }
            } else {
                // Clears a listener a recycled holder may still carry from a claimable item.
                holder.binding.tvAction.setOnClickListener(null)
            }
            //还未到领取日期
            if (!item.finish_receive && !item.can_receive) {
                holder.binding.tvAction.setBackgroundResource(R.drawable.bg_card_clock_zone_btn_not_reach)
            }
        }

    }


    /**
     * Nested, not inner, because it only holds the row binding.
     */
    class RewardViewHolder(val binding: ItemCpZoneClockBinding) :
        RecyclerView.ViewHolder(binding.root)
}
