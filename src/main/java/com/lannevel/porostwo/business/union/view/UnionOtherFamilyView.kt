/*
 * Renders one row for another family in the union list. The row shows the family name and an
 * entrance view that the title row can expand or collapse. A click on the entrance posts that
 * entry to the shared UnionViewModel and reports a tracking event. The expand flag lives on the
 * data item, not the view, so a recycled view shows each item's own state.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import app.livedata.postValueSafely
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.base.ext.lazyNone
import app.union.data.UnionViewModel
import app.union.list.UnionListTracker
import com.lannevel.poros.databinding.ItemUnionOtherFamilyBinding
import com.lannevel.porostwo.business.union.rv.UnionOtherFamily
import com.lannevel.porostwo.utils.inflateViewBinding
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone

class UnionOtherFamilyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionOtherFamily> {
    private val binding: ItemUnionOtherFamilyBinding =
        context.inflateViewBinding(ItemUnionOtherFamilyBinding::class.java, this)

    /**
     * Resolved from the context on first use, which is the first entrance click; if it is null,
     * nothing is posted but the click is still reported.
     */
    private val unionViewModel: UnionViewModel? by lazyNone {
        context.getViewModelOrNew(UnionViewModel::class.java)
    }

    private fun refreshExpand(data: UnionOtherFamily) {
        binding.familyEntrance.setVisibleOrGone(data.expand)
        binding.ivExpand.isSelected = data.expand
    }

    override fun setData(data: UnionOtherFamily) {
        refreshExpand(data)

        // A new listener is set on every bind and captures the current item. Flipping data.expand
        // on the item keeps the open or closed state with that item when this view is reused.
        binding.llTitle.setOnClickListener {
            data.expand = !data.expand
            refreshExpand(data)
        }

        binding.tvTitle.text = data.info.familyName
        binding.familyEntrance.isSelected = data.select
        // Built once per bind so the bean shown in the entrance and the bean posted on click are
        // the same object.
        val entranceBean = data.transferToEntrance()
        binding.familyEntrance.setData(entranceBean)
        binding.familyEntrance.setDebouncedClick {
            postValueSafely(unionViewModel?.entrance, entranceBean)
            UnionListTracker.reportOtherFamilyRoomClick(data.info.familyId)
        }
    }
}
