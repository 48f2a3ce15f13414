/*
 * Shows a full-width dialog pinned to the bottom of the screen with one text field, and reports
 * the field's contents through textCallback. Every edit calls the callback with finish set to
 * false. Dismissing the dialog calls it once more with the current text and finish set to true.
 * The field starts with initialContent, and the binding is kept so onDismiss can read the text.
 */
package com.lannevel.porostwo.business.cp.memoria.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFragmentLetterTextLayoutBinding

class UserAlriNorTextDialogFragment(
    private val initialContent: String? = null,
) : DialogFragment() {

    private var binding: DialogFragmentLetterTextLayoutBinding? = null

    /**
     * Receives the text and whether the dialog has closed; it has to be set before the first edit
     * to see every change.
     */
    var textCallback: ((text: String, finish: Boolean) -> Unit)? = null

    private fun applyWindowStyle() {
        dialog?.window?.apply {
            // The transparent background lets the layout draw its own; the attributes are
            // reassigned so the new width and gravity take effect.
            setBackgroundDrawableResource(android.R.color.transparent)

            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                attributes = this
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_letter_text_layout, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        textCallback?.invoke(binding?.etLetterText?.text.toString(), true)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            // Turns off dimming behind the dialog; the attributes are written back so the window
            // applies the change.
            dimAmount = 0.0f
            dialog?.window?.attributes = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowStyle()

        val binding = DialogFragmentLetterTextLayoutBinding.bind(view)
        this.binding = binding

        with(binding) {
            // The watcher is attached after this prefill, so the initial text is not reported to
            // the callback.
            etLetterText.setText(initialContent ?: "")
            etLetterText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Fires on every change with finish set to false; the final value comes from
                    // onDismiss.
                    textCallback?.invoke(s.toString(), false)
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }
}
