/*
 * Shows privilege contents as a three-column grid that does not scroll on its own. The adapter
 * registers CPZoneEnablePrivilegeContentItemView, so each VipContent is rendered by that cell.
 * setData passes the list straight to the adapter.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import adapter2.BaseMixAdapter
import com.lannevel.poros.databinding.ViewCpZoneEnalbePrivilegeContentBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3

class CPZoneEnablePrivilegeContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attributeSet, defStyleAttr
) {
    private val binding =
        ViewCpZoneEnalbePrivilegeContentBinding.inflate(getLayoutInflater(), this, true)

    private val adapter = BaseMixAdapter<CPZonePrivilegeBean.VipContent>()

    init {
        adapter.registerViewClass(CPZoneEnablePrivilegeContentItemView::class)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The decoration is built for 3 columns, matching the span count of the layout manager
        // below, with 11dp values converted to pixels.
        binding.rvPrivilegeContent.addItemDecoration(GridSpacingItemDecoration3(3, DensityUtils.dpToPxInt(11),DensityUtils.dpToPxInt(11)))
        // Scrolling is off on both axes, so the grid lays out every item and any scrolling is left
        // to the parent.
        binding.rvPrivilegeContent.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvPrivilegeContent.setHasFixedSize(true)
        // Nested scrolling is off so scroll gestures are not routed through this grid.
        binding.rvPrivilegeContent.isNestedScrollingEnabled = false
        binding.rvPrivilegeContent.adapter = adapter
    }

    fun setData(vipContent: List<CPZonePrivilegeBean.VipContent>?) {
        // A null list is ignored and the previous items stay; an empty list is passed on and
        // clears the grid.
        vipContent ?: return
        adapter.setData(vipContent)
    }
}
