/*
 * Header row for one letter group. It shows the bean's title in its text view, and the adapter
 * builds it through newInstance for FamilyMemberAitTitleBean items.
 */
package com.lannevel.porostwo.business.family.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.databinding.FamilyItemAitTitleBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.FamilyMemberAitTitleBean
import com.lannevel.base.ext.getLayoutInflater

class CommunityAitTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePagingItemView<FamilyMemberAitTitleBean>(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    private val binding = FamilyItemAitTitleBinding.inflate(getLayoutInflater(this), this, true)
    override val view: View
        get() = this

    override fun bindItem(position: Int, data: FamilyMemberAitTitleBean) {
        // An empty title, which comes from a null initialLetter, shows a blank header.
        binding.title.text = data.title
    }

    companion object {
        /**
         * The parent only supplies the context and is not attached here.
         */
        fun newInstance(parent: ViewGroup): BasePagingItemView<FamilyMemberAitTitleBean> {
            return CommunityAitTitleView(parent.context)
        }
    }
}
