/*
 * Shows a centered explanation dialog that tapping outside cannot dismiss. The only close path
 * bound here is the tvIKnow button, wired once its view is created.
 */
package com.lannevel.porostwo.business.family.spy.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSpyQuesitionExplainBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class SpyQuesitionExplainDialog(context: Context) : BaseDialog(context) {

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_spy_quesition_explain)
    }

    lateinit var mBinding: DialogSpyQuesitionExplainBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSpyQuesitionExplainBinding.bind(contentView)
        // The click is debounced, so rapid repeated taps call dismiss once.
        mBinding.tvIKnow.setDebouncedClick {
            dismiss()
        }
    }
}
