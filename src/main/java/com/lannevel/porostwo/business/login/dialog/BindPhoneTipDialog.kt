/*
 * Shows a centred tip popup with cancel and confirm buttons that can also be closed by tapping
 * outside it. Both constructors apply the same settings, so a change to one must be copied to the
 * other; onViewCreated binds the layout and wires both buttons.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBindPhoneTipBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class BindPhoneTipDialog : BaseDialog{
    private lateinit var binding: DialogBindPhoneTipBinding

    /**
     * Set this before the user taps confirm; if it is left null, confirm only dismisses.
     */
    var confirmCallback: (() -> Unit)? = null

    constructor(fragment: Fragment): super(fragment) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_bind_phone_tip)
    }

    constructor(context: Context):super(context) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_bind_phone_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBindPhoneTipBinding.bind(contentView)

        binding.tvCancel.setClickListener {
            onCancelClick(it)
        }

        binding.tvConfirm.setClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The callback runs before dismiss is called, so it still sees the dialog open.
     */
    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

}
