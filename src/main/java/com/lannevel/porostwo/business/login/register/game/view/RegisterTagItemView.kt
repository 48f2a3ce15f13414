/*
 * Binds a UserInterestTag into a tag chip. It shows the tag name and marks the root view selected
 * by asking the host that owns the selection. The host is found from the view's context: a
 * NewerRegisterTagActivity or MatchingLevelChooseActivity is asked directly, and otherwise the
 * first InterestTagsBottomSheet among the activity's fragments is asked. The selection lives in
 * the host, not in this view, so setData must run again to refresh the highlight.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUserInterestTagsBinding
import com.lannevel.porostwo.bean.UserInterestConfigList.UserInterestTag
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelChooseActivity
import com.lannevel.porostwo.business.login.register.NewerRegisterTagActivity
import com.lannevel.porostwo.utils.getLayoutInflater

class RegisterTagItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), ItemViewBinder<UserInterestTag> {
    /**
     * Inflating with attachToRoot true puts the layout inside this FrameLayout, and binding.root
     * is what carries the selected state.
     */
    private val binding = ItemUserInterestTagsBinding.inflate(getLayoutInflater(), this, true)

    override fun setData(data: UserInterestTag) {
        binding.tvTag.text = data.name

        when (val ctx = context) {
            is NewerRegisterTagActivity -> binding.root.isSelected = ctx.isTagSelected(data)
            is MatchingLevelChooseActivity -> binding.root.isSelected = ctx.isTagSelected(data)
            else -> {
                // InterestTagsBottomSheet 的 Activity
                val bottomSheet = (ctx as? androidx.fragment.app.FragmentActivity)
                    ?.supportFragmentManager?.fragments
                    ?.firstOrNull { it is com.lannevel.porostwo.business.login.register.InterestTagsBottomSheet }
                    as? com.lannevel.porostwo.business.login.register.InterestTagsBottomSheet
                // If the context is not a FragmentActivity or no such sheet is attached,
                // isSelected keeps whatever value it already had.
                bottomSheet?.let { binding.root.isSelected = it.isTagSelected(data) }
            }
        }
    }

}
