/*
 * Shows a user's CP collection series as a vertical list, where each row holds a collapsible
 * three-column grid of items. On creation the activity asks CpZoneViewModel to load collections
 * for the targetId extra. It then observes the collections: each emission replaces the outer
 * adapter's data, and a notice on the last series is shown in the notice text view. Each outer row
 * builds a fresh inner adapter on every bind. Expansion is stored by flipping isExpand on the
 * bound CPCollection itself, so a row that is rebound with the same object keeps its state.
 */
package com.lannevel.porostwo.business.mine

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCpCollectBinding
import com.lannevel.poros.databinding.ItemCpCollectBinding
import com.lannevel.poros.databinding.ItemCpCollectItemBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.PelnoVelItem
import com.lannevel.porostwo.bean.CPCollection
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.BadgeViewStyler
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setGrayscale
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.viewholder.BindingViewHolder
import app.extras.extraDelegate
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/cp_collect")
class CpCollectActivity : BaseActivity<ActivityCpCollectBinding>() {

    /**
     * Read from the intent extras. It may be null and is passed unchanged to the loader, the
     * exposure event and the lottery visibility check.
     */
    var targetId: String? by extraDelegate("targetId")

    private val getViewModel by lazyNone { provideViewModel() }
    private val getAdapter by lazyNone { CollectAdapter() }

