package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A cover over the content beside an open drawer: a tap on it asks the owner to close the drawer. */
class CoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var shouldICloseCallBack: (() -> Unit)? = null

    init {
        setOnClickListener { shouldICloseCallBack?.invoke() }
    }

    fun setShouldICloseCallBack(callBack: () -> Unit) {
        shouldICloseCallBack = callBack
    }
}
