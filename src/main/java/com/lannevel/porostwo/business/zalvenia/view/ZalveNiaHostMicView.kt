/*
 * Shows the host seat: avatar, avatar frame, optional name, tag and rank badge, plus a looping
 * ripple animation that runs only while a user sits on the seat. bindUser stores occupancy in
 * `occupied` and then calls updateRipple to apply it. updateRipple does nothing while the view is
 * detached, so onAttachedToWindow applies it again and onDetachedFromWindow stops the animation.
 * This way the ripple follows the last bind whether bindUser runs before or after attachment.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewZalveNiaHostMicBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import app.helper.RankTitleUtil
import app.zalvenia.RoomUser

// 主麦位区域，承载主持位。
class ZalveNiaHostMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewZalveNiaHostMicBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as true, so a view attached before any bindUser shows the ripple.
     */
    private var occupied = true
    private fun updateRipple() {
        // Before attachment this only skips; onAttachedToWindow calls it again with the stored
        // state.
        if (!isAttachedToWindow) return
        if (occupied) {
            binding.rippleView.visibility = VISIBLE
            // The isAnimating check keeps a repeated bind of an occupied seat from restarting the
            // animation.
            if (!binding.rippleView.isAnimating) {
                binding.rippleView.playAnimation()
            }
        } else {
            binding.rippleView.cancelAnimation()
            binding.rippleView.visibility = GONE
        }
    }

    fun bindUser(
        user: RoomUser?,
        emptyName: String = "主持人",
        tag: String? = null,
        showUserInfo: Boolean = true
    ) {
        occupied = user != null
        updateRipple()
        // An empty seat is dimmed to 0.78 alpha.
        alpha = if (occupied) 1f else 0.78f
        binding.ivAvatar.loadAdaptive(user?.avatarUrl)
        if (showUserInfo) {
            binding.tvName.setVisible()
            binding.tvTag.setVisible()
            binding.tvName.text = user?.nickName ?: emptyName
            // An explicit tag wins; otherwise "主持" is used only when roomRole is "host", and any
            // other role or a null user gets "麦位".
            binding.tvTag.text = tag ?: if (user?.roomRole == "host") "主持" else "麦位"
        } else {
            binding.tvName.setGone()
            binding.tvTag.setGone()
            // The badge is hidden here because the rank block below is skipped when showUserInfo
            // is false.
            binding.ivRankBadge.setGone()
        }
        val avatarFrame = user?.avatarFrameInfo
        // The frame is shown only for a non-empty avatar_id; a null avatarUrl is passed as "".
        if (avatarFrame != null && !avatarFrame.avatar_id.isNullOrEmpty()) {
            binding.pagAvatarFrame.setVisible()
            binding.pagAvatarFrame.showAvatarFrame(avatarFrame, user?.avatarUrl ?: "")
        } else {
            binding.pagAvatarFrame.setGone()
        }
        if (showUserInfo) {
            // Only the first rank icon returned is shown; a null or empty result hides the badge.
            val rankIcon = RankTitleUtil
                .getRankIcons(user?.rankTitleInfo)
                ?.firstOrNull()
            if (rankIcon != null) {
                binding.ivRankBadge.setVisible()
                binding.ivRankBadge.setImageResource(rankIcon)
            } else {
                binding.ivRankBadge.setGone()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRipple()
    }

    override fun onDetachedFromWindow() {
        binding.rippleView.cancelAnimation()
        super.onDetachedFromWindow()
    }
}
