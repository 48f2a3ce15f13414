/*
 * Free-text answer view that caps input at 200 characters. On every edit it refreshes the n/200
 * counter and reports the text to the callback under the fixed key 3.
 */
package com.lannevel.porostwo.business.cp.cancel.answer

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemViewCpCanceledQuestionEditAnswerBinding
import com.lannevel.porostwo.widgets.MaxLengthToastFilter

class EditAnswerView(
    context: Context,
    currentText: String?,
    val onItemSelected: (Int, String) -> Unit,
) :
    FrameLayout(context, null, 0) {
    /**
     * Declared before init so the lazy delegate exists when init first reads mBinding, which
     * inflates the layout and attaches it to this view.
     */
    private val binding =
        lazy { ItemViewCpCanceledQuestionEditAnswerBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        mBinding.inputEdit.filters = arrayOf<InputFilter>(MaxLengthToastFilter(200, "最多填写200字～"))
        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvInputCount.text = "${s?.length ?: "0"}/200"
                onItemSelected.invoke(3, s.toString())
            }
        })
        // The text is set after the watcher is added, so a prefilled answer also updates the
        // counter and reaches the callback.
        if (currentText != null) {
            mBinding.inputEdit.setText(currentText)
        }
    }

    val mBinding: ItemViewCpCanceledQuestionEditAnswerBinding get() = binding.value
}
