/*
 * Binds one attribute option to a text cell. The cell shows the option's value and marks the cell
 * selected when the wrapper is selected, so state-list backgrounds and colours can show the
 * choice. The binding is inflated into this FrameLayout, so all three constructors end up with the
 * same content.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemGuideGameDetailContentBinding
import com.lannevel.porostwo.business.login.register.game.GameViewModel.AttrValueWrapper
import com.lannevel.porostwo.utils.layoutInflater

class GameDetailContentItemView : FrameLayout, ItemViewBinder<AttrValueWrapper> {

    private val binding = ItemGuideGameDetailContentBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setData(data: AttrValueWrapper) {
        binding.ivContent.text = data.value.value
        // isSelected drives the view's state_selected. Rebinding a recycled cell always resets it,
        // so no stale highlight remains.
        binding.ivContent.isSelected = data.selected
    }
}
