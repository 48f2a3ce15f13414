/*
 * A price tile for unlocking one more close-friend slot. A debounced tap opens an unlock dialog
 * with the price and callback that were stored by bind. The listener is set once in init, so a
 * recycled tile always reads the values from its latest bind.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnlockCloseFriendBinding
import com.lannevel.porostwo.utils.setDebouncedClick

class CloseFriendUnlockItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemUnlockCloseFriendBinding = ItemUnlockCloseFriendBinding.inflate(LayoutInflater.from(context), this)
    private var unlockData: CloseFriendUnlockBean? = null
    private var onUnlock: (() -> Unit)? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.root.setDebouncedClick {
            val unlockDialog = UnlockCloseFriendDialog(context)
            // If bind has not run, the price becomes an empty string and the dialog gets a null
            // callback.
            unlockDialog.showPrice(unlockData?.price?.toString() ?: "", onUnlock)
            unlockDialog.showPopupWindow()
        }
    }

    fun bind(data: CloseFriendUnlockBean, unlock: (() -> Unit)?) {
        onUnlock = unlock
        unlockData = data
        binding.tvPrice.text = context.getString(R.string.x_coin, data.price.toString())
    }
}
