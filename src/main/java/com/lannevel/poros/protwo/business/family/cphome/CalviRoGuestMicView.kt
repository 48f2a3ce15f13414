/*
 * A seat tile for a guest in a family room that shows the member on the seat, their muted state
 * and a gashapon counter, and plays a voice animation when they speak. A caller binds a member
 * with bindMember, which stores the ids that later clicks and volume updates check. Clicking the
 * tile opens that member's info dialog.
 */
package com.lannevel.poros.protwo.business.family.cphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.databinding.CalviRoGuestMicViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick

class CalviRoGuestMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: CalviRoGuestMicViewBinding =
        CalviRoGuestMicViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by bindMember; it decides both whether a click opens a dialog and which speaker's
     * volume updates play the animation here.
     */
    private var userId: String? = null
    private var roomChannel: String? = null
    private var roomId: String? = null
    private var micMember: FamilyMemberBean? = null

    var familyInfo: FamilyInfo? = null
    var volumeThreshold = 40

    init {
        setDebouncedClick(this) {
            // An empty seat, or the signed-in user's own seat, does nothing on click.
            if (userId.isNullOrEmpty() || userId == AccountUtil.getUserIdOrEmpty()) return@setDebouncedClick
            FamilyUserInfoDialog(context).apply {
                setFamilyUserInfoDefaults(
                    userId = userId,
                    position = "channels",
                    familyId = roomId,
                    entryType = 2,
                    sourcePage = "roomchannel"
                )
                showPopupWindow()
            }
        }
    }

    /**
     * Passing a null member binds an empty seat: the avatar loads with a null url, the muted icon
     * is hidden and the name falls back to a placeholder.
     */
    fun bindMember(member: FamilyMemberBean?, roomId: String?, roomChannel: String?) {
        userId = member?.user_id
        this.roomId = roomId
        this.roomChannel = roomChannel
        micMember = member
        mBinding.userIconView.loadAvatar(micMember?.avatar_url)
        mBinding.ivOffMic.visibility = if (member?.mic_close == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.userNameView.text = member?.nick_name ?: "空位"
        // The counter is shown only when the RelationCateInfo singleton exists and its
        // showGashapon returns true for this user id; otherwise it is hidden, so a view reused for
        // another member does not keep the old counter.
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

    fun updateVoiceAnim(speakerId: String, volume: Int) {
        // While the animation is already playing, later volume reports are ignored, so it is never
        // restarted partway through.
        if (mBinding.laVoiceAnim.isAnimating) return
        // With the default threshold of 40, a volume of 40 from the bound user starts the
        // animation, while 39 or a report for another speaker does nothing; nothing here hides the
        // animation again.
        if (volume >= volumeThreshold && speakerId == userId) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.visibility = View.VISIBLE
        }
    }
}
