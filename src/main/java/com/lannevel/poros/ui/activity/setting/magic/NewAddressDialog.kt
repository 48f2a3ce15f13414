/*
 * Shows a centered dialog with title and domain fields and a checkbox. On a debounced confirm
 * click it builds a MagicBeanNew from those inputs, passes it to the confirm callback and then
 * dismisses. Taps outside close it, but the back key does not.
 */
package com.lannevel.poros.ui.activity.setting.magic

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewAddressBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class NewAddressDialog(context: Context, private val confirm: (MagicBeanNew) -> Unit) : BaseDialog(context) {

    private lateinit var mBinding: DialogNewAddressBinding

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_new_address)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // mBinding is only assigned here, so the click handler depends on onViewCreated having run
        // first.
        mBinding = DialogNewAddressBinding.bind(contentView)
        mBinding.btnConfirm.setDebouncedClick {
            // The middle argument is the negation of checkBoxIm's checked state.
            confirm.invoke(MagicBeanNew(mBinding.edtTitle.text.toString(), !mBinding.checkBoxIm.isChecked, mBinding.edtDomain.text.toString()))
            dismiss(true)
        }
    }
}
