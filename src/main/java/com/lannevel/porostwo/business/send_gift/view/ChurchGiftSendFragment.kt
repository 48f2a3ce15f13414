/*
 * Lists marriage card tiers from OfficialAnnounceManager.config in a horizontal list and opens
 * MarriageCardSendDialog for the chosen tier. configListener is added in onViewCreated and removed
 * in onDestroyView, so config updates re-run refreshCardTiers while the view exists.
 * CardTierAdapter owns the tier list and one selected index. It keeps the selection by tier value
 * across refreshes and resizes items so four fit the measured width. purchaseMarriageCard checks
 * room unlock, selection, room id and room type support, in that order, before showing the dialog.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.announce.OfficialAnnounceManager
import app.announce.viewmodel.MarriageCardViewModel
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentChurchGiftSendBinding
import com.lannevel.poros.databinding.ItemChurchMarriageCardBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.announce.dialog.MarriageCardSendDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadCardIcon
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import util.MathUtil

/**
 * 结婚卡档位选择与购买页。
 */
class ChurchGiftSendFragment : BaseFragment<FragmentChurchGiftSendBinding>() {

    /**
     * Resolved lazily; first read in onResume through getChurchViewModel.
     */
    private val viewModel = AppUtils.lazyNone {
        getFragmentViewModel(MarriageCardViewModel::class.java)
    }
    private val cardTierAdapter = CardTierAdapter()
    /**
     * Stored in a field so the same instance can be removed in onDestroyView. The view check stops
     * refreshCardTiers from touching binding when a callback arrives with no view.
     */
    private val configListener: (OfficialAnnounceConfig?) -> Unit = {
        if (view != null) {
            refreshCardTiers()
        }
    }

