/*
 * Shows one member of a family game channel as an avatar, a muted-mic marker, a gashapon badge and
 * a voice animation. bindMember stores the member's user id, room id and room name, and the
 * debounced click handler reads them later, so taps do nothing until a non-empty user id has been
 * bound. Tapping another member opens a FamilyUserInfoDialog. Tapping the signed-in user asks for
 * confirmation and then posts a request to the application-wide RoomViewModel. setVoiceAnim starts
 * the voice animation once the volume reaches volumeThreshold and ignores calls while the
 * animation is playing.
 */
package com.lannevel.poros.protwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FamilyGameChannelOtherMemberViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadWithPlaceholder as load
import com.lannevel.porostwo.widgets.CommonDialog
import app.media.utils.RoomViewModel

class FamilyGameChannelOtherMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null or empty makes the click handler return without showing anything.
     */
    private var userId: String? = null
    private var roomId: String? = null
    private var member: FamilyMemberBean? = null
    private var roomName: String? = null
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    val mBinding = FamilyGameChannelOtherMemberViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var familyInfo: FamilyInfo? = null
    var imRoomId: String? = null
    /**
     * Inclusive threshold: with the default 40, a volume of 39 is ignored and 40 starts the
     * animation.
     */
    var volumeThreshold = 40

    init {
        this.setDebouncedClick() {
            if (userId.isNullOrEmpty()) return@setDebouncedClick
            // Another member: show the user info dialog
            if (userId != AccountUtil.getUserIdOrEmpty()) {
                // Only a context that implements FamilyRoomHost supplies this info; any other
                // context leaves the position at "channels".
                val lantaRenInfo = (context as? FamilyRoomHost)?.getLantaRenInfo()
                val dialogPosition = lantaRenInfo?.familyUserInfoDialogPosition ?: "channels"
                val familyUserInfoDialog: FamilyUserInfoDialog = FamilyUserInfoDialog(context)
                familyUserInfoDialog.setFamilyUserInfoDefaults(
                    userId,
                    dialogPosition,
                    roomId,
                    2,
                    sourcePage = "roomchannel"
                )
                familyUserInfoDialog.showPopupWindow()
            }
            // The current user: offer to move to the game seat
            if (userId?.isNotEmpty() == true && userId == AccountUtil.getUserIdOrEmpty()) {
                CommonDialog.Builder(context).apply {
                    setDesc("您要换到游戏位吗?")
                    setConfirmCallback {
                        // postValue lets observers receive the Triple of true, the current user id
                        // and 0 on the main thread, even if this runs off it.
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                            .switchToFamilyGameChannelGamePos.postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), 0))
                    }
                }.create().showPopupWindow()
            }

        }
    }

    fun bindMember(member: FamilyMemberBean?, roomId: String?, roomName: String?) {
        userId = member?.user_id
        this.roomId = roomId
        this.roomName = roomName
        this.member = member
        mBinding.userIconView.load(this.member?.avatar_url)
        // A null member or a null mic_close hides the mute icon.
        mBinding.ivOffMic.isVisible =
            member?.mic_close ?: false
        val relationInfo = RelationCateInfo.get()
        // A null userId is checked as an empty string, and the badge shows only when
        // RelationCateInfo.get() is non-null and showGashapon returns true.
        if (relationInfo?.showGashapon(userId ?: "") == true) {
            mBinding.gashaponView.isVisible = true
            mBinding.gashaponView.update(
                userId, RelationCateInfo.getGashponCount(userId ?: "")
            )
        } else {
            mBinding.gashaponView.isVisible = false
        }
    }


    fun setVoiceAnim(voiceVolume: Int) {
        // While the animation plays, further volume updates neither restart it nor change its
        // visibility.
        if (mBinding.laVoiceAnim.isAnimating) return
        if (voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.visibility = View.VISIBLE
        }
    }
}
