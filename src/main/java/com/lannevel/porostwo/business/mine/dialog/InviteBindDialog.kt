/*
 * A fragment dialog where the user types an invite code and submits it to the invite-bind
 * endpoint. The confirm button sends the code with the user token and passes the main-thread
 * response to BindResultCallback. On success, that callback calls back through showInviteResult to
 * show a reward popup and then closes this dialog. Which reward popup appears depends on the
 * response's isNewRecallTask flag.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.DialogInviteBindBinding
import com.lannevel.porostwo.bean.InviteBindAwardListBean
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken

class InviteBindDialog : DialogFragment() {

    companion object {
        fun show2(activity: FragmentActivity) {
            // Uses a null tag, so repeated calls can add more than one copy.
            InviteBindDialog().show(activity.supportFragmentManager, null)
        }

        fun showInviteResult(
            dialog: InviteBindDialog, bean: InviteBindAwardListBean, text: EditText
        ) {
            dialog.showResultDialog(bean, text)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists. The transparent background lets the
        // layout's own shape show, and the width is fixed at 305 dp.
        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val params = dialog?.window?.attributes
        params?.width = SizeUtils.dp2px(305f)
        dialog?.window?.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogInviteBindBinding.inflate(LayoutInflater.from(activity))
        // Caps input at 7 characters and shows the max_letter_7 text through MaxLengthToastFilter;
        // if the fragment has no activity, the message is empty.
        binding.inviteCodeEt.filters = arrayOf<InputFilter>(
            MaxLengthToastFilter(7, activity?.getString(R.string.max_letter_7) ?: "")
        )
        binding.btnConfirm.setClickListener() {
            val inviteCode: String = binding.inviteCodeEt.text.toString()
            // Only an empty field is rejected here; spaces or a short code are sent to the server
            // as typed.
            if (inviteCode.isEmpty()) {
                ToastUtils.showShort(R.string.toast_no_invite_code)
                return@setClickListener
            }
            // Each tap sends a new request. The callback gets this fragment and the binding so it
            // can read the input field and dismiss.
            ApiClient.Api.request(ApiEndpoints.Companion.inviteBindUrl())
                .addParam("invite_code", inviteCode)
                .getWithToken()
                .observeOnMain()
                .subscribe(BindResultCallback(this@InviteBindDialog, binding))
        }
        binding.btnCancel.setClickListener() {
            dismiss()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        return builder.create()
    }

    private fun showResultDialog(bean: InviteBindAwardListBean, text: EditText) {
        // If there is no top activity, no reward popup is shown and the keyboard is not hidden.
        ActivityUtils.getTopActivity()?.let {
            KeyboardUtils.hideSoftInput(
                text
            )
            // Only an explicit true picks NewInviteBackAwardDialog; false or null falls back to
            // the plain award list.
            if (bean.isNewRecallTask == true) {
                NewInviteBackAwardDialog(
                    it
                ).apply {
                    bindAward(bean)
                    showPopupWindow()
                }
            } else {
                InviteBackAwardDialog(
                    it
                ).apply {
                    setAwardList(bean.awardList)
                    showPopupWindow()
                }
            }
        }
    }
}
