/*
 * A FrameLayout that draws one seat in a family room grid. `bind` sizes the root, records the user
 * and room ids, and then either blanks the seat or fills in the avatar, frame, nickname, badges,
 * mic state and a tag line. It finishes by setting the party mic tag and re-anchoring the
 * microphone icon. Every visibility is set explicitly on each pass, so a reused view carries
 * nothing over from its previous member. The tag line may wait for an asynchronous Glide bitmap;
 * `cpTagTarget` holds that pending load so that a later bind can cancel it.
 */
package com.lannevel.porostwo.business.family.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemFamilyMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.loadAnnounceBackground
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import family.message.FamilyMessageManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.glide.GlideApp
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

class FamilyMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the item layout attached to this view, only on the first read of `mBinding`. The
     * root's layout params therefore come from FrameLayout.
     */
    private val binding = lazy {
        ItemFamilyMemberBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Reading this forces inflation, so callers can reach child views before or after `bind`.
     */
    val mBinding get() = binding.value
    private var member: FamilyMemberBean? = null
    /**
     * Holds an empty string when the bean has no user_id. It is read by the gashapon check in
     * `bindMember`.
     */
    private var userId: String = ""
    /**
     * Checked against FamilyMessageManager to decide whether the gashapon view may show.
     */
    private var roomId: String = ""
    private var communityType: CommunityType = CommunityType.FAMILY
    /**
     * The pending CP tag bitmap load, if any. It is cleared at the start of each `setTags`, so a
     * load started for an earlier member cannot rebuild the tags of the current one.
     */
    private var cpTagTarget: CustomTarget<Bitmap>? = null

    /**
     * Ids are assigned before `bindMember` runs because the gashapon check reads `userId` and
     * `roomId`. `updateMicConstraints` runs last on every bind because the constraint set persists
     * across rebinds.
     */
    fun bind(
        familyMemberBean: FamilyMemberBean,
        roomId: String,
        width: Int,
        familyId: String,
        communityType: CommunityType = CommunityType.FAMILY,
        whiteText: Boolean = false
    ) {
        // The cast holds because the root was inflated with this FrameLayout as parent, so its
        // params are FrameLayout.LayoutParams, a subclass of MarginLayoutParams.
        val layoutParams = mBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = width
        mBinding.root.layoutParams = layoutParams
        member = familyMemberBean
        this.userId = familyMemberBean.user_id ?: ""
        this.roomId = roomId
        this.communityType = communityType
        // A null or empty user_id marks an unoccupied seat.
        if (familyMemberBean.user_id.isNullOrEmpty()) {
            setEmptyUser(familyMemberBean)
        } else {
            bindMember(familyMemberBean, familyId, whiteText)
        }
        val partyMicTypeRange = 1..5
        // The tag is shown only in the whiteText style and only for types 1 to 5. For example,
        // type 2 with isPartyBoyCp true shows the CP icon, while type 2 otherwise shows the
        // co-host icon.
        if (partyMicTypeRange.contains(familyMemberBean.partyMicType) && whiteText) {
            mBinding.partyMicTypeTag.setImageResource(
                when (familyMemberBean.partyMicType) {
                    1 -> R.drawable.icon_head_host
                    2 -> if (familyMemberBean.isPartyBoyCp == true) R.drawable.icon_party_boy_cp else R.drawable.icon_head_co_host
                    3 -> if (familyMemberBean.isPartyBoyCp == true) R.drawable.icon_party_boy_cp else R.drawable.icon_head_player
                    4 -> R.drawable.icon_head_lock
                    5 -> R.drawable.icon_head_mute
                    else -> R.drawable.icon_head_player
                }
            )
            mBinding.partyMicTypeTag.setVisible()
        } else {
            // A type of 0 or above 5, or any bind with whiteText false, hides the tag.
            mBinding.partyMicTypeTag.setGone()
        }
        updateMicConstraints(whiteText)
    }

    /**
     * Clones the layout's current constraints, changes only the microphone's anchors, and applies
     * them back. With whiteText, the icon is tied top and bottom to the avatar and both start and
     * end to the avatar's end edge, which centers it on that edge. Otherwise it is tied only at
     * end and bottom, which puts it at the avatar's lower-end corner.
     */
    private fun updateMicConstraints(whiteText: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.layout)
        if (whiteText) {
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.TOP,
                mBinding.headIcon.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.END,
                mBinding.headIcon.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.START,
                mBinding.headIcon.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.BOTTOM,
                mBinding.headIcon.id,
                ConstraintSet.BOTTOM
            )
        } else {
            // Clearing is required because an earlier whiteText bind may have left top and start
            // connections on this reused view.
            constraintSet.clear(mBinding.ivMicrophone.id, ConstraintSet.TOP)
            constraintSet.clear(mBinding.ivMicrophone.id, ConstraintSet.START)
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.END,
                mBinding.headIcon.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                mBinding.ivMicrophone.id,
                ConstraintSet.BOTTOM,
                mBinding.headIcon.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(mBinding.layout)
    }

    /**
     * The avatar frame becomes INVISIBLE rather than GONE, so it keeps its space, while every
     * other decoration is removed.
     */
    private fun setEmptyUser(familyMemberBean: FamilyMemberBean) {
        mBinding.headIcon.setImageResource(R.drawable.family_seat_empty)
        mBinding.pagImageHead.setVisibility(View.INVISIBLE)
        mBinding.nickName.setGone()
        mBinding.ivVisitor.setGone()
        mBinding.ivVoiceCp.setGone()
        mBinding.ivCpPkTag.setGone()
        mBinding.smallTeamLeader.setGone()
        mBinding.ivLabel.setGone()
        mBinding.officialView.setGone()
        mBinding.stateDot.setGone()
        mBinding.ivMicrophone.setGone()
        mBinding.lavFamilyVoice.setGone()
        mBinding.tagsTv.setGone()
        mBinding.headPhoneIv.setGone()
        mBinding.gashaponView.setGone()
    }

    private fun bindMember(familyMemberBean: FamilyMemberBean, familyId: String, whiteText: Boolean) {
        mBinding.nickName.setVisible()
        // A base color only; the gradient helper below may recolor the nickname from
        // nickNameColor.
        mBinding.nickName.setTextColor(Color.parseColor(if (whiteText) "#FFFFFF" else "#181E25"))
        mBinding.headIcon.loadCroppedRounded(familyMemberBean.avatar_url)
        val avatarFrameInfo = familyMemberBean.avatarFrameInfo
        // The frame is shown only when frame info exists with a non-empty avatar_id; otherwise it
        // is hidden but keeps its space.
        if (avatarFrameInfo != null && !avatarFrameInfo.avatar_id.isNullOrEmpty()) {
            mBinding.pagImageHead.setVisible()
            mBinding.pagImageHead.showAvatarFrame(avatarFrameInfo, "")
        } else {
            mBinding.pagImageHead.setVisibility(View.INVISIBLE)
        }
        var visitorFamilyName: String? = familyMemberBean.visitor_family_name
        if (TextUtils.isEmpty(visitorFamilyName)) {
            mBinding.nickName.text = familyMemberBean.nick_name
        } else {
            // Names longer than four characters are cut. For example, "Abcdefg" with nick "Nick"
            // gives "[Abcd..]Nick", while "Abc" gives "[Abc]Nick".
            if ((familyMemberBean.visitor_family_name?.length ?: 0) > 4) {
                visitorFamilyName = "${familyMemberBean.visitor_family_name?.substring(0, 4)}.."
            }
            if (TextUtils.isEmpty(visitorFamilyName)) {
                mBinding.nickName.text = familyMemberBean.nick_name
            } else {
                mBinding.nickName.text = "[${visitorFamilyName}]${familyMemberBean.nick_name}"
            }
        }
        // Applied after the text is set, so the colors act on the final string, prefix included.
        NickNameGradientHelper.applyNickNameColors(
            mBinding.nickName,
            familyMemberBean.nickNameColor
        )

        loadAnnounceBackground(mBinding.ivLabel, familyMemberBean.user_label_status.toString())
        mBinding.ivVisitor.setVisibility(if (familyMemberBean.is_visitor) View.VISIBLE else View.GONE)
        // The CP badge and the CP PK tag are mutually exclusive, each needing its own room flag
        // without the other. The group leader flag hides both and shows the leader mark instead.
        mBinding.ivVoiceCp.setVisibility(if (familyMemberBean.in_family_cp_room && !familyMemberBean.family_group_leader && !familyMemberBean.in_cp_pk_room) View.VISIBLE else View.GONE)
        if (mBinding.ivVoiceCp.visibility == View.VISIBLE) {
            // A cpRoomType of "11" selects the farming icon; any other value uses the generic CP
            // badge.
            mBinding.ivVoiceCp.setImageResource(if (familyMemberBean.cpRoomType == "11") R.drawable.ic_farming_voice_cp else R.drawable.ic_avatar_cp_badge)
        }
        mBinding.ivCpPkTag.setVisibility(if (!familyMemberBean.in_family_cp_room && !familyMemberBean.family_group_leader && familyMemberBean.in_cp_pk_room) View.VISIBLE else View.GONE)
        mBinding.smallTeamLeader.setVisibility(if (familyMemberBean.family_group_leader) View.VISIBLE else View.GONE)
        // The action code picks the mic indicator. Codes 502, 503, 513 and 533 show the unmute
        // dot, 532 shows the closed-mic dot, and 501 shows the microphone and the speaking
        // animation. Any other code hides all three.
        when (familyMemberBean.action) {
            "502", "503", "513", "533" -> {
                mBinding.stateDot.setVisibility(View.VISIBLE)
                mBinding.ivMicrophone.setVisibility(View.GONE)
                mBinding.lavFamilyVoice.setVisibility(View.GONE)
                mBinding.stateDot.setBackgroundResource(R.drawable.bg_unmute_dot)
            }

            "532" -> {
                mBinding.stateDot.setVisibility(View.VISIBLE)
                mBinding.ivMicrophone.setVisibility(View.GONE)
                mBinding.lavFamilyVoice.setVisibility(View.GONE)
                mBinding.stateDot.setBackgroundResource(R.drawable.bg_close_mic_dot)
            }

            "501" -> {
                mBinding.stateDot.setVisibility(View.GONE)
                mBinding.ivMicrophone.setVisibility(View.VISIBLE)
                mBinding.lavFamilyVoice.setVisibility(if (familyMemberBean.is_speaking) View.VISIBLE else View.GONE)
                if (familyMemberBean.is_speaking) {
                    // The animation asset is set again on each bind while speaking. With RESTART
                    // mode, each repeat starts over from the beginning.
                    mBinding.lavFamilyVoice.setAnimation("family_voice/data.json")
                    mBinding.lavFamilyVoice.setRepeatMode(ValueAnimator.RESTART)
                    mBinding.lavFamilyVoice.setRepeatCount(3)
                    mBinding.lavFamilyVoice.playAnimation()
                } else {
                    // Stops any animation left running from a previous bind when the member is no
                    // longer speaking.
                    mBinding.lavFamilyVoice.cancelAnimation()
                }
            }

            else -> {
                mBinding.stateDot.setVisibility(View.GONE)
                mBinding.ivMicrophone.setVisibility(View.GONE)
                mBinding.lavFamilyVoice.setVisibility(View.GONE)
            }
        }

        // This must follow the action switch, because for official users it hides the dot and
        // microphone that the switch may have just shown.
        bindOfficialBadge(familyMemberBean)
        mBinding.headPhoneIv.setVisibility(if (familyMemberBean.is_headphone_open) View.VISIBLE else View.GONE)
        setTags(familyMemberBean)
        // The tag line stays visible even while its text waits on the bitmap load in `setTags`.
        mBinding.tagsTv.setVisible()
        val relationCateInfo = RelationCateInfo.get()
        // All three conditions must hold: the relation info allows gashapon for this user, the
        // room is known to FamilyMessageManager, and the member is not a visitor.
        if (relationCateInfo?.showGashapon(userId) == true && FamilyMessageManager.containsRoomId(roomId)
            && !familyMemberBean.is_visitor
        ) {
            mBinding.gashaponView.setVisibility(View.VISIBLE)
            mBinding.gashaponView.update(
                userId,
                RelationCateInfo.getGashponCount(userId),
                targetUserId = userId
            )
        } else {
            mBinding.gashaponView.setVisibility(View.GONE)
        }
    }

    private fun bindOfficialBadge(familyMemberBean: FamilyMemberBean) {
        // Operation users get the operation icon even when they are also VR users; the VR icon is
        // used only when the member is not an operation user.
        mBinding.officialView.setVisibility(if (familyMemberBean.isOperationUser() || familyMemberBean.isVRUser()) View.VISIBLE else View.GONE)
        mBinding.officialView.setImageResource(
            if (familyMemberBean.isOperationUser()) {
                R.drawable.operation_user_voice_icon
            } else {
                R.drawable.vr_voice_badge_icon
            }
        )
        if (familyMemberBean.isOperationUser() || familyMemberBean.isVRUser()) {
            mBinding.stateDot.setVisibility(View.GONE)
            mBinding.ivMicrophone.setVisibility(View.GONE)
        }
    }

    /**
     * The CP tag image is fetched only in the invite test mode and only when this member is the
     * signed-in account's CP partner. A null cp_user_id cannot match, because this path runs only
     * for non-empty user ids. The bitmap is sized to 48 by 15 dp, and a failed load still builds
     * the tags without the image.
     */
    private fun setTags(familyMemberBean: FamilyMemberBean) {
        cpTagTarget?.let { GlideApp.with(context).clear(it) }
        cpTagTarget = null
        if (AccountUtil.isKinInviteTest
            && AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id == familyMemberBean.user_id
        ) {
            cpTagTarget = GlideApp.with(context)
                .asBitmap()
                .load(AccountUtil.getUserInfo()?.only_cp_info?.cp_tag)
                .override(SizeUtils.dp2px(48f), SizeUtils.dp2px(15f))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        buildTags(familyMemberBean, resource)
                    }

                    // Nothing is done on clear, because the bitmap has already been copied into
                    // the text through `buildTags`.
                    override fun onLoadCleared(drawable: Drawable?) {
                    }

                    override fun onLoadFailed(drawable: Drawable?) {
                        buildTags(familyMemberBean)
                    }
                })
        } else {
            buildTags(familyMemberBean)
        }
    }

    /**
     * Builds the tag line, counting the appended tags to decide where to break it. Gender and age
     * count as 1, the user level adds 1 unless user_role is 2, and the charm badge adds 1.
     */
    private fun buildTags(familyMemberBean: FamilyMemberBean, bitmap: Bitmap? = null) {
        val builder = SpanUtils.with(null).apply {
            appendGenderAge(familyMemberBean.gender.toString(), familyMemberBean.age ?: "", context)
        }
        // number of tags appended so far, used to decide where to break the line
        var levelCount = 1
        // A user_role of 2 skips the level tag, which shifts the line break to a later item.
        if (2 != familyMemberBean.user_role) {
            builder.appendUserLevel(familyMemberBean.user_level.toString(), context)
            levelCount++
        }
        builder.appendLevelBadge(familyMemberBean.user_charm, context)
        levelCount++
        familyMemberBean.role?.takeIf { it.isNotEmpty() && it != "0" }?.let {
            builder.apply {
                // Example: an ordinary user reaches 3 after the charm badge, so the role icon
                // starts a second line and the count becomes 4. For a role-2 user the count is 2
                // here, so the role icon stays on the first line.
                if (levelCount >= 3) {
                    builder.append("\n")
                }
                appendRoleIconByCode(it)
            }
            levelCount++
        }

        bitmap?.let {
            // The break comes before the image only when exactly three tags precede it. That
            // happens for an ordinary user without a role, or a role-2 user with one. At count 4
            // the image joins the role icon's second line.
            if (levelCount == 3) {
                builder.append("\n")
            }
            builder.append(" ")
            builder.appendImage(bitmap, 2)
        }

        // `SpanUtils` was created without a TextView, so the built text is assigned here by hand.
        mBinding.tagsTv.text = builder.create()
    }

    companion object
}
