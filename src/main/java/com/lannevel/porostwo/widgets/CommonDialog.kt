/*
 * Builds and shows a centered confirm/cancel popup with an optional title, icon, description and
 * close icon. Callers fill a CommonDialog.Builder through its chained setters, then create() picks
 * the Context or Fragment constructor. Both constructors inflate R.layout.dialog_common and copy
 * every builder value into the dialog's own fields through applyBuilder, which also applies the
 * cancelable flag. onViewCreated binds the layout, and each onShowing pushes the copied fields
 * into the views through refreshContent, so binding must exist before the dialog is shown. Builder
 * changes made after create() do not reach the dialog.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCommonBinding
import com.lannevel.porostwo.base.BaseDialog

class CommonDialog : BaseDialog {

    /**
     * Both constructors call applyBuilder, which overwrites every field here, so these initial
     * values never reach refreshContent and the Builder's defaults are the ones that apply.
     */
    private var iconRes: Int = 0
    private var title: String? = null
    private var desc: CharSequence? = null
    private var subtitleColor: Int? = 16
    private var titleColor: Int? = null
    private var extraSize: Int? = null
    private var descSize: Int? = 16
    private var descColor: Int? = null
    private var gravity: Int? = null
    private var cancelVisible: Boolean = true
    private var confirmText: String = "确认"
    private var cancelText: String = "取消"
    private var cancelable: Boolean = false
    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null
    private var closeIconVisible: Boolean = false
    private var confirmBgRes: Int = 0

    /**
     * Assigned in onViewCreated and read by refreshContent, so the content view must be created
     * before the dialog shows.
     */
    private lateinit var binding: DialogCommonBinding

    private constructor(builder: Builder, context: Context) : super(context) {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_common)
        applyBuilder(builder)
    }

    private constructor(builder: Builder, fragment: Fragment) : super(fragment) {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_common)
        applyBuilder(builder)
    }

    override fun onShowing() {
        refreshContent()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCommonBinding.bind(contentView)
    }

    /**
     * Re-applies all fields on every show, and also re-sets the click listeners each time; each
     * listener runs its callback, if one is set, and then calls dismiss().
     */
    private fun refreshContent() {
        binding.tvTitle.text = title
        titleColor?.let { binding.tvTitle.setTextColor(it) }
        binding.tvDesc.apply {
            // A null or empty desc hides the description and skips its color, size and gravity,
            // which keep whatever they had before.
            if (desc.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                text = desc
                descColor?.let { setTextColor(it) }
                // descSize is null unless setDescSize was called, which leaves the layout's own
                // size; a value of 14 becomes 14dp through COMPLEX_UNIT_DIP.
                descSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat()) }
                // A null gravity falls back to Gravity.CENTER; the this@CommonDialog qualifier is
                // needed because TextView has its own gravity property.
                setGravity(this@CommonDialog.gravity ?: Gravity.CENTER)
            }
        }
        binding.tvCancel.text = cancelText
        binding.tvCancel.isVisible = cancelVisible
        binding.tvConfirm.text = confirmText
        // A confirmBgRes of 0 means unset and selects R.drawable.jq_dialog_bottom_selector
        // instead.
        binding.tvConfirm.setBackgroundResource(if (confirmBgRes == 0) R.drawable.jq_dialog_bottom_selector else confirmBgRes)
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        binding.ivTitle.isVisible = iconRes != 0
        // With iconRes 0 the view is hidden, but it still gets R.drawable.ic_dialog_title as its
        // background.
        binding.ivTitle.setBackgroundResource(if (iconRes == 0) R.drawable.ic_dialog_title else iconRes)
        binding.tvConfirm.setClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        binding.tvCancel.setClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        // The close icon only dismisses, so neither callback runs when it is tapped.
        binding.closeIconView.isVisible = closeIconVisible
        binding.closeIconView.setClickListener {
            dismiss()
        }
    }

    /**
     * The single cancelable value goes to all three setters, so they always match; the default
     * false holds unless setCancelable(true) was called.
     */
    private fun applyDismissOptions() {
        setOutSideTouchable(cancelable)
        setOutSideDismiss(cancelable)
        setBackPressEnable(cancelable)
    }

    /**
     * Copies the Builder properties one at a time, so any property added to the Builder must also
     * be copied here to have an effect.
     */
    private fun applyBuilder(builder: Builder) {
        this.iconRes = builder.iconRes
        this.title = builder.title
        this.subtitleColor = builder.subtitleColor
        this.titleColor = builder.titleColor
        this.extraSize = builder.extraSize
        this.desc = builder.desc
        this.descSize = builder.descSize
        this.descColor = builder.descColor
        this.gravity = builder.gravity
        this.cancelVisible = builder.cancelVisible
        this.confirmText = builder.confirmText
        this.confirmBgRes = builder.confirmBgRes
        this.cancelText = builder.cancelText
        this.cancelable = builder.cancelable
        this.confirmCallback = builder.confirmCallback
        this.cancelCallback = builder.cancelCallback
        this.closeIconVisible = builder.closeIconVisible
        applyDismissOptions()
    }

    class Builder @JvmOverloads constructor(val context: Context? = null, private val fragment: Fragment? = null) {
        var iconRes: Int = 0
        var title: String? = null
        var desc: CharSequence? = null
        var subtitleColor: Int? = null
        var titleColor: Int? = null
        var extraSize: Int? = null
            private set
        var descSize: Int? = null
        var descColor: Int? = null
        var gravity: Int? = null
        var cancelVisible: Boolean = true
        var confirmText: String = "确认"
        var confirmBgRes: Int = 0
        var cancelText: String = "取消"
        var cancelable: Boolean = false
        var cancelCallback: (() -> Unit)? = null
        var confirmCallback: (() -> Unit)? = null
        var closeIconVisible: Boolean = false

        /**
         * The with-prefixed methods set the same properties as the set-prefixed ones; withDesc
         * accepts only a String, while setDesc accepts any CharSequence.
         */
        fun withDesc(desc: String?) = apply {
            this.desc = desc
        }

        fun withTitle(title: String?) = apply {
            this.title = title
        }

        fun withCancelVisible(visible: Boolean) = apply {
            this.cancelVisible = visible
        }

        fun withConfirmText(confirm: String) = apply {
            this.confirmText = confirm
        }

        fun withIconRes(resId: Int) = apply {
            this.iconRes = resId
        }

        // The setters callers chain (Builder(...).setTitle(..).setConfirmCallback { }): each sets the
        // property of the same name.
        fun setTitle(title: String?) = apply { this.title = title }

        fun setDesc(desc: CharSequence?) = apply { this.desc = desc }

        fun setDescColor(color: Int) = apply { this.descColor = color }

        fun setDescSize(size: Int) = apply { this.descSize = size }

        fun setTitleColor(color: Int) = apply { this.titleColor = color }

        fun setExtraSize(size: Int) = apply { this.extraSize = size }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setIconRes(resId: Int) = apply { this.iconRes = resId }

        fun setCancelVisible(visible: Boolean) = apply { this.cancelVisible = visible }

        fun setConfirmText(text: String) = apply { this.confirmText = text }

        fun setCancelText(text: String) = apply { this.cancelText = text }

        fun setConfirmBgRes(resId: Int) = apply { this.confirmBgRes = resId }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setShowCloseIcon(visible: Boolean) = apply { this.closeIconVisible = visible }

        fun setConfirmCallback(callback: (() -> Unit)?) = apply { this.confirmCallback = callback }

        fun setCancelCallback(callback: (() -> Unit)?) = apply { this.cancelCallback = callback }

        fun build(): CommonDialog = create()

        // Prefers the context; falls back to the fragment when no context was given
        fun create(): CommonDialog {
            // If both context and fragment are null, fragment!! throws a NullPointerException.
            return context?.let {
                CommonDialog(this, it)
            } ?: CommonDialog(this, fragment!!)
        }
    }

}
