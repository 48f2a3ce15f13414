/*
 * Binds an InterestCardInfo into a text cell whose style depends on data.type. Type 1 gives a
 * start-aligned, full-width row with a transparent background and only a 5dp start margin. Any
 * other type gives a centered, wrap-content chip with the item background drawable and 5dp side
 * and 8dp vertical margins. Both branches set gravity, background, width and margins, so a view
 * reused for the other type is fully restyled.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemChooseUserTagsBinding
import com.lannevel.poros.entity.InterestCardInfo
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class TagItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), ItemViewBinder<InterestCardInfo> {
    private val binding = ItemChooseUserTagsBinding.inflate(getLayoutInflater(), this, true)

    override fun setData(data: InterestCardInfo) {
        if (data.type == 1) {
            binding.tvTag.gravity = Gravity.START
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            // These layout params are changed in place rather than replaced.
            val tvTagLayoutParams = binding.tvTag.layoutParams
            val contentViewLayoutParams =
                binding.root.layoutParams as FrameLayout.LayoutParams
            tvTagLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The margins are left, top, right, bottom, so this row gets 5dp on the left and zero
            // on the other sides.
            contentViewLayoutParams.setMargins(DensityUtils.dpToPxInt(5), 0, 0, 0)
        } else {
            binding.tvTag.gravity = Gravity.CENTER
            binding.root.setBackgroundResource(R.drawable.choose_user_tags_item_bg)
            binding.tvTag.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val contentViewLayoutParams =
                binding.root.layoutParams as FrameLayout.LayoutParams
            // For example, a chip gets 5dp on the left and right and 8dp above and below, which
            // spaces chips apart in the grid.
            contentViewLayoutParams.setMargins(
                DensityUtils.dpToPxInt(5),
                DensityUtils.dpToPxInt(8),
                DensityUtils.dpToPxInt(5),
                DensityUtils.dpToPxInt(8),
            )
        }
        // The text is set after the style in both cases.
        binding.tvTag.text = data.itemName
    }

}
