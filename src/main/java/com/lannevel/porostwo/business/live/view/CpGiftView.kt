/*
 * Shows the gifts from the activity-scoped CpGiftViewModel as swipeable pages of six, each page a
 * three-column grid, with a circle indicator and an empty-state image. Each LiveData emission
 * replaces the list, toggles content or empty views, and builds a new pager adapter that selects
 * the first gift. Selection is shared state: selectedGift drives each cell's highlight, and
 * giftAdapter remembers which page's adapter holds it. A click moves the selection, refreshes the
 * old and new pages, and notifies giftSelectListener. The hosting context must be a BaseActivity,
 * or the casts in this view throw.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.DialogCpGiftBinding
import com.lannevel.poros.databinding.ItemCpGiftSendBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import gift.CpGiftViewModel
import indicator.MagicIndicatorBinder
import app.media.utils.AppUtils

class CpGiftView : FrameLayout {
    private val gifts = mutableListOf<GiftItem>()
    private var selectedGift: GiftItem? = null
    /**
     * Adapter of the page holding the current selection, kept so a click on another page can
     * refresh it and clear the old highlight.
     */
    private var giftAdapter: GiftItemAdapter? = null
    private val binding: DialogCpGiftBinding by AppUtils.lazyNone {
        DialogCpGiftBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Scoped to the activity, so other views in the same activity share this instance and its
     * data.
     */
    private val cpGiftViewModel: CpGiftViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpGiftViewModel::class.java)
    }

    // Not used: always reads as null and ignores assignments
    var cpGiftSelectListener: OnCpGiftSelectListener?
        get() = null
        set(value) {}
    /**
     * Called with the chosen gift when a new list selects its first item and on every cell click.
     */
    var giftSelectListener: ((GiftItem) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context
    )

    init {
        observeViewModel()
    }

    private fun observeViewModel() {
        // The activity is the lifecycle owner, so the observer lives as long as the activity, not
        // this view.
        cpGiftViewModel.cpGiftLiveData.observe(context as BaseActivity<*>) {
            updateGifts(it.list)
        }
    }

    private fun updateGifts(list: List<GiftItem>) {
        gifts.clear()
        gifts.addAll(list)
        binding.contentGp.visibility = if (gifts.isNotEmpty())VISIBLE else GONE
        binding.emptyIv.visibility = if (gifts.isNotEmpty()) GONE else VISIBLE

        // Stopping here matters: BagViewPagerAdapter reads the first gift of the first page and
        // would fail on an empty list.
        if (gifts.isEmpty()) {
            return
        }
        // Rebuilt on every emission; its constructor resets the selection to the first gift.
        binding.giftVp2.adapter = BagViewPagerAdapter(gifts)

        val navigator = CircleCustomNavigator(context)
        // One circle per page.
        navigator.circleCount = (binding.giftVp2.adapter as BagViewPagerAdapter).count
        navigator.circleColor = ColorUtils.getColor(R.color.white)
        navigator.unSelectedColor = ColorUtils.getColor(R.color.black50)
        binding.magicIndicator.navigator = navigator
        MagicIndicatorBinder.bind(binding.magicIndicator,binding.giftVp2)
    }

    inner class BagViewPagerAdapter(private val giftList: List<GiftItem>) : PagerAdapter() {
        private val pages = mutableListOf<List<GiftItem>>()
        private val pageViews = mutableMapOf<Int, RecyclerView>()

        /**
         * Splitting must run first, because selectFirstGift reads pages[0][0].
         */
        init {
            splitIntoPages()
            selectFirstGift()
        }

        private fun splitIntoPages() {
            if (giftList.isEmpty()) {
                return
            }
            var currentPage = mutableListOf<GiftItem>()
            var currentPageIndex = 0
            // For 14 gifts, indices 0–5 fill page 0; at index 6 page 0 is stored and page 1
            // starts; at 12 page 1 is stored; at the last index 13 page 2 is stored, giving 3
            // pages.
            giftList.forEachIndexed { index, giftBean ->
                val pageIndex = index / 6 // 每页6个
                if (pageIndex == currentPageIndex) {
                    currentPage.add(giftBean)
                } else {
                    pages.add(currentPage)
                    currentPage = mutableListOf()
                    currentPage.add(giftBean)
                    currentPageIndex = pageIndex
                }
                // Flushes the final, possibly partial, page.
                if (index == giftList.lastIndex) {
                    pages.add(currentPage)
                }
            }
        }

        private fun selectFirstGift() {
            selectedGift = pages[0][0]
            giftSelectListener?.invoke(selectedGift!!)
        }

        override fun getCount() = pages.size

        /**
         * instantiateItem returns the page's RecyclerView itself as the key, so an identity check
         * is enough.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = createPageView(position)
            container.addView(recyclerView)
            pageViews[position] = recyclerView
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // pageViews is keyed by position, so the view created for that position is the one
            // removed.
            container.removeView(pageViews.remove(position))
        }

        private fun createPageView(position: Int): RecyclerView {
            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            val adapter = GiftItemAdapter(pages[position].toList())

            //保存默认选择的礼物adapter
            if (pages[position].contains(selectedGift)) {
                giftAdapter = adapter
            }

            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(BagItemDecoration())

            return recyclerView
        }


        inner class BagItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacing = SizeUtils.dp2px(8f)
                // 8dp left, right and bottom, no top gap.
                outRect.set(spacing, 0, spacing, spacing)
            }
        }

    }

    inner class GiftItemAdapter(private val giftList: List<GiftItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = giftList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates BagItemView, so this cast holds.
            val view = holder.itemView as BagItemView
            // Passes this page's adapter so the cell knows which page to refresh when clicked.
            view.bind(giftList[position], this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GiftItemViewHolder(BagItemView(context))
        }

        inner class GiftItemViewHolder(view: BagItemView) : RecyclerView.ViewHolder(view)
    }

    inner class BagItemView : FrameLayout {
        private val binding: ItemCpGiftSendBinding by AppUtils.lazyNone {
            ItemCpGiftSendBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, true
            )
        }
        private var gift: GiftItem? = null
        private var adapter: GiftItemAdapter? = null

        constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ) : super(context, attrs, defStyleAttr)

        init {
            this.setDebouncedClick() {
                selectedGift = gift
                // Refreshes the previously selected page, then this cell's page; when both are the
                // same adapter it is refreshed twice.
                giftAdapter?.notifyDataSetChanged()
                adapter?.notifyDataSetChanged()

                // This page now owns the selection, so the next click elsewhere refreshes it.
                if (giftAdapter != adapter) {
                    giftAdapter = adapter
                }
                giftSelectListener?.invoke(selectedGift!!)
            }
        }


        @SuppressLint("SetTextI18n")
        fun bind(giftBean: GiftItem, adapter: GiftItemAdapter) {
            gift = giftBean
            this.adapter = adapter
            binding.iconIv.loadWithPlaceholderAndRounded(giftBean.icon)
            binding.nameTv.text = giftBean.name
            binding.amountTv.text = "x${giftBean.cnt}"
            binding.valueTv.text = "${giftBean.price}金币"

            // Re-evaluated on every rebind, which is how notifyDataSetChanged moves the highlight
            // after a click.
            binding.root.setBackgroundResource(
                if (giftBean == selectedGift) {
                    R.drawable.shape_room_gift_bag_select_bg
                } else {
                    context.resources.getColor(R.color.transparent)
                }
            )
        }
    }


    /**
     * Declares no members.
     */
    interface OnCpGiftSelectListener {

    }

}
