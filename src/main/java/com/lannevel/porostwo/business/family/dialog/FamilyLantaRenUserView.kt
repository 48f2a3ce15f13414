/*
 * A FrameLayout that shows one user on a seat in a family room: avatar, nickname, optional frame,
 * tag line, gashapon entry and a speaking animation. bindUser has to run first, because it stores
 * the user id, source info and free-live flag that the click handlers read later. Tapping the view
 * opens a new user info popup for anyone other than the current account. Tapping the love level
 * reuses one lazily created dialog. setVoiceAnim starts the speaking animation once volume reaches
 * volumeThreshold, and both the animation's end and each rebind hide it again.
 */
package com.lannevel.porostwo.business.family.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyLantaRenUserViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.live.dialog.LovedUpLevelDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

class FamilyLantaRenUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set from bindUser's nullable flag (null counts as false) and passed to setSkipFamilyCheck
     * when the user popup opens.
     */
    var freeLive: Boolean = false
    // 麦位用户 ID
    var mUserId: String? = null

    private val binding =
        FamilyLantaRenUserViewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Stored by bindUser and forwarded to the user info popup as familyId.
     */
    private var sourcePosition: String? = null
    /**
     * Stored by bindUser and forwarded to the user info popup as familyTeamId.
     */
    private var sourceTag: String? = null
    var imRoomId: String? = null
    /**
     * Minimum volume that starts the speaking animation: with the default, 40 starts it and 39
     * does not.
     */
    var volumeThreshold = 40

    init {
        // 点击事件
        this.setDebouncedClick() {
            // An empty seat (null or "" id) or the signed-in user's own seat opens nothing.
            if (mUserId.isNullOrEmpty() || mUserId == AccountUtil.getUserIdOrEmpty()) return@setDebouncedClick
            // Falls back to "channels" when the context is not a FamilyRoomHost or the host
            // returns no position.
            val manager = ((context as? FamilyRoomHost)?.getLantaRenInfo()
                ?.familyUserInfoDialogPosition) ?: "channels"
            // A fresh popup is built on every tap, so it always carries the values from the latest
            // bindUser.
            val dialog = FamilyUserInfoDialog(context)
            dialog.setFamilyUserInfoDefaults(
                userId = mUserId,  // 传递用户ID
                position = manager,
                familyId = sourcePosition,  // 传递来源位置信息
                entryType = 2,
                familyTeamId = sourceTag,  // 传递tag信息
                sourcePage = "roomchannel"
            )
            dialog.setSkipFamilyCheck(freeLive)
            dialog.showPopupWindow()
        }
        // 爱心等级点击事件
        binding.tvLoveLevel.setClickListener() {
            onLoveLevelClick()
        }

        // 语音动画
        binding.voiceAvatar.setAnimation("anchor_on_mic/data.json")
        binding.voiceAvatar.repeatMode = ValueAnimator.RESTART
        // With RESTART and two repeats, one start plays the animation three times in a row before
        // onAnimationEnd fires.
        binding.voiceAvatar.repeatCount = 2
        binding.voiceAvatar.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hiding at the end clears isAnimating, so the next loud enough setVoiceAnim call
                // can play it again.
                hideVoiceAnim()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Built on the first love-level tap and then reused. It is declared after the init block but
     * only read from a click handler, which runs after construction is done.
     */
    private val loveLevelDialog: Lazy<LovedUpLevelDialog> = lazyNone {
        LovedUpLevelDialog(context)
    }

    private fun onLoveLevelClick() {
        val dialog = getLovedUpLevelDialog()
        dialog.userId = ""
        dialog.roomId = mUserId
        dialog.showPopupWindow()
    }


    private fun getLovedUpLevelDialog(): LovedUpLevelDialog {
        return loveLevelDialog.value
    }

    /**
     * 绑定用户信息
     */
    fun bindUser(
        userInfo: FamilyMemberBean,
        position: String?,
        tag: String?,
        isFreeLive: Boolean?
    ) {
        // Stops any animation left over from the previous user when the view is rebound.
        hideVoiceAnim()
        freeLive = isFreeLive ?: false
        this.mUserId = userInfo.user_id
        this.sourcePosition = position
        this.sourceTag = tag
        ImageLoader.loadImage(
            ivView = binding.userIconView,
            url = userInfo.avatar_url
        )
        // 用户昵称
        binding.userNameView.text = userInfo.nick_name
        binding.tvLoveLevel.visibility =
            if (userInfo.is_show_cp_level) VISIBLE else GONE
        // 是否关麦
        binding.ivOffMic.visibility = if (userInfo.mic_close) VISIBLE else GONE
        // 是否是队长
        binding.leaderTagIv.visibility = if (userInfo.is_team_leader) VISIBLE else GONE

        // 用户头像框
        if (userInfo.avatarFrameInfo != null && !userInfo.avatarFrameInfo?.avatar_id.isNullOrEmpty()) {
            binding.pagUserHeadFrame.setVisible()
            binding.pagUserHeadFrame.showAvatarFrame(
                userInfo.avatarFrameInfo!!,
                ""
            )
        } else {
            binding.pagUserHeadFrame.setGone()
        }

        // Builds the tag line in this order: gender and age (null age becomes ""), then user level
        // only when it is above 0, then the charm badge. create() writes the result into
        // userTagTv.
        SpanUtils.with(binding.userTagTv)
            .appendGenderAge(userInfo.gender.toString(), userInfo.age ?: "", context)
            .apply {
                if (userInfo.user_level > 0) {
                    appendUserLevel(userInfo.user_level.toString(), context)
                }
            }
            .appendLevelBadge(userInfo.user_charm, context)
            .create()

        // 显示抽卡入口
        binding.gashaponView.also { view ->
            (RelationCateInfo.get()?.showGashapon(mUserId.orEmpty()) == true).also { show ->

                if (show) {
                    view.visibility = VISIBLE
                    val count =
                        RelationCateInfo.getGashponCount(mUserId.orEmpty())
                    // 更新抽卡数量
                    view.update(
                        cateId = mUserId,
                        count = count,
                        targetUserId = mUserId
                    )
                } else {
                    view.visibility = GONE
                }
            }

        }

    }

    fun hideVoiceAnim() {
        // Also runs from the animation's end listener and at the start of bindUser.
        binding.voiceAvatar.cancelAnimation()
        binding.voiceAvatar.visibility = GONE

    }

    fun setVoiceAnim(voiceVolume: Int) {
        // The isAnimating check stops continuous loud volume updates from restarting a running
        // animation. For example, with threshold 40, a volume of 55 starts it only while it is
        // idle.
        if (!binding.voiceAvatar.isAnimating && voiceVolume >= volumeThreshold) {
            binding.voiceAvatar.visibility = VISIBLE
            binding.voiceAvatar.playAnimation()
        }

    }

}
