/*
 * Shows a centred dialog that collects a real name, an identity number and a phone number and
 * submits them through RealNameViewModel. The click handler checks the fields, then calls
 * submitRealName. The result comes back later through the view model's success and failure
 * LiveData, which onViewCreated observes. Success refreshes shared state, shows the server message
 * and closes the dialog.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentSubmitWithdrawalDialogBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.DigitTextUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import realname.RealNameViewModel
import app.media.utils.RoomViewModel
import com.lannevel.porostwo.getViewModel

class SubmitWithdrawalInfoDialog(context: Context) : BaseDialog(context) {

    private val viewModel = context.getViewModel(RealNameViewModel::class.java)

    /**
     * Assigned only in onViewCreated, so reading it before the view is created throws.
     */
    lateinit var mBinding: FragmentSubmitWithdrawalDialogBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.fragment_submit_withdrawal_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentSubmitWithdrawalDialogBinding.bind(contentView)

        viewModel.successLiveData.observe(this) { onWithdrawalResult(this, it) }
        // A failure only shows the message and leaves the dialog open, so the user can correct the
        // fields and submit again.
        viewModel.failureLiveData.observe(this) { showResultToast(it) }
        mBinding.tvRealNameSure.setClickListener { onSubmitClicked(this, it) }
    }

    private fun onWithdrawalResult(dialog: SubmitWithdrawalInfoDialog, baseBean: BaseBean) {
        // Signal the app-wide view model that the submitted info should be refreshed
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).refreshEvent.postValue("")
        ToastUtils.showShort(baseBean.msg)
        dialog.dismiss()
    }

    /**
     * Checks run in a fixed order and stop at the first one that fails, so only one toast appears.
     * For example, if both the name and the phone are empty, only the empty-name message is shown.
     */
    private fun onSubmitClicked(dialog: SubmitWithdrawalInfoDialog, view: View) {
        val etRealName = dialog.mBinding.etRealName.text
        val etIdentityNumber = dialog.mBinding.etIdentityNumber.text
        val etPhoneNumber = dialog.mBinding.etPhoneNumber.text
        if (etRealName.toString().isEmpty()) {
            ToastUtils.showShort(dialog.context.getString(R.string.real_name_dialog_submit_real_name_empty))
            return
        }
        if (etIdentityNumber.toString().isEmpty()) {
            ToastUtils.showShort(dialog.context.getString(R.string.real_name_dialog_submit_identity_number_empty))
            return
        }
        if (etPhoneNumber.toString().isEmpty()) {
            ToastUtils.showShort(dialog.context.getString(R.string.real_name_dialog_submit_phone_number_empty))
            return
        }
        // Reached only once the phone field is non-empty, so this toast always reports a bad
        // length rather than a missing number.
        if (!DigitTextUtils.isValidPhoneLength(etPhoneNumber.toString())) {
            ToastUtils.showShort(dialog.context.getString(R.string.real_name_dialog_submit_phone_number_format_error))
            return
        }
        // Nothing is returned here; the outcome arrives through the observers registered in
        // onViewCreated.
        dialog.viewModel.submitRealName(etRealName.toString(), etIdentityNumber.toString(), etPhoneNumber.toString())
    }

    private fun showResultToast(baseBean: BaseBean) {
        ToastUtils.showShort(baseBean.msg)
    }
}
