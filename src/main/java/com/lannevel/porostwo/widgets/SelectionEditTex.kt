/*
 * Passes only the selection end of each selection change to an optional listener, and clamps
 * setSelection indexes into 0..length(), logging an error when the requested index was out of
 * range.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lannevel.base.ext.log as logE

class SelectionEditTex @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attributeSet, defStyleAttr) {
    var onSelectionChangedListener: ((Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selEnd)
    }

    override fun setSelection(index: Int) {
        // Example: with length 5, index 8 selects 5 and index -2 selects 0.
        super.setSelection(if (index < 0) 0 else if (index > length()) length() else index)
        if (index < 0 || index > length()) {
            "SelectionEditTex setSelection not illegal: index: $index, length: ${length()}".logE(isError = true)
        }
    }
}
