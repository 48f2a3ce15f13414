/*
 * Shows a plain section heading in the personal dress list: the binding is inflated into this
 * FrameLayout once at construction, and setData writes the given string into the title text.
 */
package com.lannevel.porostwo.business.dress.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import adapter2.SpanSize
import com.lannevel.poros.databinding.ItemPersonalDressSectionTitleBinding
import com.lannevel.porostwo.utils.layoutInflater

@SpanSize(3)
class PersonalDressSectionTitleView : FrameLayout, ItemViewBinder<String> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Attached to this view during construction, so setData can be called as soon as the view
     * exists.
     */
    val mBinding: ItemPersonalDressSectionTitleBinding =
        ItemPersonalDressSectionTitleBinding.inflate(layoutInflater, this, true)

    override fun setData(data: String) {
        mBinding.tvSectionTitle.text = data
    }
}
