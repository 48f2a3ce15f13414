package com.lannevel.porostwo.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Shows [title] followed by a red "*", the mark of a field that must be filled in. */
fun TextView.setRequiredTitle(title: String?) {
    val text = SpannableStringBuilder(title.orEmpty()).append(" *")
    text.setSpan(ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
}
