/*
 * Shows a centered text popup with a title, a description and confirm/cancel labels, set through
 * its mutable properties or through the chained setters that return the dialog. onViewCreated
 * binds R.layout.dialog_common_text and wires both buttons once; the handlers read confirmCallback
 * and cancelCallback at click time, so callbacks set later still apply. Each onShowing copies the
 * text properties into the views, and onDismiss passes the dialog to dismissListener.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCommonTextBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class CommonTextDialog(context: Context) : BaseDialog(context) {
    @set:JvmName("assignTitle") var title: String? = null
    @set:JvmName("assignDesc") var desc: CharSequence? = null
    @set:JvmName("assignConfirmText") var confirmText: String = "确定"
    @set:JvmName("assignCancelText") var cancelText: String = "取消"
    @set:JvmName("assignConfirmCallback") var confirmCallback: (() -> Unit)? = null
    @set:JvmName("assignCancelCallback") var cancelCallback: (() -> Unit)? = null

    private lateinit var binding: DialogCommonTextBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_common_text)
    }

    @set:JvmName("assignDismissListener") var dismissListener: ((CommonTextDialog) -> Unit)? = null

    /** The chained setters the callers use for the fields above. */
    fun setTitle(title: String?) = apply { this.title = title }
    fun setDesc(desc: CharSequence?) = apply { this.desc = desc }
    fun setConfirmText(text: String) = apply { confirmText = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setConfirmCallback(callback: (() -> Unit)?) = apply { confirmCallback = callback }
    fun setCancelCallback(callback: (() -> Unit)?) = apply { cancelCallback = callback }
    fun setDismissListener(listener: ((CommonTextDialog) -> Unit)?) = apply { dismissListener = listener }

    override fun onDismiss() {
        super.onDismiss()
        dismissListener?.invoke(this)
    }

    override fun onShowing() {
        super.onShowing()
        refreshContent()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCommonTextBinding.bind(contentView)
        binding.cancelTv.setDebouncedClick {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.confirmTv.setDebouncedClick {
            confirmCallback?.invoke()
            dismiss()
        }
    }

    private fun refreshContent() {
        binding.descTv.text = desc
        binding.titleTv.text = title
        binding.cancelTv.text = cancelText
        binding.confirmTv.text = confirmText
    }

    /**
     * hideTitle and hideCancel work on binding directly, so they may be called only after
     * onViewCreated. refreshContent never restores visibility, so the hidden views stay hidden on
     * later shows.
     */
    fun hideTitle(): CommonTextDialog {
        binding.titleTv.isVisible = false
        binding.line.isVisible = false
        return this
    }

    fun hideCancel(): CommonTextDialog {
        binding.cancelTv.isVisible = false
        return this
    }
}
