package com.lannevel.porostwo.business.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Seal area of an activity screen; its layout names it and no code drives it.
 */
class BabySealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
