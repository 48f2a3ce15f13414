package com.lannevel.porostwo.business.cp.memoria.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Music play area of the CP memory room; its layout names it and no code drives it.
 */
class CpMemMusicPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
