/*
 * Shows the items of a delivered gift pack in a modal, centred dialog whose button only closes it.
 * After the content view exists, the caller passes a GiftPackDistrSuccessAttachment to
 * showGiftPack. That method sets the text, sizes the list, maps the pack items to PackItem and
 * submits them. The list is a six-span grid with three cells per row. The span lookup in
 * setupRecyclerView and ItemActionView.onBindData both use itemCount % 3 to find an incomplete
 * last row. One widens the cells and the other narrows and aligns their contents, so the two must
 * be changed together.
 */
package com.lannevel.porostwo.business.dress.newperson

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActivityBuyResultBinding
import com.lannevel.poros.databinding.ItemActivityBuyResultBinding
import com.lannevel.poros.entity.PackItem
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.GiftPackDistrSuccessAttachment
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.base.ext.lazyNone
import app.livedata.orDefault as intOrDefault

class ActivityBuyResultDialog(context: Context) : BaseDialog(context) {

    /**
     * Created lazily; the span lookup and each ItemActionView read its item count.
     */
    private val adapter by lazyNone { SimpleAdapter<PackItem>(context) }
    /**
     * Set in onViewCreated; showGiftPack reads it, so that method only works once the content view
     * has been created.
     */
    private lateinit var binding : DialogActivityBuyResultBinding ;
    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_activity_buy_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogActivityBuyResultBinding.bind(contentView)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val manager: WrapContentGridLayoutManager
        val dp8 = DensityUtils.dpToPxInt(8)
        val dp12 = DensityUtils.dpToPxInt(12)

        // Six spans let a cell cover a third (2 spans), a half (3) or the whole row (6).
        manager = WrapContentGridLayoutManager(context, 6)
        // Rows hold three items; an incomplete last row spreads its items over the full width.
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemCount = adapter.itemCount.intOrDefault()
                return when {
                    // With 5 items (5 % 3 == 2), positions 3 and 4 are above 5 - 3 = 2 and take 3
                    // spans each, splitting the last row in half. With 7 items (7 % 3 == 1),
                    // position 6 takes all 6 spans. Counts divisible by three always fall through
                    // to 2.
                    position > (itemCount - 3) && (itemCount % 3) == 2 -> 3
                    position == (itemCount - 1) && (itemCount % 3) == 1 -> 6
                    else -> 2
                }
            }
        }

        manager.spanSizeLookup = spanSizeLookup
        binding.rcvAward.layoutManager = manager
        binding.rcvAward.addItemDecoration(GridSpacingItemDecoration3(3, dp8, dp12))
        adapter.registerSingleView(ItemActionView::class.java)
        binding.rcvAward.adapter = adapter
        binding.btnBuyGift.setDebouncedClick(::onBuyClick)
    }

    /**
     * Only dismisses the dialog.
     */
    private fun onBuyClick(it: TextView) {
        dismiss()
    }

    private fun updateItems(temps: List<PackItem>) {
        adapter.submitList(temps)
    }

    fun showGiftPack(giftPack: GiftPackDistrSuccessAttachment): ActivityBuyResultDialog {
        binding.tvDesc.text = giftPack.showText
        // Each attachment entry becomes a PackItem, keeping the pack's order.
        val temps = giftPack.packItem.map { it.toPackItem() }
        val params = binding.rcvAward.layoutParams as ConstraintLayout.LayoutParams
        // Up to six items (two rows of three) wrap their height. Seven or more get a fixed 326dp,
        // so later rows scroll inside the list.
        params.height = if (temps.size < 7) ConstraintLayout.LayoutParams.WRAP_CONTENT else DensityUtils.dpToPxInt(326)
        binding.rcvAward.layoutParams = params
        // Submission is queued with post, so it runs after this method returns and after the new
        // layout params are set.
        binding.rcvAward.post {
            updateItems(temps)
        }
        // Returns the dialog so the call can be chained.
        return this
    }

    class ItemActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : AbsItemView<PackItem>(context, attrs, defStyleAttr) {

        private val binding = ItemActivityBuyResultBinding.inflate(layoutInflater, this, true)

        override fun onBindData(position: Int, data: PackItem) {
            binding.rewardView.setData(data)

            // When no adapter is attached, the count comes from intOrDefault. The same % 3 tests
            // as the span lookup pick out the last-row items.
            val itemCount = adapter?.itemCount.intOrDefault()
            val params = binding.rewardView.layoutParams as FrameLayout.LayoutParams
            // Items of an incomplete last row are narrowed and pushed towards the middle.
            params.gravity = when {
                // With 5 items, position 3 aligns END and position 4 aligns START, so the two
                // narrowed views meet in the middle of the row. A lone last item keeps CENTER.
                position == (itemCount - 2) && (itemCount % 3) == 2 -> Gravity.END
                position == (itemCount - 1) && (itemCount % 3) == 2 -> Gravity.START
                else -> Gravity.CENTER
            }
            // 83dp goes to exactly the positions the span lookup widens to 3 or 6 spans. Every
            // other item gets -1, MATCH_PARENT, and fills its third of the row.
            params.width = if ((position > (itemCount - 3)
                            && (itemCount % 3) == 2)
                    || ((position == (itemCount - 1)) && (itemCount % 3) == 1)) {
                DensityUtils.dpToPxInt(83)
            } else
                -1
            // Gravity, width and margin are reassigned on every bind. This way a recycled view
            // that was once a last-row item gets its default layout back. Only a lone last item,
            // such as position 6 of 7, gets the 6dp start margin.
            params.marginStart = if ((position == (itemCount - 1))
                    && (itemCount % 3) == 1) {
                DensityUtils.dpToPxInt(6)
            } else
                0
            binding.rewardView.layoutParams = params
        }

    }
}
