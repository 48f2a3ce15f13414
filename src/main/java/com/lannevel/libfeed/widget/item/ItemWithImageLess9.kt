/*
 * Uses the base image grid unchanged and adds no behaviour of its own.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.util.AttributeSet

class ItemWithImageLess9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemWithMoreImage(context, attrs, defStyleAttr)
