/*
 * Shows a sheet at the bottom of the screen that asks the user to confirm a deletion, with the
 * title, hint text and confirm action supplied by the caller.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DelInterestCardDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class DelInterestItemDialog constructor(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DelInterestCardDialogBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.del_interest_card_dialog)
    }

    /**
     * This uses the binding created in onViewCreated, so calling it before the content view exists
     * throws. Confirm runs only the given action and does not close the sheet itself.
     */
    fun setContent(titleStr: String, contentStr: String, click: () -> Unit) {
        mBinding.tvTitle.text = titleStr
        mBinding.tvHint.text = contentStr
        setDebouncedClick(mBinding.tvConfirm) {
            click.invoke()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DelInterestCardDialogBinding.bind(contentView)
        setDebouncedClick(mBinding.tvCancel) { tv ->
            this.dismiss()
        }
    }
}
