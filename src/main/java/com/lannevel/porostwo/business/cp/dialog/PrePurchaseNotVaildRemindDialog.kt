/*
 * Shows a two-button reminder. Each button passes the current message to its listener, if one is
 * set, and then closes the dialog. Closing also disposes any held subscription.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPrePurchaseNotVaildBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.setDebouncedClick
import io.reactivex.rxjava3.disposables.Disposable

class PrePurchaseNotVaildRemindDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPrePurchaseNotVaildBinding
    private var message = ""
    private var disposable: Disposable? = null
    private val textBuffer = StringBuilder()

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_pre_purchase_not_vaild)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPrePurchaseNotVaildBinding.bind(contentView)
        binding.cancelTv.setDebouncedClick(::onCancelClick)
        binding.goOnTv.setDebouncedClick(::onGoOnClick)
    }

    override fun onShowing() {
        super.onShowing()
    }

    /**
     * Disposes the subscription and clears the field so a later showing holds no reference to it.
     * disposeQuietly receives the value even when it is null.
     */
    override fun onDismiss() {
        super.onDismiss()
        disposeQuietly(disposable)
        disposable = null
    }

    private fun onCancelClick(view: TextView) {
        cancelListener?.invoke(message)
        dismiss()
    }

    private fun onGoOnClick(view: TextView) {
        goOnListener?.invoke(message)
        dismiss()
    }

    /**
     * Both listeners are nullable and called with a safe call, so a button with no listener only
     * dismisses.
     */
    private var cancelListener: ((String) -> Unit)? = null
    private var goOnListener: ((String) -> Unit)? = null
}
