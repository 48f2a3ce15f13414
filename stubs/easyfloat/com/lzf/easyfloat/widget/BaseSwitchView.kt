// Stand-in for EasyFloat's BaseSwitchView (com.lzf.easyfloat), which no registry serves: the close
// area that a dragged float can be dropped on.
package com.lzf.easyfloat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

abstract class BaseSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
