/*
 * Shows a paged grid of gifts, eight per page in four columns, with a dot indicator below it; one
 * gift at a time is selected, highlighted and reported to selectedGiftListener. setData builds a
 * GiftPagerAdapter, which splits the list into pages and selects the first gift while it is being
 * constructed, and then sizes the indicator to the page count. Each page is its own RecyclerView
 * with its own GiftItemAdapter. All pages share selectedGift and the view-level adapter field,
 * which points at the page adapter showing the current highlight. Set selectedGiftListener before
 * calling setData, or the first selection goes unreported.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSendGiftListBinding
import com.lannevel.poros.databinding.ItemSendGiftDialogBinding
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import indicator.MagicIndicatorBinder

class GiftSendView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0,):FrameLayout(context){
    /**
     * Inflated lazily and attached to this view the first time it is read, which happens inside
     * setData.
     */
    val mBinding by AppUtils.lazyNone { inflateBinding(context,this) }
    var selectedGiftListener: ((GiftItem) -> Unit)? = null

    private var selectedGift: GiftItem? = null

    /**
     * Each call builds a new pager adapter, so the paging is redone and the selection resets to
     * the first gift of the new list.
     */
    fun setData(giftBeans: List<GiftItem>) {
        mBinding.vpGiftContainer.adapter = GiftPagerAdapter(giftBeans)
        val navigator =
            CircleCustomNavigator(context).apply {
                // One dot per page, for example 19 gifts give 3 dots.
                circleCount = (mBinding.vpGiftContainer.adapter as GiftPagerAdapter).count
                circleColor = ColorUtils.getColor(common.core.R.color.black)
                unSelectedColor = ColorUtils.getColor(R.color.color_999)
            }
        mBinding.magicIndicator.navigator = navigator
        MagicIndicatorBinder.bind(mBinding.magicIndicator,mBinding.vpGiftContainer)
    }

    private fun inflateBinding(context: Context, view: GiftSendView): DialogSendGiftListBinding {
        return DialogSendGiftListBinding.inflate(
            LayoutInflater.from(context),
            view,
            true
        )
    }

    inner class GiftPagerAdapter(
        private val giftList: List<GiftItem>
    ) : PagerAdapter() {
        /**
         * Keyed by page position so destroyItem can find the RecyclerView it has to remove from
         * the container.
         */
        private val pageViews = mutableMapOf<Int, RecyclerView>()
        private val pageGifts = mutableListOf<List<GiftItem>>()

        init {
            splitIntoPages()
            // Runs after splitting because it reads the first gift of the first page.
            selectFirstGift()
        }

        /**
         * Zero when the gift list is empty, which leaves the pager with no pages.
         */
        override fun getCount() = pageGifts.size

        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = createPageView(position)
            container.addView(pageView)
            pageViews[position] = pageView
            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pageViews.remove(position))
        }

        private fun selectFirstGift() {
            // With no gifts there is nothing to select, and the listener is not called.
            if (pageGifts.isEmpty()) return
            // 第1页,第1个
            selectedGift = pageGifts.first().first()
            selectedGiftListener?.invoke(selectedGift!!)
        }

        /**
         * 将数据分页，每页8个数据
         */
        private fun splitIntoPages() {
            if (giftList.isEmpty()) return

            var currentPage = mutableListOf<GiftItem>()
            var pageIndex = 0

            // A new page starts whenever i / 8 changes, for example 19 gifts give pages of 8, 8
            // and 3.
            for (i in giftList.indices) {
                val currentPageIndex = i / 8
                if (currentPageIndex != pageIndex) {
                    pageGifts.add(currentPage)
                    currentPage = mutableListOf()
                    pageIndex = currentPageIndex
                }
                currentPage.add(giftList[i])
            }

            // The last page, full or partial, is only added here, after the loop ends.
            pageGifts.add(currentPage)
        }

        fun createPageView(position: Int): RecyclerView {
            return RecyclerView(context).apply {
                // Four columns, so a full page of eight gifts shows as two rows.
                layoutManager = GridLayoutManager(context, 4)

                val pageAdapter = GiftItemAdapter(pageGifts[position])
                // The page holding the selected gift registers its adapter, so a click on another
                // page clears that highlight.
                if (selectedGift?.let { s -> pageGifts[position].any { it.id == s.id } } == true) this@GiftSendView.adapter = pageAdapter
                this.adapter = pageAdapter

                addItemDecoration(GiftSpaceDecoration())
            }
        }

        inner class GiftSpaceDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 8dp on the left, right and bottom of each cell, and nothing on top.
                val space = SizeUtils.dp2px(8f)
                outRect.set(space, 0, space, space)
            }
        }
    }

    /**
     * Adapter of the page that currently shows the highlight; it is set when that page is created
     * or when a gift on it is clicked.
     */
    private var adapter: GiftSendView.GiftItemAdapter?=null
    inner class GiftItemAdapter(
        private val giftList: List<GiftItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every cell is a new GiftItemView, which inflates its own layout.
            return GiftItemViewHolder(GiftItemView(context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as GiftItemView).bind(giftList[position],this)
        }

        override fun getItemCount() = giftList.size

        private inner class GiftItemViewHolder(view: GiftItemView) : RecyclerView.ViewHolder(view)
    }

    inner class GiftItemView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private var gift: GiftItem? = null
        private var adapter: GiftItemAdapter? = null
        private val binding by AppUtils.lazyNone {
            inflateBinding(context,this)
        }


        @SuppressLint("SetTextI18n")
        fun bind(giftBean: GiftItem,adapter: GiftItemAdapter) {
            this.gift = giftBean
            this.adapter = adapter
            binding.imgGift.loadWithPlaceholderAndRounded(giftBean.icon)
            binding.giftName.text = giftBean.name
            val price = giftBean.price
            binding.coinCount.text = "${price}金币"
            val originPrice = giftBean.origin_price
            // A positive original price is shown with a strike-through beside the current price;
            // zero or less hides it.
            if (originPrice > 0) {
                binding.tvCoinCountOriginal.paintFlags =
                    binding.tvCoinCountOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvCoinCountOriginal.visibility=View.VISIBLE
                binding.tvCoinCountOriginal.text = "${originPrice}金币"
            } else {
                binding.tvCoinCountOriginal.visibility=View.GONE
            }
            // Gifts are matched by id, so an equal gift from a different object still gets the
            // highlight.
            if (selectedGift != null && giftBean.id == selectedGift!!.id) {
                binding.root.setBackgroundResource(R.drawable.shape_live_bg_select_gift)

            } else {
                binding.root.background = null
            }
        }

        // 添加点击监听器
        init {
            // Order matters here. The adapter registered before the click is refreshed first, to
            // clear the old highlight. This page's adapter is refreshed next, to show the new one.
            // Only then is this page registered, so the next click on another page can clear it.
            setDebouncedClick {
                // 更新选中状态
                selectedGift = gift

                // 通知监听器
                selectedGiftListener?.invoke(gift!!)

                // 刷新UI
                if (this@GiftSendView.adapter != null) {
                    this@GiftSendView.adapter!!.notifyDataSetChanged()
                }
                adapter?.notifyDataSetChanged()
                if (this@GiftSendView.adapter != adapter){
                    this@GiftSendView.adapter=adapter
                }
            }
        }
        private fun inflateBinding(context: Context, view: GiftItemView): ItemSendGiftDialogBinding {
            return ItemSendGiftDialogBinding.inflate(
                LayoutInflater.from(context),
                view,
                true
            )
        }
    }
}
