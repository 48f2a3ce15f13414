/*
 * Draws a configurable divider row from a DividerBean. setData sets the height, fill and insets on
 * every call, so one recycled view can show any divider style.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemUnionSideAvatarDividerBinding
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setPaddings

class ListDividerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ItemViewBinder<DividerBean> {

    private val binding = ItemUnionSideAvatarDividerBinding.inflate(layoutInflater, this, true)

    override fun setData(data: DividerBean) {
        binding.viewDivider.setHeight(data.dividerHeight)
        // A drawable resource takes precedence, and dividerColor is used only when drawableRes is
        // null.
        if (data.drawableRes != null) {
            binding.viewDivider.setBackgroundResource(data.drawableRes)
        } else {
            binding.viewDivider.setBackgroundColor(data.dividerColor)
        }
        // The bean's margin values are applied as padding on the root, which insets the divider
        // inside this frame.
        binding.root.setPaddings(data.marginLeft, data.marginTop, data.marginRight, data.marginBottom)
    }
}
