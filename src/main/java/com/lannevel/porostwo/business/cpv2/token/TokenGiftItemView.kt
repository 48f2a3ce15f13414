/*
 * Shows one GiftItem as a selectable card in a token gift list. onBindData sets the icon, name and
 * price, picks the card background from isSelectFlag, and picks a tag from ownership and type.
 * Clicks are then routed to the listener of the adapter that owns the view.
 */
package com.lannevel.porostwo.business.cpv2.token

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemTokenGiftBinding
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class TokenGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsItemView<GiftItem>(context, attrs, defStyleAttr) {

    private val binding: ItemTokenGiftBinding =
        ItemTokenGiftBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBindData(position: Int, data: GiftItem) {
        binding.ivGiftIcon.loadWithPlaceholder(data.icon)
        binding.tvGiftName.text = data.name
        binding.tvGiftPrice.text = "${data.price}金币"

        if (data.isSelectFlag) {
            binding.clRoot.setBackgroundResource(R.drawable.bg_token_gift_selected)
        } else {
            binding.clRoot.setBackgroundResource(R.drawable.bg_token_gift)
        }

        // Ownership wins over type, so an owned gift of type 20 or 21 shows only the owned tag.
        if (data.isOwned) {
            binding.tvTag.setVisible()
            binding.tvTag.setBackgroundResource(R.drawable.bg_already_own)
            binding.tvTag.text = "已拥有"
        } else {
            // Types 21 and 20 each get their own tag text and background. Any other unowned type
            // hides the tag, so a view bound earlier does not keep an old tag.
            if (data.type == 21) {
                binding.tvTag.setVisible()
                binding.tvTag.setBackgroundResource(R.drawable.bg_token_gift_tag_friend)
                binding.tvTag.text = "密友专属"
            } else if (data.type == 20) {
                binding.tvTag.setVisible()
                binding.tvTag.setBackgroundResource(R.drawable.bg_token_gift_tag_cp)
                binding.tvTag.text = "CP专属"
            } else {
                binding.tvTag.setGone()
            }

        }

        // The listener is set again on every bind so it holds the current position and data. If
        // the adapter is not an AbsSimpleAdapter or has no listener, the click does nothing.
        setClickListener {
            (adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<GiftItem, *>)?.getListener()?.onItemClick(this, position, data)
        }
    }
}
