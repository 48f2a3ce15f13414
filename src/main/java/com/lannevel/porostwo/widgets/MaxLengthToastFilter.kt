/*
 * Caps the text accepted by its host at maxLength characters and truncates inserted text to what
 * fits. Whenever input is dropped, it shows a short toast with message and invokes the optional
 * callback.
 */
package com.lannevel.porostwo.widgets

import android.text.InputFilter
import android.text.Spanned
import com.blankj.utilcode.util.ToastUtils

class MaxLengthToastFilter(private val maxLength: Int,
                           private val message: String) : InputFilter {

    private var onMaxLengthReached: (() -> Unit)? = null

    fun setOnMaxLengthReached(listener: (() -> Unit)?) {
        onMaxLengthReached = listener
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        // Room left after the replaced range is removed, e.g. maxLength 10, dest length 8,
        // replacing 2 chars: keep = 10 - 6 = 4.
        val keep = maxLength - (dest.length - (dend - dstart))

        return when {
            keep <= 0 -> {
                ToastUtils.showShort(message)
                onMaxLengthReached?.invoke()
                ""
            }
            keep >= end - start -> {
                null // keep original
            }
            else -> {
                // do not split a surrogate pair at the cut
                var last = keep + start
                // Backs off one char so the cut does not leave a lone high surrogate. If that
                // empties the insert, nothing is added and no toast shows.
                if (Character.isHighSurrogate(source[last - 1])) {
                    --last
                    if (last == start) {
                        return ""
                    }
                }
                // show toast at truncated
                if (end > last) {
                    ToastUtils.showShort(message)
                    onMaxLengthReached?.invoke()
                }
                source.subSequence(start, last)
            }
        }
    }

}
