/*
 * Binds a section header item by setting the expand icon's selected state from the expand flag and
 * the title through setHtmlText.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUnionSectionTitleBinding
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.utils.inflateViewBinding
import com.lannevel.porostwo.utils.setHtmlText

class UnionSectionTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionSectionTitleBean> {
    private val binding = inflateViewBinding(context, ItemUnionSectionTitleBinding::class.java, this)

    override fun setData(data: UnionSectionTitleBean) {
        // Both fields are set on every bind, so a reused view never keeps the previous item's
        // state.
        binding.ivExpand.isSelected = data.expand
        binding.tvTitle.setHtmlText(data.title)
    }
}
