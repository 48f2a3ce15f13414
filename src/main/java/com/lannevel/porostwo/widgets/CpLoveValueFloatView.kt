package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat page's place for the CP love-value float; the chat page puts nothing in it. */
class CpLoveValueFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
