package com.lannevel.porostwo.business.cp.memoria.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Button state area of the CP day screens; their layouts name it and no code drives it.
 */
class CpDayBtnStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
