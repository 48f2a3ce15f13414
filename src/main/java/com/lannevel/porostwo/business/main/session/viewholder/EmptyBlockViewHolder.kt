/*
 * Provides a blank, full-width row 50 dp tall that acts as spacing in the session list.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemEmptyBlockBinding
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.viewholder.BindingViewHolder

/**
 * 空白 View
 */
class EmptyBlockViewHolder(
    private val context: Context
) : BindingViewHolder<ItemEmptyBlockBinding, SessionCommBean>(
    context, ItemEmptyBlockBinding::class.java
) {

    init {
        // Set once at construction and replaces the root's inflated layout params; 50 dp is
        // converted to pixels for the current density.
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(50))
    }

}
