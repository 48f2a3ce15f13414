/*
 * Binds the placeholder shown for an assistant message of unrecognised type, giving its root a
 * fixed 220dp width and a content-wrapping height.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import chat.message.holder.BaseMessageViewHolder
import com.lannevel.poros.databinding.MessageItemUnknownBinding
import com.lannevel.base.ext.dpToPxInt

/**
 * Assistant unknown message holder.
 */
class AssistantMsgUnknownHolder(context: Context) : BaseMessageViewHolder<MessageItemUnknownBinding>(context) {

    override fun bindContent() {
        // The cast requires the root's layout params to be FrameLayout params.
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = dpToPxInt(220)
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.layoutParams = layoutParams
    }
}
