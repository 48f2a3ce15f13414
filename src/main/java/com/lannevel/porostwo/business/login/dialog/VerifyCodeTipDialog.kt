/*
 * Shows a centred verification-code tip that closes through its cancel icon or a tap outside it.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class VerifyCodeTipDialog(context: Context) : BaseDialog(context) {

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_verify_code_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // The icon is looked up by id rather than through view binding, so the layout must contain
        // a view with id iv_cancel.
        contentView.findViewById<View>(R.id.iv_cancel).setClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

}
