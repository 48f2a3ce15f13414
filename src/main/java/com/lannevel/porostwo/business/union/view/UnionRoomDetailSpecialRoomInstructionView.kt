/*
 * Shows a static instruction row that takes no data. Tapping the row opens a
 * SpecialRoomInstructionDialog anchored to this view's context.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUnionRoomDetailSpecialRoomInsttuctionBinding
import com.lannevel.porostwo.business.union.dialog.SpecialRoomInstructionDialog
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick

class UnionRoomDetailSpecialRoomInstructionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached in the constructor. It is public so callers can reach the layout's
     * children.
     */
    val binding = ItemUnionRoomDetailSpecialRoomInsttuctionBinding.inflate(
        this.getLayoutInflater(),
        this,
        true
    )

    init {
        // Each accepted click builds a new dialog instance, and setDebouncedClick decides which
        // taps count.
        binding.root.setDebouncedClick {
            SpecialRoomInstructionDialog(context).showPopupWindow()
        }
    }
}
