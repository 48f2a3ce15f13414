/*
 * Presents a bottom-anchored moderation sheet for one family-group member, with actions to mute
 * text or voice, toggle elder status, kick out, invite to the group, kick from the channel, close
 * a mic seat, switch the member's mic and light a marriage announcement. Before the dialog is
 * shown, the caller supplies setTargetId, setChannelId, updateData and setActionListener.
 * updateData copies the option's permission flags into fields, and onShowing runs
 * refreshActionViews to turn those fields into visibility and labels. Each click dismisses the
 * dialog, then either forwards the stored ids to the ActionListener or calls a view model
 * directly.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyManagerDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyManageDialogViewModel
import com.lannevel.porostwo.business.family.viewmodel.FamilyRedEnvelopeViewModel
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import pelvotro.viewmodel.PelvoTroViewModel

class FamilyManagerDialog(context: Context) : BaseDialog(context) {
    /**
     * Bound in onViewCreated; refreshActionViews and every click handler dereference it, so they
     * must not run before the content view exists.
     */
    lateinit var mBinding: FamilyManagerDialogBinding
    private var groupId: String? = null
    private var targetId: String? = null
    private var actionListener: ActionListener? = null
    private var channelId: String? = null

    private var isOlder: Boolean = false
    private var isAdminOlder: Boolean = false
    private var canKickOut: Boolean = false
    private var canKickOutGroup: Boolean = false
    private var isShutDownMic: Boolean = false
    /**
     * Treated as a count-like flag: any value above zero shows the invite button, while zero or a
     * negative value hides it.
     */
    private var inviteJoinGroup: Int = 0
    private var notAdminPermissions: Boolean = false
    private var canKickOutTeam: Boolean = false // 移出频道
    /**
     * Passed unchanged as the duration argument of muteText and muteVoice; nothing here converts
     * units.
     */
    private var oneMinuteDuration = 60L
    private var thirtyMinuteDuration = 1800L

    /**
     * These three view models are touched only by click handlers, never during refresh.
     */
    private val micViewModel by AppUtils.lazyNone { createViewModel(PelvoTroViewModel::class.java) }
    private val familyViewModel by AppUtils.lazyNone { createViewModel(FamilyRedEnvelopeViewModel::class.java) }
    private val manageViewModel by AppUtils.lazyNone { createViewModel(FamilyManageDialogViewModel::class.java) }
    private var option: FamilyUserInfo.Option? = null


    init {
        // A translucent black backdrop (alpha 0x9c) sits behind the bottom-gravity content.
        setBackgroundColor(Color.parseColor("#9c000000"))
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.family_manager_dialog)

    }

    /**
     * Rebuilds every action's visibility and text from the fields and option. It does not read the
     * view state left by an earlier call, so calling it repeatedly gives the same result for the
     * same data.
     */
    private fun refreshActionViews() {
        if (isAdminOlder) {
            mBinding.tvSetZhanglao?.visibility = View.VISIBLE
            if (isOlder) {
                mBinding.tvSetZhanglao.isSelected = true
                mBinding.tvSetZhanglao.text = "撤销长老"
            } else {
                mBinding.tvSetZhanglao.isSelected = false
                mBinding.tvSetZhanglao.text = "设为长老"
            }
        } else {
            mBinding.tvSetZhanglao.visibility = View.GONE
        }
        mBinding.inviteGroupTv.visibility = if (inviteJoinGroup > 0) View.VISIBLE else View.GONE
        mBinding.kickOutGroupTv.visibility = if (canKickOutGroup) View.VISIBLE else View.GONE
        mBinding.kickOut.visibility = if (canKickOut) View.VISIBLE else View.GONE
        // The mute group and the spacer are mutually exclusive: members without admin permissions
        // see the spacer in place of the mute buttons.
        mBinding.muteGp.visibility = if (notAdminPermissions) View.GONE else View.VISIBLE
        mBinding.spaceView.visibility = if (notAdminPermissions) View.VISIBLE else View.GONE
        mBinding.kickOutChannelTv.text = "踢出频道"
        mBinding.kickOutChannelTv.visibility = if (canKickOutTeam) View.VISIBLE else View.GONE
        mBinding.muteChannelTv.visibility = if (isShutDownMic) View.VISIBLE else View.GONE
        // If option is null or is_show_on_mic is not true, the mic switch is hidden and its label
        // and colour are left as they were.
        mBinding.switchMic.visibility = if (option?.is_show_on_mic == true) View.VISIBLE else View.GONE
        if (option?.is_show_on_mic == true) {
            if (option?.is_on_mic == true) {
                mBinding.switchMic.text = "关闭对方麦克风"
                mBinding.switchMic.setTextColor(Color.parseColor("#FFF54562"))
                mBinding.switchMic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.close_mic_icon,0,0,0)
            } else {
                mBinding.switchMic.text = "邀请对方打开麦克风"
                mBinding.switchMic.setTextColor(Color.parseColor("#FF10BCFF"))
                mBinding.switchMic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.open_mic_icon,0,0,0)
            }
        }
        // A null option, null marriage_info or null level all become 0, which hides the
        // announcement block. For example, level 2 shows it, while level 0 hides it.
        val level = option?.marriage_info?.level ?: 0
        mBinding.clAnnounce.visibility =  if(level > 0)View.VISIBLE else View.GONE
        // This checks the visibility just assigned, so the avatars and names load only when the
        // level is positive.
        if (mBinding.clAnnounce.visibility == View.VISIBLE) {
            ImageLoader.loadAvatarImage(mBinding.ivLeft, option?.marriage_info?.male?.avatar_url)
            mBinding.tvMaleName.text = option?.marriage_info?.male?.nick_name
            ImageLoader.loadAvatarImage(mBinding.ivRight, option?.marriage_info?.female?.avatar_url)
            mBinding.tvFemaleName.text = option?.marriage_info?.female?.nick_name
            // If toAnnounceType yields null for this level, the announce text is set to an empty
            // string instead of "点亮null".
            mBinding.tvAnnounce.text = level.toAnnounceType()?.let {
               "点亮${it.getName()}"
            } ?: ""
        }

    }

    override fun onShowing() {
        super.onShowing()
        // Views are refreshed only at show time, so calling updateData while the dialog is already
        // visible changes nothing on screen until it is shown again.
        refreshActionViews()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FamilyManagerDialogBinding.bind(contentView)
        mBinding.tvMuteTextOneMinute.setDebouncedClick {
            // Each handler dismisses first, then acts with the groupId and targetId stored at
            // click time.
            dismiss()
            actionListener?.muteText(groupId, targetId, oneMinuteDuration)
        }
        mBinding.tvMuteVoiceOneMinute.setDebouncedClick {
            dismiss()
            actionListener?.muteVoice(groupId, targetId, oneMinuteDuration)
        }

        mBinding.tvMuteTextThirtyMinute.setDebouncedClick {
            dismiss()
            actionListener?.muteText(groupId, targetId, thirtyMinuteDuration)
        }

        mBinding.tvMuteVoiceThirtyMinute.setDebouncedClick {
            dismiss()
            actionListener?.muteVoice(groupId, targetId, thirtyMinuteDuration)
        }

        mBinding.tvSetZhanglao.setDebouncedClick {
            dismiss()
            // Sends the inverse of the current status, so an elder gets false (revoke) and a
            // non-elder gets true (appoint).
            actionListener?.setElder(groupId, targetId, !isOlder)
        }

        mBinding.kickOut.setDebouncedClick {
            dismiss()
            actionListener?.kickOut(groupId, targetId)
        }

        mBinding.inviteGroupTv.setDebouncedClick {
            dismiss()
            actionListener?.inviteGroup(groupId, targetId)
        }

        mBinding.kickOutGroupTv.setDebouncedClick {
            dismiss()
            actionListener?.kickOutGroup(groupId, targetId)
        }

        //踢出频道
        mBinding.kickOutChannelTv.setDebouncedClick {
            dismiss()
            // The channel kick and mic-seat close skip the ActionListener and go straight to their
            // view models using channelId, which may be null if setChannelId was never called.
            manageViewModel.kickOutMember(targetId, channelId)
        }
        //关闭麦位
        mBinding.muteChannelTv.setDebouncedClick {
            dismiss()
            familyViewModel.closeMic(groupId, channelId, targetId)
        }
        //邀请或关闭发言
        mBinding.switchMic.setClickListener {
            dismiss()
            if (option?.is_on_mic == true) { //关闭麦位
                // The toast is shown right away, before releaseMicTarget has any result.
                ToastUtils.showShort("已将对方麦克风关闭")
                micViewModel.releaseMicTarget(targetId, option?.pk_on_mic_position, groupId)
            } else { //邀请上麦
                // With a null option, the invite-to-mic branch does nothing.
                option?.let {
                    actionListener?.inviteMic(groupId, targetId, it.pk_on_mic_position)

                }
            }
        }
        mBinding.tvAnnounce.setDebouncedClick {
            // The confirmation dialog is created from this dialog's context before this one is
            // dismissed, and confirmAnnounce fires only from that dialog's callback.
            ConfirmAnnounceDialog(context).show(option?.marriage_info) {
                actionListener?.confirmAnnounce(groupId)
            }
            dismiss()
        }
    }

    fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }

    /**
     * A null option resets every permission flag to false or 0, which hides most actions. targetId
     * and channelId are kept, and the views are not refreshed here.
     */
    fun updateData(groupId: String?, option: FamilyUserInfo.Option?) {
        this.option = option
        this.groupId = groupId
        this.isAdminOlder = option?.admin_older ?: false
        this.isOlder = option?.is_older ?: false
        this.canKickOut = option?.can_kick_out ?: false
        this.canKickOutGroup = option?.kick_out_group ?: false
        this.inviteJoinGroup = option?.invite_join_group ?: 0
        this.notAdminPermissions = option?.not_admin_permissions ?: false
        this.canKickOutTeam = option?.kick_out_team ?: false
        this.isShutDownMic = option?.shut_down_mic ?: false
    }

    fun setActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }

    fun setTargetId(targetId: String?) {
        this.targetId = targetId
    }

    /**
     * Implemented by the host. Every id may be null because the setters accept nulls.
     */
    interface ActionListener {
        fun muteText(groupId: String?, targetId: String?, duration: Long)

        fun muteVoice(groupId: String?, targetId: String?, duration: Long)

        fun kickOutGroup(groupId: String?, targetId: String?)

        fun kickOut(groupId: String?, targetId: String?)

        fun inviteGroup(groupId: String?, targetId: String?)

        fun confirmAnnounce(groupId: String?)

        /**
         * Receives the option's pk_on_mic_position unchanged.
         */
        fun inviteMic(groupId: String?, targetId: String?,on_mic_position: Int) // 邀请上麦

        /**
         * value is true to appoint an elder and false to revoke one, matching the toggle in the
         * tvSetZhanglao handler.
         */
        fun setElder(groupId: String?, targetId: String?, value: Boolean)
    }
}
