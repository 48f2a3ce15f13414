/*
 * Renders a NoUnion item as a paged list card that shows only its hint text, inside a root with
 * corners rounded to 8 dp.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.databinding.ItemUnionDiscoverNoUnionBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.business.union.rv.NoUnion
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setCornerRadius as setRoundedCorners
import com.lannevel.base.ext.dpToPx

class DiscoverUnionNoUnionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BasePagingItemView<NoUnion>(context, attrs, defStyle) {

    companion object {
        fun create(parent: ViewGroup): BasePagingItemView<NoUnion> {
            return DiscoverUnionNoUnionItemView(parent.context)
        }
    }

    /**
     * The layout is inflated into this view with attach set to true, so the view returned through
     * the view property is the parent of the binding root.
     */
    private val binding = ItemUnionDiscoverNoUnionBinding.inflate(layoutInflater, this, true)

    override val view: View get() {
        return this
    }

    override fun bindItem(position: Int, data: NoUnion) {
        // Rounding is applied again on each bind, after converting the value from dp to pixels.
        binding.root.setRoundedCorners(8f.dpToPx)
        binding.tvNoUnionHint.text = data.hint
    }

}
