/*
 * Renders one seat of a family game channel, showing either a member or an empty "waiting for mic"
 * slot, and reacts to taps on it. bindMember stores the seat's user, room, host flag, in-room flag
 * and team id in fields, and the debounced click handler set up in init reads those fields later.
 * So taps only do something meaningful after bindMember has run. Tapping an empty seat either asks
 * the user to join the room or offers to switch them to the game position through RoomViewModel.
 * Tapping another member opens their info dialog. setVoiceAnim starts the speaking animation once
 * the volume reaches volumeThreshold.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyGameChannelMemberViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.CommonDialog
import app.media.utils.RoomViewModel

class FamilyGameChannelMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children are added straight into this
     * FrameLayout. The binding is public, so callers can reach the children too.
     */
    val mBinding: FamilyGameChannelMemberViewBinding =
        FamilyGameChannelMemberViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null for empty seats. The click handler reads its platform_name_hint to block the info
     * dialog.
     */
    private var memberBean: FamilyMemberBean? = null
    var familyInfo: FamilyInfo? = null
    /**
     * Copied from the bean even when it is empty. A bean with an empty user_id therefore leaves an
     * empty string here while memberBean is null, and the click handler treats both null and empty
     * as an empty seat.
     */
    private var userId: String? = null
    private var roomId: String? = null
    var familyTeamId: String? = null
    private var inRoom: Boolean = false
    private var isSelfHost: Boolean = false
    var imRoomId: String? = null

    /**
     * 直接通过调整这个来调整动画
     */
    var volumeThreshold = 40

    init {
        this.setDebouncedClick {
            // Empty-seat branch: a user outside the room gets a toast, a non-host in the room gets
            // the switch dialog, and the host gets nothing.
            if (userId.isNullOrEmpty()) {
                if (!inRoom) {
                    ToastUtils.showShort("请先加入房间")
                } else if (!isSelfHost) {
                    CommonDialog.Builder(context).apply {
                        setDesc("您要换到游戏位吗?")
                        setConfirmCallback {
                            // Posts a Triple of true, the current user's id and 0 on confirm.
                            // postValue hands it to observers on the main thread.
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                                .switchToFamilyGameChannelGamePos.postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), 0))
                        }
                    }.create().showPopupWindow()
                }
            } else {
                // Tapping your own seat falls through with no action.
                if (userId != AccountUtil.getUserIdOrEmpty()) {
                    // Members with a non-empty platform_name_hint are the same ones tagged by
                    // h5Tag in bindMember. They get a toast instead of the dialog.
                    if (memberBean?.platform_name_hint?.isNotEmpty() == true) {
                        ToastUtils.showShort("h5用户暂不可查看")
                        return@setDebouncedClick
                    }
                    // Uses the position from the hosting activity when the context implements
                    // FamilyRoomHost, and falls back to "channels" otherwise.
                    val familyUserInfoDialogPosition =
                        (context as? FamilyRoomHost)?.getLantaRenInfo()?.familyUserInfoDialogPosition
                            ?: "channels"
                    FamilyUserInfoDialog(context).apply {
                        setFamilyUserInfoDefaults(
                            userId,
                            familyUserInfoDialogPosition,
                            roomId,
                            2,
                            entryFlag = true,
                            familyTeamId = familyTeamId,
                            sourcePage = "roomchannel"
                        )
                    }.showPopupWindow()
                }
            }
        }
    }

    fun bindMember(
        bean: FamilyMemberBean?,
        roomId: String?,
        isSelfHost: Boolean,
        inRoom: Boolean,
        familyTeamId: String?,
        contentWhiteStyle: Boolean,
    ) {
        // Assigned before the branch, so the click handler and the gashapon check below see the
        // same id for both empty and filled seats.
        userId = bean?.user_id
        this.isSelfHost = isSelfHost
        this.roomId = roomId
        this.inRoom = inRoom
        this.familyTeamId = familyTeamId
        // A seat counts as empty when the bean is null or its user_id is null or empty. The branch
        // resets every indicator, so a reused view shows nothing left over from its previous
        // member.
        if (bean == null || bean.user_id.isNullOrEmpty()) {
            memberBean = null
            if (contentWhiteStyle) {
                mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mBinding.userNameView.setTextColor(resources.getColor(R.color.color_cdd6))
            }
            mBinding.userNameView.text = "等待上麦"
            mBinding.tagIv.visibility = View.GONE
            mBinding.userIconView.setImageResource(R.drawable.ic_voice_room_user_empty)
            mBinding.pagUserHead.visibility = View.INVISIBLE
            mBinding.laVoiceAnim.visibility = View.INVISIBLE
            mBinding.ivOffMic.visibility = View.GONE
            mBinding.freeIv.visibility = View.GONE
            mBinding.h5Tag.visibility = View.GONE
        } else {
            memberBean = bean
            mBinding.ivOffMic.visibility = if (bean.action == "516") View.VISIBLE else View.GONE
            if (contentWhiteStyle) {
                mBinding.userNameView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mBinding.userNameView.setTextColor(resources.getColor(R.color.white))
            }
            mBinding.userNameView.text = bean.nick_name
            mBinding.tagIv.visibility = if (bean.is_team_leader) View.VISIBLE else View.GONE
            mBinding.ivOffMic.visibility = if (bean.mic_close) View.VISIBLE else View.GONE
            mBinding.freeIv.visibility = if (bean.free_gift) View.VISIBLE else View.GONE
            // The tag appears only for a non-empty hint. Otherwise it is hidden so a reused view
            // drops an earlier member's tag.
            if (!bean.platform_name_hint.isNullOrEmpty()) {
                mBinding.h5Tag.visibility = View.VISIBLE
                mBinding.h5Tag.text = bean.platform_name_hint ?: ""
            } else {
                mBinding.h5Tag.visibility = View.GONE
            }
            mBinding.userIconView.loadAdaptivePlaceholder(memberBean?.avatar_url)
            // 显示头像挂件
            if (memberBean?.avatarFrameInfo != null && !memberBean?.avatarFrameInfo?.avatar_id.isNullOrEmpty()) {
                mBinding.pagUserHead.visible()
                mBinding.pagUserHead.showAvatarFrame(memberBean?.avatarFrameInfo!!, "")
            } else {
                mBinding.pagUserHead.visibility = View.INVISIBLE
            }
        }
        // Runs for both branches. An empty seat with a null userId is checked as "", and the
        // gashapon view is hidden unless showGashapon returns true.
        if (RelationCateInfo.get()?.showGashapon(userId ?: "") == true) {
            mBinding.gashaponView.visibility = View.VISIBLE
            mBinding.gashaponView.update(
                userId,
                RelationCateInfo.getGashponCount(userId ?: ""),
                targetUserId = userId
            )
        } else {
            mBinding.gashaponView.visibility = View.GONE
        }
    }

    fun setVoiceAnim(voiceVolume: Int) {
        // Starts the animation only when it is not already playing and the volume reaches the
        // threshold. With the default 40, a volume of 55 starts it while 30 does nothing. Nothing
        // here hides it again.
        if (mBinding.laVoiceAnim.isAnimating == false && voiceVolume >= volumeThreshold) {
            mBinding.laVoiceAnim.playAnimation()
            mBinding.laVoiceAnim.visibility = View.VISIBLE
        }
    }
}
