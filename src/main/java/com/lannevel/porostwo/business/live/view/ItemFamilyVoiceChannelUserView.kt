/*
 * List item view that shows one union room member. bind drops any item that is not a
 * UnionRoomDetailMember. For a member, onBindData draws the row through
 * UnionRoomDetailMemView.bind and sets a click that reports the position and member to the owning
 * adapter's listener.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.databinding.ItemUnionRoomDetailMemBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.view.UnionRoomDetailMemView
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class ItemFamilyVoiceChannelUserView : AbsItemView<Any> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Inflated and attached to this view during construction, whichever constructor is used.
     */
    private val binding: ItemUnionRoomDetailMemBinding =
        ItemUnionRoomDetailMemBinding.inflate(layoutInflater, this, true)

    override fun bind(currentPosition: Int, currentItem: Any) {
        // Items of any other type are skipped, so neither super.bind nor onBindData runs for them.
        if (currentItem !is UnionRoomDetailMember) return
        super.bind(currentPosition, currentItem)
    }

    override fun onBindData(currentPosition: Int, currentItem: Any) {
        if (currentItem !is UnionRoomDetailMember) return
        UnionRoomDetailMemView.bind(binding, currentItem)
        // Set again on every bind, so a click reports the position and item from the latest
        // binding.
        setClickListener {
            notifyItemClick(currentPosition, currentItem)
        }
    }

    private fun notifyItemClick(currentPosition: Int, currentItem: Any) {
        (adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<Any, *>)?.let {
            it.getListener()?.onItemClick(this, currentPosition, currentItem)
        }
    }
}
