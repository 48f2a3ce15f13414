/*
 * A centered confirmation popup over a translucent dark backdrop that shows a price and runs a
 * caller-supplied action on confirm. The content view is set in init, and the binding is only
 * assigned in onViewCreated. Because of that, showPrice must not run before onViewCreated, or
 * reading the lateinit binding throws.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUnlockCloseFriendBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class UnlockCloseFriendDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogUnlockCloseFriendBinding
    /**
     * Replaced on every showPrice call, so only the latest caller's action runs; null makes
     * confirm just close the popup.
     */
    private var onConfirm: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_unlock_close_friend)
    }

    fun showPrice(price: String, onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
        binding.tvTips.text = context.getString(R.string.Closefriend_unlockcloseFriend_dialog_title_text, price)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogUnlockCloseFriendBinding.bind(contentView)
        binding.tvCancel.setClickListener { dismiss() }
        binding.tvConfirm.setDebouncedClick {
            // The popup is closed before the callback runs, so the callback sees it already
            // dismissed.
            dismiss()
            onConfirm?.invoke()
        }
    }
}
