/*
 * Provides a FrameLayout that inflates the family store item layout and holds its root as its
 * single child, so it can be declared in XML or created in code.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemFamilyStoreBinding

class FamilyStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ItemFamilyStoreBinding

    init {
        // Inflating with attachToRoot false and then calling addView attaches the root exactly
        // once, using the layout params generated from this parent.
        binding = ItemFamilyStoreBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
