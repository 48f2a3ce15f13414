/*
 * Shows the CP gift list for one target as pages of eight in a four-column grid, keeps the chosen
 * gift in selectedGiftItem, and sends it through the CP view model. onViewCreated reads the
 * arguments and registers the observers, and only then asks for the list, so the first answer is
 * caught. Each answer builds a new pager adapter, and creating that adapter selects the first gift
 * again. An item tap changes the same shared selection and redraws its page, and both of these
 * paths call the selection listener. A successful send shows a toast and asks for the list again;
 * a failed one shows the server's message.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCpGiftSendBinding
import com.lannevel.poros.databinding.ItemSendGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as onSingleClick
import com.lannevel.porostwo.widgets.setOnSafeClickListener as onThrottleClick
import app.media.utils.AppUtils
import gift.pager.GiftCoinPref
import gift.send.SendGiftViewModel
import kotlinx.coroutines.launch
import lanvano.LanvaNoHelper

/**
 * The gift panel's relation pages ("绑关系", and with isGem the gem and exclusive pages): the CP and
 * token gifts for the chosen user, eight a page. Sending a CP token gift to someone who is neither
 * CP nor close friend asks for the relation first (sendCpV2Gift).
 */
class CpGiftSendFragment : BaseFragment<FragmentCpGiftSendBinding>() {

    /**
     * The caller's bundle is copied into a new one, so the flag "is_gem" is added only to this
     * fragment's arguments.
     */
    companion object {
        fun newInstance(bundle: Bundle, isGem: Boolean = false): CpGiftSendFragment {
            val fragment = CpGiftSendFragment()
            fragment.arguments = Bundle().also {
                it.putAll(bundle)
                it.putBoolean("is_gem", isGem)
            }
            return fragment
        }
    }

    /**
     * Other classes can read it, but only this class writes it: a new pager adapter sets it to its
     * first gift, and an item tap sets it to that item's gift.
     */
    var selectedGiftItem: GiftItem? = null
        private set
    private var isGem = false
    private var micUserInfo: MicUserInfo? = null
    private var bagAdapter: BagViewPagerAdapter? = null
    /**
     * Kept so the previous list's listener can be taken off the pager before a new one is added;
     * without that, every list answer would add one more listener.
     */
    private var pageChangeListener: PageChangeListener? = null
    private var onGiftSelected: (() -> Unit)? = null
    private var onBadgeCount: ((Int) -> Unit)? = null

    private val giftViewModel by AppUtils.lazyNone { getViewModel(SendGiftViewModel::class.java) }
    private val cpViewModel by AppUtils.lazyNone { getViewModel(CPViewModel::class.java) }

    fun setOnGiftSelectedListener(listener: () -> Unit) {
        onGiftSelected = listener
    }

    fun setOnBadgeCountListener(listener: (Int) -> Unit) {
        onBadgeCount = listener
    }

