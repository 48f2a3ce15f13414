/*
 * Shows another family member in the karaoke room: avatar, muted-mic icon, gashapon badge and a
 * speaking animation. bindMember stores the member's id, origin and team id and refreshes the
 * icons, while setVoiceAnim receives volume levels separately. The click handler set in init reads
 * the stored fields when a click happens, so it acts on the most recently bound member.
 */
package com.lannevel.porostwo.business.family.karaoke.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.FamilyKaraokeOtherMemberViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick

class FamilyKaraokeOtherMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var userId: String? = null

    private var memberBean: FamilyMemberBean? = null

    private var from: String? = null

    var imRoomId: String? = null

    var familyInfo: FamilyInfo? = null

    var familyTeamId: String? = null

    val mBinding: FamilyKaraokeOtherMemberViewBinding

    /**
     * The lowest volume that starts the speaking animation; setVoiceAnim compares against it with
     * >=.
     */
    var volumeThreshold = 40

    /**
     * A KARAOKE_TYPE user always gets the off-mic icon; otherwise mic_close decides. With a null
     * member and any other type, the icon keeps whatever state the previous bind left.
     */
    fun bindMember(member: FamilyMemberBean?, from: String?, familyTeamId: String?, userType:Int? = 0) {
        userId = member?.user_id
        this.from = from
        memberBean = member
        this.familyTeamId = familyTeamId
        mBinding.userIconView.loadAdaptivePlaceholder(memberBean?.avatar_url)
        if (userType == FamilyLantaRenInfo.KARAOKE_TYPE) {
            mBinding.ivOffMic.isVisible = true
        } else if (member != null) {
            if (member.mic_close) {
                mBinding.ivOffMic.isVisible = true
            } else {
                mBinding.ivOffMic.isVisible = false
            }
        }
        //显示扭蛋
        if (RelationCateInfo.get()?.showGashapon(userId ?: "") == true) {
            mBinding.gashaponView.isVisible = true
            mBinding.gashaponView.update(
                 userId,
                RelationCateInfo.getGashponCount(userId ?: ""))

        } else {
            mBinding.gashaponView.isVisible = false
        }
    }

    /**
     * Only starts playback: it does nothing while an animation is running or when the volume is
     * below volumeThreshold, and it never hides the view. With the default of 40, a volume of 39
     * is ignored and 40 starts the animation.
     */
    fun setVoiceAnim(voiceVolume: Int) {
        if (!mBinding.laVoiceAnim.isAnimating && voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.visibility = View.VISIBLE
        }
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        mBinding = FamilyKaraokeOtherMemberViewBinding.inflate(LayoutInflater.from(context), this, true)

        setDebouncedClick {
            // A click opens nothing before any bind, for a member with no id, or on the signed-in
            // user's own tile.
            if (!userId.isNullOrEmpty() && userId != AccountUtil.getUserIdOrEmpty()) {
                //弹出用户信息弹窗
                val position = (context as? FamilyRoomHost)?.getLantaRenInfo()?.getFamilyUserInfoDialogPosition() ?: "channels"
                val familyUserInfoDialog = FamilyUserInfoDialog(context)
                familyUserInfoDialog.setFamilyUserInfoDefaults(
                    userId, position, from,
                    2,
                    familyTeamId = familyTeamId, sourcePage = "roomchannel"
                )
                familyUserInfoDialog.showPopupWindow()
            }
        }

    }

}