    override fun getPageId(): String = "cp_collect"

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the views are set up and before the observer is attached.
        getViewModel.loadCollections(targetId)
        initView()
        observeCollections()
        EventReporter.reportEventWithParams("b_cp_space_blind_collect_page_exposure", hashMapOf(
            "cp_space_user_id" to targetId
        ))
    }

    private fun provideViewModel(): CpZoneViewModel {
        return getActivityViewModel(CpZoneViewModel::class.java)
    }

    private fun observeCollections() {
        getViewModel.collections.observe(this) { list ->
            getAdapter.setData(list)
            // Only the last series' notice is shown. An empty list or a null notice leaves the
            // notice view as it was.
            list.lastOrNull()?.notice?.let { content ->
                showNotice(content)
            }
        }
    }

    private fun showNotice(content: String) {
        // Overflowing text is centered and selected, and setAttr(-1) is applied after 500 ms.
        // Shorter text fades in with the alpha animation and is aligned to the start, vertically
        // centered.
        if (isTextOverflow(mBinding.textNotice, content)) {
            mBinding.textNotice.text = content
            mBinding.textNotice.isSelected = true
            mBinding.textNotice.gravity = Gravity.CENTER
            mBinding.textNotice.postDelayed({
                // The delayed call can run after the activity is closing, so it skips touching the
                // view when the activity is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    mBinding.textNotice.setAttr(-1)
                }
            }, 500)
        } else {
            val animation = AnimationUtils.loadAnimation(this, R.anim.text_notice_alpha_anim)
            mBinding.textNotice.startAnimation(animation)
            mBinding.textNotice.text = content
            mBinding.textNotice.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }


    }
    private fun initView() {
        // Lets content draw behind the system bars. The next line pushes the title down by the
        // status bar height so it is not covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTitle)
        mBinding.rvCollects.apply {
            layoutManager = LinearLayoutManager(this@CpCollectActivity)
            adapter = getAdapter
            addItemDecoration(LastItemSpacingDecoration())
        }

        mBinding.ivLeft.clickWithTrigger {
            finish()
        }

        mBinding.imgLottery.clickWithTrigger {
            AppRouter.routeToCpLuckDraw()
            EventReporter.reportEventWithParams("b_cp_space_lottery_click", hashMapOf(
                "page" to "collection_rack"
            ))
        }
        // The lottery entry shows only on the viewer's own page. A null targetId never equals the
        // returned id string, so the entry stays hidden in that case.
        mBinding.imgLottery.isVisible = targetId == AccountUtil.getUserIdOrEmpty()
    }

    /**
     * Adds 50dp of bottom space below the final row only, so the last item can scroll clear of the
     * screen edge.
     */
    class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount

            // Worked example: with 4 items, only position 3 matches (3 + 1 == 4). A child with no
            // adapter position (-1) matches only when the count is 0.
            if (itemCount != null && position + 1 == itemCount) {
                outRect.bottom = SizeUtils.dp2px(50f)
            }
        }
    }

    inner class CollectAdapter : RecyclerView.Adapter<CollectViewHolder>() {
        private val collects = mutableListOf<CPCollection>()

        /**
         * Replaces the whole list with the given references and rebinds every row. Expansion flags
         * live on these objects, so passing new objects resets them.
         */
        fun setData(collects: List<CPCollection>) {
            this.collects.clear()
            this.collects.addAll(collects)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectViewHolder {
            return CollectViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: CollectViewHolder, position: Int) {
            holder.bind(collects[position])
        }

        override fun getItemCount(): Int = collects.size
    }


    class CollectViewHolder(private val context: Context) :
        BindingViewHolder<ItemCpCollectBinding, CPCollection>(context, ItemCpCollectBinding::class.java) {

        override fun bind(data: CPCollection) {
            binding.tvCollectName.text = data.name
            val url = if (data.isFinish) {data.activeIcon} else {data.icon}
            binding.icon.loadWithPlaceholderAndRounded(url)

            // A new inner adapter and layout manager are assigned on every bind. This means a
            // recycled row never shows the previous series' items.
            val itemAdapter = CollectItemAdapter()
            binding.rvCollectItem.apply {
                layoutManager = GridLayoutManager(this@CollectViewHolder.context, 3)
                adapter = itemAdapter
            }

            // The check stops spacing decorations from piling up when a recycled holder is bound
            // again.
            if (binding.rvCollectItem.itemDecorationCount == 0) {
                val space = SizeUtils.dp2px(5f)
                binding.rvCollectItem.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        space,
                        false
                    )
                )
            }
            // When seriesCnt is 0, the text uses the "need collect" string with seriesTicketCnt.
            // Otherwise it uses the other string with seriesCnt and ticketCnt.
            binding.textSeriesTip.text = if (data.seriesCnt == 0) {
                binding.textSeriesTip.context.getString(R.string.cp_need_collect_desc, data.seriesTicketCnt)
            } else {
                binding.textSeriesTip.context.getString(R.string.cp_system_collect_desc, data.seriesCnt, data.ticketCnt)
            }
            itemAdapter.setItems(data.collectionList, data.hiddenLockedIcon)

            binding.btnExpand.setImageResource(if (data.isExpand) R.drawable.ic_arrow_collect_up else R.drawable.ic_arrow_collect_down)
            binding.rvCollectItem.isVisible = data.isExpand
            // The listener is replaced on each bind. It flips the flag on the data object, so a
            // later rebind of that object restores the same arrow and visibility.
            binding.btnExpand.clickWithTrigger {
                data.isExpand = !data.isExpand
                binding.btnExpand.setImageResource(if (data.isExpand) R.drawable.ic_arrow_collect_up else R.drawable.ic_arrow_collect_down)
                binding.rvCollectItem.isVisible = data.isExpand
            }
        }
    }


    class CollectItemAdapter : RecyclerView.Adapter<CollectItemViewHolder>() {
        private var hiddenLockedIcon: String? = null
        private val items = mutableListOf<PelnoVelItem>()

        /**
         * A null list gives an empty grid. The hidden-locked icon is stored for every item bound
         * afterwards.
         */
        fun setItems(list: List<PelnoVelItem>?, hiddenLockedIcon: String?) {
            items.clear()
            list?.let { items.addAll(it) }
            this.hiddenLockedIcon = hiddenLockedIcon
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectItemViewHolder =
            CollectItemViewHolder(parent.context)

        override fun onBindViewHolder(holder: CollectItemViewHolder, position: Int) {
            holder.bindItem(items[position], hiddenLockedIcon)
        }

        override fun getItemCount(): Int = items.size
    }

    class CollectItemViewHolder(context: Context) :
        BindingViewHolder<ItemCpCollectItemBinding, PelnoVelItem>(context, ItemCpCollectItemBinding::class.java) {

        fun bindItem(data: PelnoVelItem, hiddenLockedIcon: String?) {
            // Unlocked items get grayscale value 1f and show their count badge. Locked items get
            // 0f and hide the badge.
            if (data.unlocked) {
                binding.ivBg.setGrayscale(1f)
                binding.icon.setGrayscale(1f)
                binding.tvNum.isVisible = true
                binding.icon.loadWithPlaceholderAndRounded(data.icon)
            } else {
                binding.ivBg.setGrayscale(0f)
                binding.icon.setGrayscale(0f)
                binding.tvNum.isVisible = false
                // A locked hidden item shows the shared hiddenLockedIcon instead of its own icon.
                // Once unlocked, it shows its own icon.
                if (data.isHidden) {
                    binding.icon.loadWithPlaceholderAndRounded(hiddenLockedIcon)
                } else {
                    binding.icon.loadWithPlaceholderAndRounded(data.icon)
                }
            }

            // The background depends only on isHidden, whether or not the item is unlocked.
            if(data.isHidden){
                binding.ivBg.setBackgroundResource(R.drawable.shape_bg_item_cp_collect_hidden_main)
            } else {
                binding.ivBg.setBackgroundResource(R.drawable.shape_bg_item_cp_collect_item)
            }
            binding.tvName.text = data.name
            // A null count shows as 0. A fractional count is truncated by toInt, for example 2.9
            // becomes 2.
            BadgeViewStyler.updateBadge(binding.tvNum, data.count?.toInt() ?: 0, true, "x")
            binding.tvHidden.isVisible = data.isHidden
        }
    }

    /**
     * 判断文本宽度是否达到屏幕宽度
     */
    private fun isTextOverflow(textView: TextView, text: String): Boolean {
        // The text width is measured with the view's own paint and compared with the full screen
        // width in pixels, not the view's width. It returns false while the activity is finishing
        // and on any exception.
        return try {
            val bounds = Rect()
            val paint: Paint = textView.paint
            paint.getTextBounds(text, 0, text.length, bounds)
            val textWidth = bounds.width()
            !isFinishing && textWidth >= Resources.getSystem().displayMetrics.widthPixels
        } catch (ex: Exception) {
            false
        }
    }

}