    fun getSelectedGift(): GiftItem? = selectedGiftItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isGem = arguments?.getBoolean("is_gem", false) == true
        micUserInfo = arguments?.getSerializable("micUserInfo") as MicUserInfo?
        giftViewModel.cpGift.observe(viewLifecycleOwner) { cpGift ->
            val list = cpGift.list
            binding.emptyIv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // Each answer replaces the adapter, and the adapter's init sets selectedGiftItem to
            // the first gift (or null), so a selection from the previous list is not kept.
            bagAdapter = BagViewPagerAdapter(list)
            binding.giftVp2.adapter = bagAdapter
            pageChangeListener?.let { binding.giftVp2.removeOnPageChangeListener(it) }
            pageChangeListener = PageChangeListener(bagAdapter).also { binding.giftVp2.addOnPageChangeListener(it) }
            // The badge counts the gifts held, not the gifts shown: counts of 0, 2 and 1 give a
            // badge of 2.
            onBadgeCount?.invoke(list.count { it.cnt > 0 })
            // Called after the new adapter has set the selection, so the listener sees the new
            // first gift.
            onGiftSelected?.invoke()
        }
        cpViewModel.giftSuccessLiveData.observe(viewLifecycleOwner) { info ->
            info?.let { onGiftInfoSent(it) }
        }
        cpViewModel.giftFailLiveData.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            ToastUtils.showShort(info.msg)
            // Only this failure code opens the recharge panel, tagged as a gift purchase that ran
            // short of coins; other failures show only the toast.
            if (info.code == 17039) {
                RechargeCoinDialog(requireContext()).apply {
                    setRechargeSourceTag("send_gift")
                    setRechargeFrom("buy_gift_coin_not_enough")
                    showPopupWindow()
                }
            }
        }
        binding.btnSendGift.onThrottleClick {
            // Launched in the view's lifecycle scope, so the work is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // The close-friend and only-CP checks are made for the target at tap time, not
                // when the view was created.
                sendCpV2Gift(
                    selectedGiftItem,
                    CloseFriendUtil.targetIsMyCloseFriend(targetUserId()),
                    LanvaNoHelper.isOnlyCpUser(targetUserId()),
                    requireContext(),
                    "cp",
                    null,
                    null
                )
            }
        }
        // With isGem the list comes from the special URL; the same request is repeated after each
        // successful send.
        giftViewModel.sendCpGift(targetUserId(), useSpecialUrl = isGem, roomId = arguments?.getString("roomId"))
    }

    /**
     * The mic user's id wins; the "female_guest_id" argument is used only when there is no mic
     * user or the mic user has no id.
     */
    private fun targetUserId(): String? = micUserInfo?.user_id ?: arguments?.getString("female_guest_id")

    /** True when nothing can be sent: no gift chosen or nobody to send it to. */
    fun shouldSkipSend(): Boolean {
        // The target is checked first, so when both the target and the gift are missing, only the
        // target toast shows.
        if (targetUserId().isNullOrEmpty()) {
            ToastUtils.showShort("请选择要送礼物的人哦～")
            return true
        }
        if (selectedGiftItem == null) {
            ToastUtils.showShort("请选择礼物")
            return true
        }
        return false
    }

    /** The relation the CP gift asks for, from this panel's target and room. */
    fun cpParamInfo(): CPViewModel.CpParamInfo = CPViewModel.createCpParamInfo(
        femaleUserId = targetUserId(),
        femaleUserHead = micUserInfo?.avatar_url,
        femaleUserName = micUserInfo?.nick_name,
        entryType = "send_gift",
        familyId = arguments?.getString("familyId"),
        anchorId = arguments?.getString("anchor_id"),
        roomId = arguments?.getString("roomId"),
        sendScene = arguments?.getSerializable("send_scene") as SendGiftScene?,
    ).also { it.giftId = selectedGiftItem?.id ?: 0 }

    /**
     * Sends the gift passed in, which may differ from the selection: its id replaces the one
     * cpParamInfo took from selectedGiftItem. A null gift sends nothing.
     */
    fun sendFromSelected(gift: GiftItem?, sendRecordId: String?, coinFromCash: String?, cashCost: Int?) {
        gift ?: return
        val info = cpParamInfo().also {
            it.giftId = gift.id
            it.coin_from_cash = coinFromCash
            it.cash_cost = cashCost
        }
        // The coin-first preference is read from GiftCoinPref at send time.
        cpViewModel.sendCpGift(info, GiftCoinPref.isGiftCoinFirst(), sendRecordId)
    }

    /** A sent gift: the list is asked for again, so counts and relation gifts follow the new state. */
    fun onGiftInfoSent(giftInfo: GiftInfo) {
        ToastUtils.showShort("赠送成功")
        // The reload builds a new adapter, which moves the selection back to the first gift.
        giftViewModel.sendCpGift(targetUserId(), useSpecialUrl = isGem, roomId = arguments?.getString("roomId"))
    }

    inner class BagViewPagerAdapter(private val giftList: List<GiftItem>) : PagerAdapter() {
        /**
         * Gifts are split into pages of eight in list order: 19 gifts give pages of 8, 8 and 3, so
         * getCount is 3. An empty list gives no pages.
         */
        private val pages = giftList.chunked(8)
        /**
         * Holds only the pages the pager has built, so refreshPage does nothing for a position
         * that is not built yet or is already destroyed.
         */
        private val pageViews = mutableMapOf<Int, RecyclerView>()

        init {
            // As an inner class, it writes the fragment's selection as soon as it is created,
            // before the pager shows any page.
            selectedGiftItem = giftList.firstOrNull()
        }

        fun refreshPage(position: Int) {
            pageViews[position]?.adapter?.notifyDataSetChanged()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = RecyclerView(container.context).apply {
                // Four columns, so a full page of eight fills two rows.
                layoutManager = GridLayoutManager(container.context, 4)
                adapter = GiftItemAdapter(pages[position])
            }
            container.addView(page)
            pageViews[position] = page
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pageViews.remove(position))
        }

        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the page view itself, so the pager's key and its view are the
         * same object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    }

    inner class GiftItemAdapter(private val gifts: List<GiftItem>) : RecyclerView.Adapter<BagItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BagItemHolder(BagItemView(parent.context))

        /**
         * The item gets the adapter so that a tap can redraw every item on its page.
         */
        override fun onBindViewHolder(holder: BagItemHolder, position: Int) {
            (holder.itemView as BagItemView).bind(gifts[position], this)
        }

        override fun getItemCount(): Int = gifts.size
    }

    inner class BagItemView(
        context: Context,
        attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs) {
        private var gift: GiftItem? = null
        private var adapter: GiftItemAdapter? = null
        private val itemBinding = ItemSendGiftDialogBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            // A tap makes this item's gift the fragment-wide selection and rebinds this page, so
            // the highlight moves to the tapped item.
            onSingleClick {
                selectedGiftItem = gift
                adapter?.notifyDataSetChanged()
                onGiftSelected?.invoke()
            }
        }

        fun bind(gift: GiftItem, adapter: GiftItemAdapter) {
            this.gift = gift
            this.adapter = adapter
            itemBinding.imgGift.loadImage(gift.icon)
            itemBinding.giftName.text = gift.name
            itemBinding.coinCount.text = "${gift.price}金币"
            // Compared by id, so the highlight follows the gift's id rather than the object.
            if (selectedGiftItem?.id == gift.id) {
                itemBinding.root.setBackgroundResource(R.drawable.bg_gift_item_selected)
            } else {
                itemBinding.root.background = null
            }
        }
    }
}
