/*
 * Shows one guard entry from a user's rank info as a padded row with its own background. The
 * caller passes a room id, a rank source and the rank bean to setGuardInfo. That method fills in
 * the nickname and avatar and sets a debounced click that routes to the gift list for that room
 * and source.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewUserInfoGuardBinding
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt

class UserInfoGuardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, ) : ConstraintLayout(context, attributeSet, defStyle)  {

    private val binding: ViewUserInfoGuardBinding

    init {
        binding = ViewUserInfoGuardBinding.inflate(layoutInflater, this)
        binding.root.setBackgroundResource(R.drawable.ic_guard_bg)
        setPadding(12.dpToPxInt(),0,12.dpToPxInt(), 0)
    }

    /**
     * The view argument is ignored; only the room id and rank source reach the router.
     */
    private fun onRootClick(roomId: String?, giftRankSource: String, view: View) {
        AppRouter.routeToGiftList(roomId, giftRankSource)
    }

    fun setGuardInfo(roomId: String?, giftRankSource: String, bean: UserCenterInfoV3.UserInfo.RankInfoBean?) {
        // A null bean only makes the head border invisible, which keeps its space. The name,
        // avatar and click handler from an earlier call stay as they were.
        if (bean == null) {
            binding.headBorder.setInvisible()
        } else {
            binding.headBorder.setVisible()
            binding.tvNickName.text = bean.nick_name
            binding.ivGuard.loadAdaptivePlaceholder(bean.avatar_url)
            // The handler is registered again on each non-null call, so a click uses the room id
            // and source from the latest call.
            binding.root.setDebouncedClick {
                onRootClick(roomId, giftRankSource, it)
            }
        }
    }
}
