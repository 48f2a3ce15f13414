/*
 * Shows a general confirm/cancel dialog for memorial days, set up through its Builder. A
 * constructor copies the Builder's values into the dialog's fields, onViewCreated binds the views,
 * and onShowing writes those fields into the views each time the dialog is shown. Outside touch
 * and back press both dismiss it. Confirm runs the optional callback and then dismisses.
 */
package com.lannevel.porostwo.business.cp.memoria.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMemorialCommonNewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 纪念日通用弹窗
 */
class MemorialDayCommonDialog : BaseDialog {
    /**
     * Set in onViewCreated. refreshViews reads it from onShowing, so the views must be bound
     * before the dialog shows.
     */
    private lateinit var binding: DialogMemorialCommonNewBinding
    /**
     * 0 means no icon was given.
     */
    private var iconRes = 0
    private var message: CharSequence? = null
    private var confirmText: String = "确认"
    private var cancelText: String = "取消"
    private var onConfirm: (() -> Unit)? = null

    /**
     * Both constructors apply the same window setup and differ only in the host passed to
     * BaseDialog, so changes must be made in both.
     */
    private constructor(builder: Builder, context: Context) : super(context) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_memorial_common_new)
        applyBuilder(builder)
    }

    private constructor(builder: Builder, fragment: Fragment) : super(fragment) {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_memorial_common_new)
        applyBuilder(builder)
    }

    /**
     * Values are copied once, so changing the Builder after build does not affect this dialog.
     */
    private fun applyBuilder(builder: Builder) {
        iconRes = builder.iconRes
        message = builder.message
        confirmText = builder.confirmText
        cancelText = builder.cancelText
        onConfirm = builder.onConfirm
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogMemorialCommonNewBinding.bind(contentView)
    }

    override fun onShowing() {
        refreshViews()
    }

    /**
     * Runs on every show and assigns the click listeners again each time.
     */
    private fun refreshViews() {
        // Both a null and an empty message hide the description.
        if (message.isNullOrEmpty()) {
            binding.tvDesc.setVisibility(View.GONE)
        } else {
            binding.tvDesc.setVisibility(View.VISIBLE)
            binding.tvDesc.text = message
        }

        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText

        // When iconRes is 0, the image is hidden but still gets the default background.
        binding.ivTitle.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        binding.ivTitle.setBackgroundResource(if (iconRes == 0) R.drawable.bg_memorial_common_dialog_default else iconRes)

        // The callback runs before dismiss, and both buttons use debounced clicks.
        binding.tvConfirm.setDebouncedClick {
            onConfirm?.invoke()
            dismiss()
        }
        binding.tvCancel.setDebouncedClick { dismiss() }
    }

    class Builder @JvmOverloads constructor(
        private val context: Context? = null,
        private val fragment: Fragment? = null
    ) {

        var iconRes: Int = 0
        var message: CharSequence? = null
        var confirmText: String = "确认"
        var cancelText: String = "取消"
            /**
             * The setter is private, so callers can read cancelText but not change it, and the
             * dialog receives the default value.
             */
            private set
        var onConfirm: (() -> Unit)? = null

        /**
         * A context takes priority over a fragment. If both are null, fragment!! throws
         * NullPointerException.
         */
        fun build(): MemorialDayCommonDialog = context?.let { MemorialDayCommonDialog(this, it) }
            ?: MemorialDayCommonDialog(this, fragment!!)
    }
}
