package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * My joined rooms area of the family screen; its layout names it and no code drives it.
 */
class FamilyRoomMyJoinedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