    companion object {
        /**
         * purchaseMarriageCard reads "roomId" and "official_announce_room_type" from this bundle.
         */
        fun newInstance(bundle: Bundle?): ChurchGiftSendFragment {
            return ChurchGiftSendFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCardTiers.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvCardTiers.adapter = cardTierAdapter
        // 檔位4张卡平分可视宽度，在RecyclerView实际测量后设置item宽度
        binding.rvCardTiers.addOnLayoutChangeListener { rv, left, _, right, _, oldLeft, _, oldRight, _ ->
            val width = right - left
            // Acts only on a positive width that differs from the previous layout. The post defers
            // the adapter update until after the current layout pass.
            if (width > 0 && width != oldRight - oldLeft) {
                rv.post { cardTierAdapter.setItemWidth(rv.width) }
            }
        }
        // 购买入口
        binding.tvPurchase.setClickListener {
            purchaseMarriageCard()
        }

        // Fills the list from whatever config exists now, before later changes arrive through the
        // listener.
        refreshCardTiers()
        OfficialAnnounceManager.addConfigListener(configListener)
    }

    override fun onResume() {
        super.onResume()
        OfficialAnnounceManager.refreshIfStale()
        getChurchViewModel().refresh()
    }

    override fun onDestroyView() {
        OfficialAnnounceManager.removeConfigListener(configListener)
        super.onDestroyView()
    }

    private fun refreshCardTiers() {
        // A null config or empty tier list shows tvEmpty and hides both the list and the purchase
        // action.
        val cardTiers = OfficialAnnounceManager.config?.cardTiers ?: emptyList()
        cardTierAdapter.setCardTiers(cardTiers)
        val hasTier = cardTiers.isNotEmpty()
        binding.tvEmpty.setVisibleOrGone(!hasTier)
        binding.rvCardTiers.setVisibleOrGone(hasTier)
        binding.purchaseAction.setVisibleOrGone(hasTier)
    }

    private fun getChurchViewModel() = viewModel.value

    private fun purchaseMarriageCard() {
        val roomId = arguments?.getString("roomId")
        // A locked room returns without any toast.
        if (!OfficialAnnounceManager.isRoomUnlocked(roomId)) return

        val cardTier = cardTierAdapter.getSelectedCardTier() ?: run {
            ToastUtils.showShort(getString(R.string.official_announce_no_card))
            return
        }
        val roomIdSafe = roomId
        if (roomIdSafe.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.church_room_id_empty))
            return
        }
        // Bundle.getInt returns 0 for a missing key, so containsKey separates an absent room type
        // (null) from a real value of 0.
        val roomType = if (arguments?.containsKey("official_announce_room_type") == true) {
            arguments?.getInt("official_announce_room_type")
        } else {
            null
        }
        val config = OfficialAnnounceManager.config
        // A missing room type, a missing config and an unsupported type all give the same toast.
        if (roomType == null || config == null || !config.isRoomTypeSupported(roomType)) {
            ToastUtils.showShort(getString(R.string.official_announce_room_unsupported))
            return
        }
        showMarriageCardDialog(cardTier = cardTier, roomId = roomIdSafe)
    }


    private fun showMarriageCardDialog(cardTier: OfficialAnnounceConfig.CardTier, roomId: String) {
        // With no context, no dialog is shown.
        val activity = context ?: return
        val dialog = MarriageCardSendDialog(activity).apply {
            // Both confirm paths do the same thing: refresh the view model only while the view
            // exists, and always post to marriageCardLiveData.
            setOnCardConfirmListener {
                if (view != null) {
                    getChurchViewModel().refresh()
                }
                AppUtils.getAppViewModel().marriageCardLiveData.postZero()
            }
            setOnTierConfirmListener {
                if (view != null) {
                    getChurchViewModel().refresh()
                }
                AppUtils.getAppViewModel().marriageCardLiveData.postZero()
            }
        }
        // The tier and room are set on the dialog before it is shown.
        dialog.showTier(cardTier, roomId)
        dialog.showPopupWindow()
    }

    /** 结婚卡档位横向列表。 */
    private class CardTierAdapter : RecyclerView.Adapter<CardTierAdapter.CardTierViewHolder>() {

        private val cardTiers = mutableListOf<OfficialAnnounceConfig.CardTier>()
        /**
         * -1 means nothing is selected; getSelectedCardTier then returns null.
         */
        private var selectedIndex = -1
        /**
         * Default width until setItemWidth receives a measured RecyclerView width.
         */
        private var itemWidth = DimensionUtils.dpToPxInt(76)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTierViewHolder {
            val binding = ItemChurchMarriageCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CardTierViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CardTierViewHolder, position: Int) {
            val item = cardTiers[position]
            holder.bind(
                item = item,
                isSelected = position == selectedIndex,
                itemWidth = itemWidth,
                marginEnd = if (position < itemCount - 1) {
                    DimensionUtils.dpToPxInt(16)
                } else {
                    0
                }
            ) {
                val oldIndex = selectedIndex
                // Reads the live position rather than the captured one, which may be stale; -1
                // means the holder is no longer bound. Both the old and new rows are redrawn;
                // tapping the selected row again redraws that one row twice.
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition == NO_POSITION) return@bind
                selectedIndex = adapterPosition
                if (oldIndex != NO_POSITION) {
                    notifyItemChanged(oldIndex)
                }
                notifyItemChanged(selectedIndex)
            }
        }

        override fun getItemCount(): Int = cardTiers.size

        fun setCardTiers(data: List<OfficialAnnounceConfig.CardTier>) {
            // Keeps the selection by tier, not by index. For example, tier 3 selected at index 2
            // that moves to index 0 in the new data stays selected at index 0; if tier 3 is
            // absent, selectedIndex becomes -1.
            val selectedTier = getSelectedCardTier()?.tier
            cardTiers.clear()
            cardTiers += data
            val tierIndex = selectedTier
                ?.let { tier -> data.indexOfFirst { it.tier == tier } }
                ?.takeIf { it >= 0 }
            selectedIndex = tierIndex ?: -1
            notifyDataSetChanged()
        }

        /**
         * RecyclerView可视宽度内平分4张卡，item间距16dp。
         */
        fun setItemWidth(recyclerViewWidth: Int) {
            if (recyclerViewWidth <= 0) return
            // Subtracts three 16dp gaps and splits the rest four ways, with a floor of 1. For
            // example, a 1000px width with 16dp equal to 48px gives (1000 − 144) / 4 = 214px.
            val newWidth = MathUtil.atLeast((recyclerViewWidth - DimensionUtils.dpToPxInt(16) * 3) / 4, 1)
            if (newWidth != itemWidth) {
                itemWidth = newWidth
                notifyItemRangeChanged(0, itemCount)
            }
        }

        /**
         * getOrNull covers both -1 and an index past the end of the list.
         */
        fun getSelectedCardTier(): OfficialAnnounceConfig.CardTier? = cardTiers.getOrNull(selectedIndex)

        companion object {
            private const val NO_POSITION = -1
        }

        class CardTierViewHolder(private val binding: ItemChurchMarriageCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                item: OfficialAnnounceConfig.CardTier,
                isSelected: Boolean,
                itemWidth: Int,
                marginEnd: Int,
                onClick: () -> Unit
            ) {
                // An empty icon URL falls back to a bundled drawable chosen by tier.
                if (item.icon.isNotEmpty()) {
                    binding.ivCardIcon.loadCardIcon(item.icon)
                } else {
                    binding.ivCardIcon.setImageResource(getTierIconRes(item.tier))
                }
                binding.tvCardName.text = item.name
                binding.tvCardPrice.text = itemView.context.getString(R.string.official_announce_price_text,  item.price)
                binding.flCardRoot.setSelected(isSelected)

                val layoutParams = binding.root.layoutParams
                // Width and margin are set only on RecyclerView.LayoutParams; assigning them back
                // makes the new size take effect.
                if (layoutParams is RecyclerView.LayoutParams) {
                    layoutParams.width = itemWidth
                    layoutParams.marginEnd = marginEnd
                    binding.root.layoutParams = layoutParams
                }

                binding.root.setClickListener {
                    onClick()
                }
            }

            private fun getTierIconRes(tier: Int): Int {
                // Any tier other than 1, 2 or 3, including 0 or larger values, uses
                // marriage_card_four.
                val resId = when (tier) {
                    1 -> R.drawable.marriage_card_one
                    2 -> R.drawable.marriage_card_two
                    3 -> R.drawable.marriage_card_three
                    else -> R.drawable.marriage_card_four
                }
                return resId
            }
        }
    }
}
