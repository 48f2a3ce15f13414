/*
 * Shows a centered popup over a translucent black backdrop that also closes on an outside tap, and
 * passes a tap on its send-box button to a caller callback. show stores the callback before
 * opening the popup. onViewCreated binds the close and send-box buttons.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import callback.Callback2
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNormalGameFirstTicketBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class NormalGameFirstTicketDialog(context: Context) : BaseDialog(context) {

    private var sendBoxClickListener: Callback2<Unit>? = null

    private lateinit var binding: DialogNormalGameFirstTicketBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setBackgroundColor(Color.parseColor("#b3000000"))
        setContentView(R.layout.dialog_normal_game_first_ticket)
    }

    fun show(onSendBoxClick: Callback2<Unit>) {
        sendBoxClickListener = onSendBoxClick
        // A repeat show while the popup is visible only replaces the stored callback, so the
        // latest caller's listener is the one invoked.
        if (!isShowing) {
            showPopupWindow()
        }
    }

    override fun onViewCreated(contentView: View) {
        binding = DialogNormalGameFirstTicketBinding.bind(contentView).apply {
            ivClose.setDebouncedClick { dismiss() }
            tvSendBox.setDebouncedClick {
                // 先取出回调再关闭弹窗,关闭后再回调
                val listener = sendBoxClickListener
                dismiss()
                listener?.invoke()
            }
        }
        // The binding is assigned before the base class handles the view, so the click handlers
        // are in place first.
        super.onViewCreated(contentView)
    }
}
