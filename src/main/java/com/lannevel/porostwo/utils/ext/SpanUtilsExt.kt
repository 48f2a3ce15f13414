/*
 * Adds SpanUtils helpers that release a TextView's content. One nulls the builder's internal
 * TextView field, and the other clears the view's text when a lifecycle is destroyed.
 */
package com.lannevel.porostwo.utils.ext

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import java.lang.reflect.Field
import app.utils.LogUtils2

/**
 * Drops the TextView reference held by SpanUtils through reflection.
 */
fun SpanUtils.clearTextViewRef()  {
    try {
        // getDeclaredField searches only the runtime class, so if the field is missing the catch
        // is reached and the call changes nothing.
        val field: Field = this.javaClass.getDeclaredField("mTextView")
        field.isAccessible = true
        field.set(this, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun SpanUtils.watchTextView(textView: TextView?,lifecycleOwner: LifecycleOwner? = null): SpanUtils {
    (lifecycleOwner ?: (textView?.context as? LifecycleOwner))?.let {
        it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                (textView?.text as? SpannableStringBuilder)?.clear()
                textView?.text = null
                textView?.movementMethod = null
                LogUtils2.logWithTag("fxm#SpanUtils#watchTextView", "$textView clear text")
            }
        })
    }
    return this
}
