/*
 * After each text change in an MCFamilyInputView's edit field, sets the field's end margin by
 * whether it holds text and resets its end padding.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.porostwo.business.multicloud.widget.MCFamilyInputView
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class InputTextWatcher(private val view: MCFamilyInputView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 81 dp when there is text, 12 dp when the text is empty or null; typing the first
        // character moves the margin from 12 dp to 81 dp, and clearing it moves it back.
        val marginEnd = if (s?.isNotEmpty() == true) {
            81
        } else 12
        ((view.mBinding.inputEdit.layoutParams) as ConstraintLayout.LayoutParams)
            .apply {
                this.marginEnd = DensityUtils.dpToPxInt(marginEnd)
            }.also {
                // Assigning the params back is what makes the view apply the new margin.
                view.mBinding.inputEdit.layoutParams = it
            }
        if (s != null && s.isEmpty()) {
        }
        val margin = 40
        // End padding is set to 40 dp on every change whatever the content, while left, top and
        // bottom padding keep their current values.
        view.mBinding.inputEdit.setPadding(
            view.mBinding.inputEdit.paddingLeft, view.mBinding.inputEdit.paddingTop,
            DensityUtils.dpToPxInt(margin),
            view.mBinding.inputEdit.paddingBottom
        )
    }
}
