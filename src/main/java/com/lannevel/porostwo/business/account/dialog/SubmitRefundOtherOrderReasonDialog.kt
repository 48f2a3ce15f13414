/*
 * Shows a bottom dialog for typing a free-text reason. Submit reads the edit text and, if it is
 * empty, shows a toast and leaves the dialog open. Otherwise it passes the text to the reason
 * callback and dismisses. The showing callback fires each time the popup starts showing, after the
 * base class runs. A text watcher keeps the counter label in the form n/200 up to date.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRefundOtherOrderResonBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class SubmitRefundOtherOrderReasonDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogRefundOtherOrderResonBinding

    private var reasonCallback: ((String) -> Unit)? = null

    private var showingCallback: (() -> Unit)? = null

    init {
        super.setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_refund_other_order_reson)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        val reason = binding.etReason.text.toString()
        // Only an empty string is rejected, so text made only of spaces still reaches the
        // callback.
        if (reason.isEmpty()) {
            ToastUtils.showShort("请填写拒绝理由")
            return
        }
        // The callback runs before dismiss, while the dialog is still open; with no callback set,
        // submit simply closes the dialog.
        reasonCallback?.invoke(reason)
        dismiss()
    }

    fun setReasonCallback(callback: ((String) -> Unit)?) {
        this.reasonCallback = callback
    }

    fun setShowingCallback(callback: (() -> Unit)?) {
        this.showingCallback = callback
    }


    override fun onShowing() {
        super.onShowing()
        // Runs after super.onShowing, so any base-class work on showing happens first.
        showingCallback?.invoke()

    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        this.binding = DialogRefundOtherOrderResonBinding.bind(contentView)
        this.binding.ivClose.setClickListener(callBack = ::onCloseClick)

        this.binding.tvSubmit.setClickListener(callBack = ::onSubmitClick)
        // Only afterTextChanged does work; the other two overrides are required by TextWatcher and
        // left empty.
        this.binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typing abc shows 3/200, and a null Editable shows 0/200. The 200 is only
                // displayed; this watcher does not cap the length.
                binding.tvEtCount.text = "${s?.length ?: 0}/200"
            }

        })
    }
}
