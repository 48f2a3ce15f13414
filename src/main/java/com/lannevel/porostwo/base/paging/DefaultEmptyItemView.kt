/*
 * Placeholder paged item view whose bindItem ignores data and whose view property returns the
 * FrameLayout itself.
 */
package com.lannevel.porostwo.base.paging

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**默认的空条目视图*/
class DefaultEmptyItemView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePagingItemView<T>(context, attrs) {
    /**空视图无需绑定数据*/
    override fun bindItem(position: Int, item: T) {
    }

    override val view: View
        get() = this
}
