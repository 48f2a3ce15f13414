// Stand-in for EasyFloat's DefaultCloseView (com.lzf.easyfloat), which no registry serves: the
// plain close area, the root of the app's float_close_layout.
package com.lzf.easyfloat.widget

import android.content.Context
import android.util.AttributeSet

class DefaultCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSwitchView(context, attrs, defStyleAttr)
