/*
 * List item for a family or union entrance. setData hands the bean to the inner familyEntrance
 * view, mirrors its selected flag, and shows the left indicator when showBlackIndicator is set. A
 * click posts the bean to the entrance field of a UnionViewModel taken from the context, so
 * observers of that model learn which entrance was chosen. It then reports a click event for
 * recognised entrance types.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import app.union.data.UnionViewModel
import app.union.list.UnionListTracker
import com.lannevel.poros.databinding.ItemUnionFamilyEntranceBinding
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.utils.ViewUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.getViewModelOrNew

/**
 * 联盟入口itemView
 */
class UnionFamilyEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ItemViewBinder<UnionEntranceBean> {

    private val binding = ViewUtils.inflateViewBinding(
        context,
        ItemUnionFamilyEntranceBinding::class.java,
        this
    )

    /**
     * Resolved on first click, not at construction. The result may be null, so the click uses safe
     * calls and simply skips the post in that case.
     */
    private val unionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        context.getViewModelOrNew(UnionViewModel::class.java)
    }


    override fun setData(data: UnionEntranceBean) {

        binding.familyEntrance.setData(data)
        binding.familyEntrance.isSelected = data.select
        binding.viewNewMsgIndicatorLeft.setVisibleOrGone(data.showBlackIndicator)

        // Rebound on every setData, so a recycled view posts and tracks the bean it currently
        // shows.
        binding.familyEntrance.setDebouncedClick() {
            unionViewModel?.entrance?.postValue(data)
            track(data)
        }

    }

    private fun track(data: UnionEntranceBean) {
        // Only these three types have an event id. Any other type returns early, and no click is
        // reported.
        val id = when (data.type) {
            EntranceType.UnionActivityHall -> "union_activity_hall"

            EntranceType.FamilyHall -> "family_hall"

            EntranceType.GroupHall -> "group_hall"

            else -> return
        }

        UnionListTracker.reportListClick(id)
    }

}
