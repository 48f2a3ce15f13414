/*
 * A centered invite dialog shows the inviter's avatar and nickname, with a fixed title and tip.
 * Its reject and join buttons send a reaction through RoomLiveViewModel, then dismiss. The view
 * model is created during construction and the binding in onViewCreated. Click handlers are
 * attached in onShowing, so any values set before showing are used. Each reaction sends the invite
 * id, the source, and the fixed "pop_window" value.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.bean.InviteFamilyDetailBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInviteJoinUnionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

class InviteUnionDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated and read in onShowing; it is public, so outside code can reach the
     * views after creation.
     */
    lateinit var binding: DialogInviteJoinUnionBinding

    private var viewModel: RoomLiveViewModel? = null
    private var inviteBean: InviteFamilyDetailBean? = null
    private var unionName: String? = null
    private var source: String? = null
    private var inviteTag: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_join_union)
        // Created in init, so it already exists when any setter runs or the dialog first shows.
        viewModel = createViewModel(RoomLiveViewModel::class.java)

    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setUnionName(unionName: String?) {
        this.unionName = unionName
    }

    fun setInviteBean(bean: InviteFamilyDetailBean?) {
        inviteBean = bean
    }

    fun setInviteTag(inviteTag: String?) {
        this.inviteTag = inviteTag
    }

    /**
     * The bean is read here each time the dialog shows, so setInviteBean must come first or the
     * avatar and name stay empty.
     */
    override fun onShowing() {
        super.onShowing()
        // 头像
        binding.avatarIv.loadAvatar(inviteBean?.invitor_avatar_url)
        // 昵称
        binding.nameTv.text = inviteBean?.nick_name
        binding.inviteTitleTv.text = "邀请你加入联盟"
        binding.inviteTipTv.text = "在联盟里可以找到志同道合的朋友以及游戏队友～"
        // The lambda reads inviteBean and source when tapped, so values set after showing still
        // reach the request.
        binding.tvJoinGroup.setClickListener {
            // Argument order is reaction, invite id, source, then "pop_window"; with no bean, the
            // invite id sent is null.
            viewModel?.sendReaction(
                "accept",
                inviteBean?.invite_id,
                source, "pop_window"
            )
            dismiss()
        }
        // Same call as join but with "refuse"; either button dismisses the dialog after sending.
        binding.tvReject.setClickListener {
            viewModel?.sendReaction(
                "refuse",
                inviteBean?.invite_id,
                source,
                "pop_window"
            )
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogInviteJoinUnionBinding.bind(contentView)
    }

}
