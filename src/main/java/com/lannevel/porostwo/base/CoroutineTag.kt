package com.lannevel.porostwo.base

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose steps do nothing until a caller overrides the one it needs. */
open class CoroutineTag : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
