/*
 * Builds the list row for one member. It inflates its layout into itself, then fills in the name,
 * the avatar and a styled tag line. The SpanUtils chain appends gender and age, then the user
 * level for role 1, then the charm badge, then the family role icon when there is one. create()
 * writes the result into userTagTv. The adapter builds these rows through newInstance.
 */
package com.lannevel.porostwo.business.family.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemAitItemBinding
import com.lannevel.porostwo.base.paging.BasePagingItemView
import com.lannevel.porostwo.bean.FamilyMemberAitBean
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

class CommunityAitItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePagingItemView<FamilyMemberAitBean>(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout is added under this view, and that is why view returns
     * this.
     */
    private val binding = FamilyItemAitItemBinding.inflate(getLayoutInflater(this), this, true)
    override val view: View
        get() = this

    /**
     * Runs again on each recycled row, so every field is reset on each bind. A null age is shown
     * as an empty string.
     */
    override fun bindItem(position: Int, data: FamilyMemberAitBean) {
        binding.name.text = data.nick_name

        binding.avatar.loadAvatar(data.avatar_url)

        //用户信息展示部分
        SpanUtils.with(binding.userTagTv).appendGenderAge(
            data.gender.toString(),
            data.age ?: "",
            context
        )
            .apply {
                // The level segment is added only when user_role equals 1.
                if (data.user_role == 1) {
                    appendUserLevel(data.user_level.toString(), context)
                }
            }.appendLevelBadge(data.user_charm, context)
            .apply {
                // A null or empty role adds nothing to the span.
                if (!data.role_in_family.isNullOrEmpty()) {
                    val roleInFamily = data.role_in_family
                    // "0" means the member has no role to show
                    if (roleInFamily != null && roleInFamily.isNotEmpty() && roleInFamily != "0") {
                        appendRoleIconByCode(roleInFamily)
                    }
                }
            }.create()
    }

    companion object {

        /**
         * Only the parent's context is used. The new view is not added to parent here.
         */
        fun newInstance(parent: ViewGroup): BasePagingItemView<FamilyMemberAitBean> {
            return CommunityAitItemView(parent.context)
        }
    }
}
