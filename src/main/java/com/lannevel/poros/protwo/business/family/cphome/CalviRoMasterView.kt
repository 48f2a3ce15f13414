/*
 * A seat tile for the room host in a family room that shows a male or female host badge, the
 * seated member's name, avatar, level label, muted icon and gashapon counter. bindMember stores
 * the room state and member; the click handler then reads those fields to pick a toast or open the
 * member's info dialog. Unlike the guest seat, volume updates carry no speaker id, so the caller
 * must send only this seat's volume to setVoiceAnim.
 */
package com.lannevel.poros.protwo.business.family.cphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CalviRoMasterViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import app.ui.appendLevelBadge
import app.ui.appendGenderAge
import app.ui.appendUserLevel

class CalviRoMasterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: CalviRoMasterViewBinding =
        CalviRoMasterViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var userId: String? = null
    private var micMuted = false
    private var roomChannel: String? = null
    private var roomId: String? = null
    private var joinedRoom = false
    private var roomInfo: FamilyLantaRenInfo? = null
    private var micMember: FamilyMemberBean? = null

    var familyInfo: FamilyInfo? = null
    var volumeThreshold = 40

    init {
        setDebouncedClick(this) {
            // An empty seat opens nothing; a toast prompt appears only when the viewer has not
            // joined the room.
            if (userId.isNullOrEmpty()) {
                if (!joinedRoom) ToastUtils.showShort("请先加入房间")
                return@setDebouncedClick
            }
            if (userId == AccountUtil.getUserIdOrEmpty()) return@setDebouncedClick
            FamilyUserInfoDialog(context).apply {
                setFamilyUserInfoDefaults(
                    userId = userId,
                    position = "channels",
                    familyId = roomId,
                    entryType = 5,
                    sourcePage = "roomchannel"
                )
                // The gift flag is passed as true only when a room info is bound and reports
                // isBanqueting.
                setGiftFlag(roomInfo?.isBanqueting() == true)
                showPopupWindow()
            }
        }
    }

    /**
     * userId is stored first because showGashapon reads the field rather than the member passed
     * in.
     */
    fun bindMember(
        member: FamilyMemberBean?,
        roomId: String?,
        micMuted: Boolean,
        joinedRoom: Boolean,
        roomChannel: String?,
        roomInfo: FamilyLantaRenInfo
    ) {
        userId = member?.user_id
        this.roomInfo = roomInfo
        this.micMuted = micMuted
        this.roomId = roomId
        this.joinedRoom = joinedRoom
        this.roomChannel = roomChannel

        // The badge is set before the empty-seat check, so an empty seat still shows a badge, and
        // a null member counts as not a male host and gets the female style.
        mBinding.masterIconView.visibility = View.VISIBLE
        if (member?.isBoyMaster() == true) {
            mBinding.masterIconView.text = "房间男主"
            mBinding.masterIconView.setBackgroundResource(R.drawable.family_broadcast_room_master_role_icon)
            mBinding.micBgView.setBackgroundResource(R.drawable.radio_room_mic_role_style)
        } else {
            mBinding.masterIconView.text = "房间女主"
            mBinding.masterIconView.setBackgroundResource(R.drawable.family_broadcast_room_account_icon)
            mBinding.micBgView.setBackgroundResource(R.drawable.family_broadcast_room_account_bg_style)
        }

        // An empty seat resets the label and avatar and hides the voice animation and muted icon,
        // so a view rebound from a filled seat shows no stale member.
        if (member == null || member.user_id.isNullOrEmpty()) {
            micMember = null
            mBinding.userNameView.text = "等待上麦"
            mBinding.laVoiceAnim.visibility = View.INVISIBLE
            mBinding.ivOffMic.visibility = View.GONE
            mBinding.userIconView.setImageResource(R.mipmap.radio_room_mic_empty)
            mBinding.tvUserLabel.text = ""
            showGashapon(roomId, roomChannel)
            return
        }

        micMember = member

        mBinding.ivOffMic.visibility = if (member.action == "516") {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.userNameView.text = member.nick_name
        //  设置麦位闭麦标识
        mBinding.ivOffMic.visibility = if (member.mic_close == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.userIconView.loadAvatar(micMember?.avatar_url)
        // The label takes the user level for a male host or gender and age for anyone else, then a
        // charm badge; an age of null becomes an empty string.
        SpanUtils.with(mBinding.tvUserLabel).also {
            if (member.isBoyMaster()) {
                it.appendUserLevel(member.user_level.toString(), context)
            } else {
                it.appendGenderAge(member?.gender.toString(), member.age ?: "", context)
            }
            it.appendLevelBadge(member.user_charm, context)
        }.create()
        showGashapon(roomId, roomChannel)
    }

    /**
     * Lets a caller update the muted icon alone, without binding the member again.
     */
    fun setMicClose(micClose: Boolean) {
        mBinding.ivOffMic.visibility = if (micClose) View.VISIBLE else View.GONE
    }

    /**
     * With the default threshold of 40, a volume of 40 starts the animation and 39 does not; a
     * report that arrives while it is playing is dropped.
     */
    fun setVoiceAnim(voiceVolume: Int) {
        if (mBinding.laVoiceAnim.isAnimating) {
            return
        }
        if (voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.apply {
                playAnimation()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The counter is keyed on the stored userId, so it reflects whatever the latest bindMember
     * set.
     */
    private fun showGashapon(roomId: String?, roomChannel: String?) {
        val showGashapon = RelationCateInfo.get()?.showGashapon(userId.orEmpty()) == true
        if (showGashapon) {
            mBinding.gashaponView.visibility = View.VISIBLE
            mBinding.gashaponView.update(
                cateId = userId,
                count = RelationCateInfo.getGashponCount(userId.orEmpty())
            )
        } else {
            mBinding.gashaponView.visibility = View.GONE
        }
    }
}
