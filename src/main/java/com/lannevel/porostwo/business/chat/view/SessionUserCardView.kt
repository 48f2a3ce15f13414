package com.lannevel.porostwo.business.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * User card area of the chat screen; its layout names it and no code drives it.
 */
class SessionUserCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
