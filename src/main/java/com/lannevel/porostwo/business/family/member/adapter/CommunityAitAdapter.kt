/*
 * Shows a paged list that mixes member rows with letter header rows, and builds each row from the
 * view registered for its bean type. A single shared diff callback matches member rows by user_id
 * and header rows by title, and compares every other pair with equals. Taps on member rows go to
 * itemClickListener. Taps on header rows are ignored.
 */
package com.lannevel.porostwo.business.family.member.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.paging.BasePagingAdapter
import com.lannevel.porostwo.bean.FamilyMemberAitBean
import com.lannevel.porostwo.bean.FamilyMemberAitTitleBean
import com.lannevel.porostwo.business.family.member.view.CommunityAitItemView
import com.lannevel.porostwo.business.family.member.view.CommunityAitTitleView

class CommunityAitAdapter(context: Context) : BasePagingAdapter<BaseBean>(context, diffCallback) {

    /**
     * Stays null until the host sets it. While it is null, taps on members do nothing.
     */
    var itemClickListener: ((FamilyMemberAitBean) -> Unit)? = null

    override fun onItemClick(position: Int, data: BaseBean) {
        // There is no branch for FamilyMemberAitTitleBean, so tapping a header produces no
        // callback.
        when (data) {
            is FamilyMemberAitBean -> itemClickListener?.invoke(data)
        }
    }

    override fun registerItemViews() {
        // Each bean class maps to the factory that builds its row view, so the list may hold any
        // mix of the two types.
        registerItemView(FamilyMemberAitBean::class.java) { CommunityAitItemView.newInstance(it) }
        registerItemView(FamilyMemberAitTitleBean::class.java) { CommunityAitTitleView.newInstance(it) }
    }

    companion object {
        /**
         * It is held in the companion, so every adapter instance uses this one callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseBean>() {

            // Decides row identity. Two members with the same user_id count as the same row even
            // if their other fields changed.
            override fun areItemsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                return when {
                    oldItem is FamilyMemberAitBean && newItem is FamilyMemberAitBean -> {
                        oldItem.user_id == newItem.user_id
                    }
                    oldItem is FamilyMemberAitTitleBean && newItem is FamilyMemberAitTitleBean -> {
                        oldItem.title == newItem.title
                    }
                    else -> oldItem == newItem
                }
            }

            // Two member rows count as unchanged when their title fields are equal. For headers
            // and mixed pairs, it falls back to equals.
            override fun areContentsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
                return when {
                    oldItem is FamilyMemberAitBean && newItem is FamilyMemberAitBean -> {
                        oldItem.title.equals(newItem.title)
                    }
                    else -> oldItem == newItem
                }
            }
        }
    }
}
