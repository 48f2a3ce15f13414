/*
 * Interest-tag adapter that adds a tapped tag to, or removes it from, a selection list held by its
 * host, then redraws that row. The host comes from context4 and is either a registration activity,
 * a matching activity, or an InterestTagsBottomSheet found among the activity's fragments. Each
 * host owns its selection list, and this adapter only edits it.
 */
package app.interest.tags

import adapter2.BaseMixAdapter
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.bean.UserInterestConfigList
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelChooseActivity
import com.lannevel.porostwo.business.login.register.InterestTagsBottomSheet
import com.lannevel.porostwo.business.login.register.NewerRegisterTagActivity
import com.lannevel.porostwo.business.login.register.game.view.RegisterTagItemView

class InterestTagPicker : BaseMixAdapter<UserInterestConfigList.UserInterestTag>() {

    init {
        registerViewClass(RegisterTagItemView::class)
    }

    /**
     * Membership relies on the tag's equals, so tapping a selected tag removes it. With a limit of
     * 5 and five tags already chosen, tapping a sixth shows a toast and leaves the list unchanged.
     */
    override fun onItemClick(position: Int, data: UserInterestConfigList.UserInterestTag) {
        when (val activity = context4) {
            is NewerRegisterTagActivity -> {
                val selected = activity.getSelectedTags()
                if (selected.contains(data)) {
                    selected.remove(data)
                } else {
                    val currentCount = selected.size
                    if (currentCount < activity.getMaxTagCount()) {
                        selected.add(data)
                    } else {
                        ToastUtils.showShort("个性标签最多选择5个哟~")
                    }
                }
                activity.updateTagCount()
            }
            is MatchingLevelChooseActivity -> {
                // This host has no limit, and when selectedTags is null the tap changes nothing.
                val selected = activity.selectedTags
                if (selected != null && selected.contains(data)) {
                    selected.remove(data)
                } else {
                    selected?.add(data)
                }
            }
            else -> {
                // If no bottom sheet is found, the tap is ignored. Here the limit of 5 is written
                // in directly instead of being read from the host.
                val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.firstOrNull { it is InterestTagsBottomSheet } as? InterestTagsBottomSheet
                if (fragment != null) {
                    if (fragment.getSelectedTags().contains(data)) {
                        fragment.getSelectedTags().remove(data)
                    } else if (fragment.getSelectedTags().size < 5) {
                        fragment.getSelectedTags().add(data)
                    } else {
                        ToastUtils.showShort("个性标签最多选择5个哟~")
                    }
                    fragment.updateTagCount()
                }
            }
        }
        // Runs in every branch, even when the selection did not change.
        notifyItemChanged(position)
    }
}
