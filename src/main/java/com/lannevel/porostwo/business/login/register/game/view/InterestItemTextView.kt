/*
 * Binds one interest choice from ChooseInterestItemDialog to a tag cell. The tag shows itemName.
 * isChoose sets the selected state on both the tag and the root, so selectors on either view
 * reflect the choice, and every rebind overwrites the old state.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemInterestDialogBinding
import com.lannevel.porostwo.business.user.dialog.ChooseInterestItemDialog
import com.lannevel.porostwo.utils.layoutInflater

class InterestItemTextView : FrameLayout, ItemViewBinder<ChooseInterestItemDialog.InterestChoice> {

    private val binding = ItemInterestDialogBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setData(data: ChooseInterestItemDialog.InterestChoice) {
        binding.tvTag.text = data.itemName
        binding.tvTag.isSelected = data.isChoose
        binding.root.isSelected = data.isChoose
    }
}
