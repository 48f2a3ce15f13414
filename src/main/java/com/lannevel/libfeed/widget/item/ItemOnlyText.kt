/*
 * Binds a text-only feed item by hiding the media container and adding no view to it.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class ItemOnlyText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedItemView(context, attrs, defStyleAttr) {

    override fun addMediaView(container: ViewGroup) {
        container.visibility = View.GONE
    }
}
