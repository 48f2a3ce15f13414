/*
 * Renders a UnionRoomDetailTitle row in a simple-adapter list by reusing
 * UnionRoomDetailTitleView's binding logic on an inflated title layout. Each of the four
 * constructors inflates the same binding attached to this view, so every construction path has its
 * child views ready. Items of any other type are skipped in both bind and onBindData, and clicks
 * are forwarded to the hosting adapter's item listener.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.databinding.ItemUnionRoomDetailTitleBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.business.union.view.UnionRoomDetailTitleView
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class ItemFamilyVoiceChannelView : AbsItemView<Any> {
    private val binding: ItemUnionRoomDetailTitleBinding

    constructor(context: Context) : super(context) {
        binding = ItemUnionRoomDetailTitleBinding.inflate(this.layoutInflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemUnionRoomDetailTitleBinding.inflate(this.layoutInflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ItemUnionRoomDetailTitleBinding.inflate(this.layoutInflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ItemUnionRoomDetailTitleBinding.inflate(this.layoutInflater, this, true)
    }

    /**
     * The listener is looked up through the adapter at click time, so a listener set after binding
     * still receives the click. Nothing happens if the adapter is not an AbsSimpleAdapter or has
     * no listener.
     */
    private fun notifyItemClick(view: ItemFamilyVoiceChannelView, position: Int, data: Any, v: View) {
        val adapter = view.adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<Any, *> ?: return
        val listener = adapter.listener ?: return
        listener.onItemClick(view, position, data)
    }

    override fun bind(position: Int, data: Any) {
        // Returning before super.bind means the base class sees no position or data for items of
        // another type.
        if (data !is UnionRoomDetailTitle) {
            return// 如果类型不匹配，不处理
        }
        super.bind(position, data)
    }

    override fun onBindData(position: Int, data: Any) {
        if (data !is UnionRoomDetailTitle) {
            return// 如果类型不匹配，不处理
        }
        UnionRoomDetailTitleView.bindData(binding, data)
        // Each bind installs a new click handler that captures this call's position and data.
        setClickListener {
            notifyItemClick(this, position, data, it)
        }
    }
}
