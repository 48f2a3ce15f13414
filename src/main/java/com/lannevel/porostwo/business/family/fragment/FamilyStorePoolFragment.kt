/*
 * Shows a family's warehouse pools as a list, with a short rule text above it. onViewCreated
 * builds the list adapter first, then observes the view model's warehouse data, and requests that
 * data only when a non-empty family id was passed through newInstance. Each new value sets the
 * rule text and replaces the adapter's items. Each row shows the pool's icon, name and coin total,
 * plus zero, one or two reward slots.
 */
package com.lannevel.porostwo.business.family.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.lannevel.poros.databinding.FragmentFamilyStorePoolBinding
import com.lannevel.poros.databinding.ItemFamilyStorePoolBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyEveningDecorateReward
import com.lannevel.porostwo.bean.FamilyEveningPoolType
import com.lannevel.porostwo.bean.FamilyEveningWarehouseInfo
import com.lannevel.porostwo.bean.FamilyEveningWarehousePoolItem
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.BindingRecyclerView
import app.ui.addPaddingDecoration
import com.lannevel.base.ext.lazyNone
import app.family.store.FamilyStoreViewModel

class FamilyStorePoolFragment : BaseFragment<FragmentFamilyStorePoolBinding>() {

    private val poolViewModel by lazyNone { getFragmentViewModel(FamilyStoreViewModel::class.java) }
    /**
     * Assigned in setupPoolAdapter; renderInfo reads it, so any value delivered before setup would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var poolAdapter: BindingRecyclerView<FamilyEveningWarehousePoolItem, ItemFamilyStorePoolBinding>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPoolAdapter()
        // Registered after setupPoolAdapter because renderInfo needs poolAdapter; the view
        // lifecycle owner stops delivery once the view is destroyed.
        poolViewModel.eveningWarehouseLiveData.observe(viewLifecycleOwner) { renderInfo(it) }
        // With an empty id (no arguments or no key), no fetch is made and the list shows only what
        // the observer may already deliver.
        if (getFamilyId().isNotEmpty()) {
            poolViewModel.fetchEveningWarehouse(getFamilyId())
        }
    }

    private fun setupPoolAdapter() {
        // Item views are inflated through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val inflateMethod = ItemFamilyStorePoolBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            java.lang.Boolean.TYPE
        )
        // The static inflate method is invoked with a null receiver, and its result is cast to the
        // item binding type.
        poolAdapter = BindingRecyclerView<FamilyEveningWarehousePoolItem, ItemFamilyStorePoolBinding>(
            binding.rvPoolList
        ) { inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean ->
            inflateMethod.invoke(null, inflater, parent, attachToParent) as ItemFamilyStorePoolBinding
        }.bindWithoutPosition { itemBinding, item ->
            bindPoolItem(itemBinding, item)
        }.apply()

        binding.rvPoolList.addPaddingDecoration(0, 0, 0, 0)
    }

    private fun bindPoolItem(itemBinding: ItemFamilyStorePoolBinding, item: FamilyEveningWarehousePoolItem) {
        // The icon resource is picked from pool_type by FamilyEveningPoolType.poolIconRes.
        itemBinding.ivPoolIcon.setImageResource(FamilyEveningPoolType.poolIconRes(item.pool_type))
        itemBinding.tvPoolName.text = item.pool_name
        // The coin total is shown as a raw number with no grouping or units.
        itemBinding.tvCoinAmount.text = item.total_coin.toString()
        // At most two reward icons are shown per pool
        bindRewards(itemBinding, item.decorate_rewards.take(2))
    }

    private fun bindRewards(
        itemBinding: ItemFamilyStorePoolBinding,
        rewards: List<FamilyEveningDecorateReward>
    ) {
        // The list has already been cut to at most two entries, so else only ever sees exactly
        // two. Every branch sets the visibility of both slots, so no slot keeps what an earlier
        // bind left.
        when (rewards.size) {
            0 -> {
                itemBinding.layoutRewardIcon1.gone()
                itemBinding.layoutRewardIcon2.gone()
            }
            1 -> {
                itemBinding.layoutRewardIcon1.visible()
                itemBinding.layoutRewardIcon2.gone()
                itemBinding.ivRewardIcon1.loadRewardIcon(rewards[0])
                itemBinding.tvRewardLabel1.text = rewards[0].name
            }
            else -> {
                itemBinding.layoutRewardIcon1.visible()
                itemBinding.layoutRewardIcon2.visible()
                itemBinding.ivRewardIcon1.loadRewardIcon(rewards[0])
                itemBinding.ivRewardIcon2.loadRewardIcon(rewards[1])
                itemBinding.tvRewardLabel1.text = rewards[0].name
                itemBinding.tvRewardLabel2.text = rewards[1].name
                // The gap before the second slot is set only when both slots are shown.
                itemBinding.layoutRewardIcon2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = itemSpacing(itemBinding)
                }
            }
        }
    }

    private fun ImageView.loadRewardIcon(reward: FamilyEveningDecorateReward) {
        loadImage(reward.icon)
    }

    private fun renderInfo(info: FamilyEveningWarehouseInfo) {
        binding.tvTip.text = info.rule_brief
        poolAdapter.setItems(info.pools)
    }

    private fun itemSpacing(itemBinding: ItemFamilyStorePoolBinding): Int {
        // Converts 8 dp to pixels and truncates the result: density 2.625 gives 21.0, so 21 px;
        // density 1.5 gives 12 px.
        return (8 * itemBinding.root.resources.displayMetrics.density).toInt()
    }

    /**
     * Missing arguments or a missing key both give an empty string, which makes onViewCreated skip
     * the fetch.
     */
    private fun getFamilyId() = arguments?.getString(FAMILY_ID) ?: ""

    companion object {
        private const val FAMILY_ID = "family_id"

        /**
         * Puts the id in the arguments bundle under FAMILY_ID, where getFamilyId reads it back.
         */
        fun newInstance(familyId: String): FamilyStorePoolFragment {
            return FamilyStorePoolFragment().apply {
                arguments = Bundle().apply { putString(FAMILY_ID, familyId) }
            }
        }
    }
}
