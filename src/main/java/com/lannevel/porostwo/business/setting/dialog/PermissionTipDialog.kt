/*
 * A centered dialog with a title, a description, and cancel and confirm buttons. The setters only
 * store values in fields. refreshViews copies those values onto the bound views each time the
 * dialog starts showing, so they must be set before show to appear. Either button runs its
 * callback, if one is set, and then dismisses the dialog.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPermissionTipBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.JQTextView

class PermissionTipDialog(context: Context) : BaseDialog(context) {
    private var description: String? = null
    private var title: String? = null
    private var confirmCallback: (() -> Unit)? = null
    private var emphasizeDesc = false
    private var showCancel = true
    private var cancelCallback: (() -> Unit)? = null
    private var dismissCallback:  ((PermissionTipDialog) -> Unit)? = null
    private var cancelText = "取消"
    private var confirmText = "确定"
    /**
     * Assigned in onViewCreated from the inflated layout. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPermissionTipBinding

    fun setDescription(description: String?) {
        this.description = description
    }

    /**
     * Unlike the other setters, this acts on the views at once, so the layout must already be
     * bound. refreshViews calls it when showCancel is false.
     */
    fun hideCancelButton() {
        binding.cancelTv.visibility = View.GONE
    }

    fun setConfirmText(confirmText: String) {
        this.confirmText = confirmText
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setConfirmCallback(confirmCallback: (() -> Unit)?) {
        this.confirmCallback = confirmCallback
    }

    fun setEmphasizeDesc(emphasizeDesc: Boolean) {
        this.emphasizeDesc = emphasizeDesc
    }

    fun setShowCancel(showCancel: Boolean) {
        this.showCancel = showCancel
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke(this)
    }

    override fun onShowing() {
        super.onShowing()
        refreshViews()
    }

    /**
     * Runs on every showing, so values changed between showings appear on the next one. It only
     * ever hides cancel and only ever applies emphasis; it never undoes either.
     */
    private fun refreshViews() {
        if (!showCancel) {
            hideCancelButton()
        }
        // Emphasis makes the description bold, dark grey and 14, in the scaled-pixel unit that the
        // textSize setter uses.
        if (emphasizeDesc) {
            binding.descTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.descTv.setTextColor(Color.parseColor("#FF333333"))
            binding.descTv.textSize = 14F
        }
        binding.descTv.text = description
        binding.titleTv.text = title
        binding.cancelTv.text = cancelText
        binding.confirmTv.text = confirmText
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_permission_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPermissionTipBinding.bind(contentView)
        binding.cancelTv.setDebouncedClick { onCancelClicked(this, it) }
        binding.confirmTv.setDebouncedClick {
            onConfirmClicked(
                this,
                it
            )
        }
    }

    companion object {
        /**
         * The callback runs before dismiss, so it executes while the dialog is still open. The
         * clicked view is not used.
         */
        private fun onCancelClicked(dialog: PermissionTipDialog, view: JQTextView) {
            dialog.cancelCallback?.invoke()
            dialog.dismiss()
        }

        private fun onConfirmClicked(
            dialog: PermissionTipDialog,
            view: JQTextView
        ) {
            dialog.confirmCallback?.invoke()
            dialog.dismiss()
        }
    }
}
