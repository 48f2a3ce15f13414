/*
 * Shows a centred confirmation dialog whose message depends on a family flag, and reports a
 * confirm tap through an optional listener. The flag is set through setFamily, the binding is made
 * in onViewCreated, and the message is set again on each showing, so calling setFamily before
 * showing is enough for the text to match.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogExitFamilyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ExitFamilyDialog(
    context: Context,
    private var listener: ConfirmListener?
) : BaseDialog(context) {

    lateinit var binding: DialogExitFamilyBinding
    /**
     * Defaults to true, so without a call to setFamily the first of the two messages is shown and
     * true is reported on confirm.
     */
    private var isFamily = true
    fun setFamily(family: Boolean) {
        isFamily = family
    }
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_exit_family)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogExitFamilyBinding.bind(contentView)
        bindClicks()
    }

    private fun bindClicks() {
        binding.tvCancel.setDebouncedClick() {
            dismiss()
        }
        // The flag is passed to the listener before dismissing; a null listener only dismisses.
        binding.tvConfirm.setDebouncedClick() {
            listener?.onConfirm(isFamily)
            dismiss()
        }
    }

    private fun refreshMessage() {
        binding.des.text =  if (isFamily) "您确定要退出该家族吗？" else "退出小组后，将不再接收此小组消息"
    }

    override fun onShowing() {
        super.onShowing()
        refreshMessage()
    }

    interface ConfirmListener {
        fun onConfirm(isFamily: Boolean)
    }
}
