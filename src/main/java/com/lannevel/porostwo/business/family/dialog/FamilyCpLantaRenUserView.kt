/*
 * Shows one seat holder in a family voice room. bindUserInfo fills the avatar, name, badges and
 * tag line from a FamilyMemberBean and stores the ids that the click handlers read later, so it
 * must run before a tap can open the user info dialog or the love-level popup. resetUserView puts
 * the seat back to its empty look. setVoiceAnim starts a Lottie speaking ring once the volume
 * reaches volumeThreshold, and the animator listener set up in init hides the ring again when it
 * ends.
 */
package com.lannevel.porostwo.business.family.dialog

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyCpLantaRenUserViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.live.dialog.LovedUpLevelDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.setClickListener
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

class FamilyCpLantaRenUserView : ConstraintLayout {
    var mUserId: String? = null
    var imRoomId: String? = null
    private var roomId: String? = null
    private var extraInfo: String? = null
    var volumeUid: String? = null
    /**
     * setVoiceAnim ignores any volume below this value: with the default, a volume of 39 shows
     * nothing and 40 starts the ring.
     */
    var volumeThreshold: Int = 40
    /**
     * Passed to the user info dialog as its skip-family-check flag.
     */
    var freeLive: Boolean = false
    /**
     * The two-argument inflate makes this view the parent, so the layout's views sit directly
     * inside this ConstraintLayout.
     */
    private val binding =
        FamilyCpLantaRenUserViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Built on the first tap of the love level and then reused for every later tap.
     */
    private val lovedUpLevelDialog by lazy {
        LovedUpLevelDialog(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Tapping anywhere on the seat opens the info dialog for the bound user.
        setDebouncedClick(this) {
            showFamilyUserInfoDialog(context)
        }
        binding.tvLoveLevel.setClickListener {
            showLovedUpLevelDialog(it)
        }

        binding.voiceAvatar.setAnimation("anchor_on_mic/data.json")
        binding.voiceAvatar.repeatMode = LottieDrawable.RESTART
        // With RESTART and two repeats, the ring plays three times in a row before onAnimationEnd
        // hides it.
        binding.voiceAvatar.repeatCount = 2
        binding.voiceAvatar.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                hideVoiceAvatar()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    private fun showLovedUpLevelDialog(view: View) {
        lovedUpLevelDialog.userId = ""
        lovedUpLevelDialog.roomId = mUserId
        lovedUpLevelDialog.showPopupWindow()
    }

    private fun showFamilyUserInfoDialog(context: Context) {
        // Empty seats and the current account's own seat open nothing.
        if (mUserId.isNullOrEmpty() || mUserId == AccountUtil.getUserIdOrEmpty()) return
        val dialog = FamilyUserInfoDialog(context)
        // Falls back to "channels" when the context is not a FamilyRoomHost or gives no position.
        val fromID = (context as? FamilyRoomHost)?.getLantaRenInfo()?.familyUserInfoDialogPosition
            ?: "channels"
        dialog.setFamilyUserInfoDefaults(
            mUserId,
            fromID,
            roomId,
            2,
            familyTeamId = extraInfo,
            sourcePage = "roomchannel"
        )
        dialog.setSkipFamilyCheck(freeLive)
        dialog.showPopupWindow()
    }

    /**
     * 隐藏动画
     */
    fun hideVoiceAvatar() {
        // Cancels first so an unfinished loop stops, then removes the view from layout.
        binding.voiceAvatar.cancelAnimation()
        binding.voiceAvatar.visibility = GONE
    }

    fun bindUserInfo(
        userInfo: FamilyMemberBean,
        volumeUid: String?,
        roomId: String?,
        extraInfo: String?,
        freeLive: Boolean?
    ) {
        // Clears any ring still playing for the previous occupant before the new user's data is
        // shown.
        hideVoiceAvatar()
        this.freeLive = freeLive ?: false
        this.mUserId = userInfo.user_id
        this.volumeUid = volumeUid
        this.roomId = roomId
        this.extraInfo = extraInfo
        binding.userIconView.loadAdaptivePlaceholder(userInfo.avatar_url)
        binding.userNameView.text = userInfo.nick_name
        binding.tvLoveLevel.isVisible = userInfo.is_show_cp_level
        binding.ivOffMic.isVisible = userInfo.mic_close
        binding.leaderTagIv.isVisible = userInfo.is_team_leader
        // The frame is shown only when an avatar_id is present; otherwise it is hidden so an
        // earlier user's frame does not remain.
        if (userInfo.avatarFrameInfo != null && !userInfo.avatarFrameInfo?.avatar_id.isNullOrEmpty()) {
            binding.pagUserHeadFrame.setVisible()
            binding.pagUserHeadFrame.showAvatarFrame(userInfo.avatarFrameInfo!!, "")
        } else {
            binding.pagUserHeadFrame.setGone()
        }
        binding.userTagTv.setVisible()
        // Builds the tag text in a fixed order: gender and age, then the user level only when it
        // is above 0, then the charm badge. create() applies the result to userTagTv, so a user at
        // level 0 gets no level chip.
        val tagTextBuilder = SpanUtils.with(binding.userTagTv)
            .appendGenderAge(
                age = userInfo.age ?: "",
                gender = userInfo.gender.toString(),
                context = getContext()
            )
        if (userInfo.user_level > 0) {
            tagTextBuilder.appendUserLevel(
                userLevel = userInfo.user_level.toString(),
                context = getContext()
            )
        }
        tagTextBuilder.appendLevelBadge(
            level = userInfo.user_charm,
            context = getContext()
        ).create()
    }

    /**
     * The name is replaced only when userName is non-null; needShowAdd controls bgMic, and every
     * per-user badge is hidden.
     */
    fun resetUserView(userName: String?, needShowAdd: Boolean) {
        userName?.let {
            binding.userNameView.text = userName
        }
        binding.bgMic.setVisibleOrGone(needShowAdd)
        // Hides the ring only when it is both visible and still playing.
        if (binding.voiceAvatar.visibility == View.VISIBLE && binding.voiceAvatar.isAnimating) {
            hideVoiceAvatar()
        }
        binding.userIconView.setImageResource(R.drawable.family_voice_user_icon_default)
        binding.pagUserHeadFrame.setGone()
        binding.leaderTagIv.setGone()
        binding.ivOffMic.setGone()
        binding.userTagTv.setGone()
    }

    fun setMicClose(micClose: Boolean) {
        binding.ivOffMic.isVisible = micClose
    }

    fun setVoiceAnim(voiceVolume: Int) {
        // Repeated volume reports that arrive while the ring is playing are ignored, so the ring
        // is not restarted midway.
        if (binding.voiceAvatar.isAnimating || (voiceVolume) < volumeThreshold) return
        binding.voiceAvatar.visibility = VISIBLE
        binding.voiceAvatar.playAnimation()
    }
}
