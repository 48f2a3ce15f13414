/*
 * Inflates the no-room hint layout into this frame and attaches it. Binding a NoCpRoom changes
 * nothing.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUnionNoRoomBinding
import com.lannevel.porostwo.business.union.rv.NoCpRoom
import com.lannevel.porostwo.utils.layoutInflater

class UnionNoRoomHintView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<NoCpRoom> {

    private val binding: ItemUnionNoRoomBinding = ItemUnionNoRoomBinding.inflate(
        layoutInflater, this, true
    )

    /**
     * Accepts any NoCpRoom without reading it, so the view's look comes only from the inflated
     * layout.
     */
    override fun setData(data: NoCpRoom) {
    }
}
