/*
 * Shows two fixed three-column grids, one of chat bubbles and one of love-tag rank levels, inside
 * a FrameLayout that inflates its own layout. The data comes from LiveData on CpZoneViewModel and
 * is observed only when the context is a LifecycleOwner. Each emission replaces an adapter's whole
 * list and rebinds every cell. A bubble cell picks one of four states from its flags. Only the
 * VIP-locked state is clickable, and a tap posts an open-VIP event to the app-level view model.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.viewholder.BindingViewHolder
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpZoneBubbleBinding
import com.lannevel.poros.databinding.ItemCpZonePrivilegeBinding
import com.lannevel.poros.databinding.ViewCpZoneLovePrivilegeBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo.CPChatBubble
import com.lannevel.porostwo.bean.CPZoneTaskInfo.CPRankLevel
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneLovePrivilegeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Both adapters are created in init before the grids are set up, and each one owns its list.
     */
    private var bubbleAdapter: BubbleAdapter
    private var loveTagAdapter: LoveTagAdapter
    var binding: ViewCpZoneLovePrivilegeBinding
    /**
     * Resolved only on first access, which happens only inside the LifecycleOwner branch in init;
     * it casts the context to BaseActivity and asks that activity for the view model.
     */
    private val cpViewModel: CpZoneViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    init {
        // With attachToParent set to true, the inflated root becomes a child of this FrameLayout.
        binding = ViewCpZoneLovePrivilegeBinding.inflate(LayoutInflater.from(context), this, true)
        bubbleAdapter = BubbleAdapter()
        loveTagAdapter = LoveTagAdapter()
        binding.run {
            // Built with three columns, matching the GridLayoutManager span below, and two 12dp
            // values converted to pixels.
            rvChatBubble.addItemDecoration(
                GridSpacingItemDecoration3(
                    3,
                    DimensionUtils.dpToPxInt(12),
                    DimensionUtils.dpToPxInt(12)
                )
            )
            // Scrolling is turned off in both directions, so the grid never scrolls by itself.
            rvChatBubble.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
                override fun canScrollHorizontally(): Boolean = false
            }
            // Tells RecyclerView that changes to the adapter's contents do not change the view's
            // own size.
            rvChatBubble.setHasFixedSize(true)
            rvChatBubble.isNestedScrollingEnabled = false
            rvChatBubble.adapter = bubbleAdapter
            rvLoveTag.addItemDecoration(
                GridSpacingItemDecoration3(
                    3,
                    DimensionUtils.dpToPxInt(12),
                    DimensionUtils.dpToPxInt(12)
                )
            )
            rvLoveTag.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
                override fun canScrollHorizontally(): Boolean = false
            }
            rvLoveTag.setHasFixedSize(true)
            rvLoveTag.isNestedScrollingEnabled = false
            rvLoveTag.adapter = loveTagAdapter
        }
        // 仅当宿主为 LifecycleOwner 时订阅数据
        (context as? LifecycleOwner)?.let { owner ->
            cpViewModel.run {
                // Each emitted list replaces the adapter's contents in full.
                rankLevels.observe(owner) {
                    loveTagAdapter.setData(it)
                }
                chatBubbles.observe(owner) {
                    bubbleAdapter.setData(it)
                }
            }
        }
    }


    /**
     * Binds each CPChatBubble into one of four states: in use, obtained, VIP-locked or not
     * obtained.
     */
    inner class BubbleAdapter : RecyclerView.Adapter<BubbleViewHolder>() {

        private val bubbles = ArrayList<CPChatBubble>()

        /**
         * Copies the given elements into the adapter's own list, so later changes to the caller's
         * list have no effect until setData is called again.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(stepList: List<CPChatBubble>) {
            bubbles.clear()
            bubbles.addAll(stepList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BubbleViewHolder {
            return BubbleViewHolder(parent.context)
        }

        /**
         * The flags are checked in this order: inUse, then accomplish, then vip with vipUser. A
         * null flag counts as false. For example, a bubble with inUse=true and accomplish=true
         * shows the in-use state.
         */
        override fun onBindViewHolder(holder: BubbleViewHolder, position: Int) {
            val item = bubbles[position]
            val vipUser = item.vipUser ?: false
            holder.binding.run {
                // Holders are recycled, so the listener is cleared on every bind; only the
                // VIP-locked branch sets it again.
                tvStatus.setOnClickListener(null)
                ivBubble.loadRounded(item.icon)
                tvStatus.setTextColor(Color.WHITE)
                val vip = item.vip ?: false
                // VIP bubbles show their name in place of the love score, and the love-value icon
                // is hidden for them.
                tvLoveValue.let {
                    if (vip) it.text = item.name else it.text = item.loveScore.toString()
                }
                ivLoveValue.isVisible = !vip
                // Hidden by default and shown again only in the VIP-locked branch, so a recycled
                // holder never keeps a stale badge.
                ivActiveVip.gone()
                // 使用中
                if (item.inUse == true) {
                    tvStatus.text = "使用中"
                    tvStatus.setTextColor(Color.parseColor("#FF5594"))
                    tvStatus.background = null
                    // The root's selected state is on for in-use and obtained bubbles and off for
                    // all other bubbles.
                    holder.binding.root.isSelected = true
                } else if (item.accomplish == true) {
                    // 已获得
                    tvStatus.text = "已获得"
                    tvStatus.setTextColor(Color.parseColor("#FF5594"))
                    tvStatus.setBackgroundResource(R.drawable.bg_tag)
                    holder.binding.root.isSelected = true
                } else {
                    holder.binding.root.isSelected = false
                    // VIP 专属气泡，当前用户不是 VIP
                    if (vip && !vipUser) {
                        tvStatus.text = "去获得"
                        ivActiveVip.visible()
                        tvStatus.setTextColor(Color.parseColor("#361850"))
                        tvStatus.setBackgroundResource(R.drawable.bg_tag)
                        // Set only when the bubble needs VIP and the current user lacks it.
                        tvStatus.setClickListener(::onExchangeClick)
                    } else {
                        tvStatus.text = "未获得"
                        tvStatus.setTextColor(Color.parseColor("#807555D3"))
                        tvStatus.background = null
                    }
                }
            }
        }

        private fun onExchangeClick(view: View) {
            // Posts an empty string to the app-level openVipEvent; postValue delivers the value to
            // observers on the main thread.
            AppUtils.getAppViewModel().openVipEvent().postValue("")
        }


        override fun getItemCount(): Int = bubbles.size

    }

    /**
     * Holder for one bubble cell, built from ItemCpZoneBubbleBinding.
     */
    class BubbleViewHolder(context: Context) :
        BindingViewHolder<ItemCpZoneBubbleBinding, CPChatBubble>(
            context = context,
            subclass = ItemCpZoneBubbleBinding::class.java
        )


    /**
     * A nested class rather than an inner one, so it holds no reference to the enclosing view.
     */
    class LoveTagAdapter : RecyclerView.Adapter<LoveTagViewHolder>() {

        private val levels = ArrayList<CPRankLevel>()

        @SuppressLint("NotifyDataSetChanged")
        fun setData(stepList: List<CPRankLevel>) {
            levels.clear()
            levels.addAll(stepList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveTagViewHolder {
            return LoveTagViewHolder(parent.context)
        }

        /**
         * When accomplish is true, the title is replaced by the obtained text and its color
         * changes; a null accomplish is treated as not obtained.
         */
        override fun onBindViewHolder(holder: LoveTagViewHolder, position: Int) {
            val item = levels[position]
            holder.binding.run {
                ivBubble.loadRounded(item.icon)
                // Made visible on every bind, so a recycled holder always shows its title.
                tvTitle.visible()
                tvTitle.text = if (item.accomplish == true) "已获得" else item.title
                if (item.accomplish == true) {
                    tvTitle.setTextColor(Color.parseColor("#FF5594"))
                } else {
                    tvTitle.setTextColor(Color.parseColor("#361850"))
                }
                // The love score is shown for every level, whether or not it has been obtained.
                item.loveScore.let {
                    tvLoveValue.text = it.toString()
                }
            }
        }

        override fun getItemCount(): Int = levels.size
    }

    /**
     * Holder for one love-tag cell, built from ItemCpZonePrivilegeBinding.
     */
    class LoveTagViewHolder(context: Context) :
        BindingViewHolder<ItemCpZonePrivilegeBinding, CPRankLevel>(
            context = context,
            subclass = ItemCpZonePrivilegeBinding::class.java
        )

}
