/*
 * Shows one section-title row from a UnionSubSectionTitleBean: title, expand state and a
 * create-room button that opens FamilyCreateLantaRenDialog.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUnionSubSectionTitleBinding
import com.lannevel.porostwo.business.union.dialog.FamilyCreateLantaRenDialog
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import adapter2.ItemViewBinder

class UnionSubSectionTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionSubSectionTitleBean> {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout when the view is constructed.
     */
    private val binding =
        ItemUnionSubSectionTitleBinding.inflate(this.getLayoutInflater(), this, true)

    override fun setData(data: UnionSubSectionTitleBean) {
        binding.tvTitle.text = data.title
        // Only mirrors data.expand; nothing here toggles it.
        binding.ivExpand.isSelected = data.expand
        // The button shows only for is_family_cp_room_anchor rows.
        binding.createRoomIv.visibility = if (data.is_family_cp_room_anchor) View.VISIBLE else View.GONE
        binding.createRoomIv.setClickListener {
            // Builds a new dialog on each click, using this view's context.
            FamilyCreateLantaRenDialog(context).showPopupWindow()
        }
    }

}
