/*
 * Edits a room name in a centered dialog. The field is prefilled with initialText, or with
 * defaultName when initialText is null or blank, and capped at maxLength characters. A counter
 * beside it shows the current length against that cap. Confirm strips every whitespace character
 * from the input and rejects a blank result with a toast unless allowEmpty is set. It then
 * dismisses and hands the text to onConfirm. Any dismissal hides the soft keyboard once the
 * binding exists.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaNameBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ZalveNiaNameDialog(
    context: Context,
    private val titleText: String,
    private val confirmText: String,
    private val initialText: String?,
    private val defaultName: String,
    private val maxLength: Int,
    private val showTypeView: Boolean,
    private val allowEmpty: Boolean,
    private val onConfirm: (String) -> Unit,
) : BaseDialog(context) {

    /**
     * This is lateinit because the views only exist after onViewCreated, and dismiss checks
     * initialization because it can run before that.
     */
    private lateinit var viewBinding: DialogZalveNiaNameBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_normal_game_room_name)
    }

    override fun onCreateShowAnimation(): Animation = scaleAnimation(true)

    override fun onCreateDismissAnimation(): Animation = scaleAnimation(false)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = DialogZalveNiaNameBinding.bind(contentView)

        viewBinding.run {
            titleView.text = titleText
            confirmView.text = confirmText
            typeView.visibility = if (showTypeView) View.VISIBLE else View.GONE
            editView.hint = defaultName
            // The filter also applies to setText below. With maxLength 10, a 12-character
            // defaultName is shown cut to its first 10 characters.
            editView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editView.setText(initialText?.takeIf { it.isNotBlank() } ?: defaultName)
            // Puts the cursor after the prefilled text.
            editView.setSelection(editView.text?.length ?: 0)
            // The counter is set once here because the TextWatcher is attached later and never
            // sees the prefill.
            updateCountView()

            cancelView.setDebouncedClick() {
                dismiss()
            }
            confirmView.setDebouncedClick() {
                val text = getInputText()
                // Input "  a b " becomes "ab". Input made only of spaces becomes empty and is
                // blocked here when allowEmpty is false.
                if (!allowEmpty && text.isBlank()) {
                    ToastUtils.showShort("请输入房间名称")
                    return@setDebouncedClick
                }
                dismiss()
                onConfirm.invoke(text)
            }
            editView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateCountView()
                }
            })
        }
    }

    override fun dismiss() {
        if (::viewBinding.isInitialized) {
            KeyboardUtils.hideSoftInput(viewBinding.editView)
        }
        super.dismiss()
    }

    private fun updateCountView() {
        val length = viewBinding.editView.text?.length ?: 0
        // Counts raw characters, whitespace included, so the counter can exceed the length of the
        // text later passed to onConfirm.
        viewBinding.editNumView.text = "$length/$maxLength"
    }

    // Input with every whitespace character removed
    private fun getInputText(): String {
        return viewBinding.editView.text?.toString()?.trim()?.replace("\\s".toRegex(), "") ?: ""
    }
}
