/*
 * Shows a centred bind-phone tip whose two text lines come from a RomanticViewModel rather than
 * the layout. onViewCreated creates the view model and observes its bind-phone result, using the
 * dialog as lifecycle owner. Each time the popup is showing it asks the view model to fetch again,
 * so the texts refresh on every display. onShowing depends on viewModel having been set in
 * onViewCreated first.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import app.recharge2.RomanticViewModel
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBindPhoneTipOldBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BindPhoneInfo
import com.lannevel.porostwo.widgets.setClickListener

class OldUserBindPhoneTipDialog : BaseDialog{
    private lateinit var binding: DialogBindPhoneTipOldBinding
    private lateinit var viewModel: RomanticViewModel

    /**
     * When this is null, confirm only dismisses the dialog.
     */
    var confirmCallback: (() -> Unit)? = null

    /**
     * Both constructors set the same options; keep them matching.
     */
    constructor(fragment: Fragment): super(fragment) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_bind_phone_tip_old)
    }

    constructor(context: Context):super(context) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_bind_phone_tip_old)
    }

    override fun onShowing() {
        super.onShowing()
        viewModel.fetchBindPhoneInfo()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBindPhoneTipOldBinding.bind(contentView)

        viewModel = createViewModel(RomanticViewModel::class.java)
        viewModel.getBindPhoneResult().observe(this) {
            // The result must be a BindPhoneInfo; any other type makes this cast throw.
            val bindPhoneInfo = it as BindPhoneInfo
            binding.tvDec1.text = bindPhoneInfo.mainTxt
            binding.tvDec2.text = bindPhoneInfo.viceTxt
        }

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

    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

}
