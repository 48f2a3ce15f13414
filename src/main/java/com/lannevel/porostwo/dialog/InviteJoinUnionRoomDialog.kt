/*
 * A centered dialog shows who sent an invite and offers two buttons: reject or join. Callers set
 * the source and invite bean before showing it. onShowing fills in the avatar and nickname from
 * the bean, next to a fixed description. Either button sends a reply through RoomLiveViewModel
 * with the bean's invite id and the source, then dismisses.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.bean.InviteFamilyDetailBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInviteJoinPlatformRoomBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadHeadImage
import com.lannevel.porostwo.widgets.setClickListener

class InviteJoinUnionRoomDialog(context: Context) : BaseDialog(context) {

    /**
     * Nullable and created in onViewCreated, so the button handlers skip sending if it was never
     * set.
     */
    private var viewModel: RoomLiveViewModel? = null
    private var inviteBean: InviteFamilyDetailBean? = null
    /**
     * Bound in onViewCreated and read in onShowing, so the content view must exist before the
     * dialog shows.
     */
    private lateinit var binding: DialogInviteJoinPlatformRoomBinding
    private var source: String? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewModel = createViewModel(RoomLiveViewModel::class.java)
        binding = DialogInviteJoinPlatformRoomBinding.bind(contentView)
        binding.tvReject.setClickListener(::handleRefuse)
        binding.tvJoin.setClickListener(::handleAccept)
    }

    private fun handleAccept(view: View) {
        // The invite id and source are passed as they are; with no bean set, the reply carries a
        // null id.
        viewModel?.sendInviteResponse("accept", inviteBean?.invite_id, source)
        dismiss()
    }

    private fun handleRefuse(view: View) {
        viewModel?.sendInviteResponse("refuse", inviteBean?.invite_id, source)
        dismiss()
    }

    init {
        // Back press and outside taps are turned off, so the user closes the dialog by picking
        // reject or join.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_join_platform_room)
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setInviteBean(bean: InviteFamilyDetailBean?) {
        inviteBean = bean
    }

    /**
     * inviteBean is read at show time, so setInviteBean must come before showing for the avatar
     * and nickname to appear.
     */
    override fun onShowing() {
        super.onShowing()
        binding.tvDec.text = "在联盟里可以找到很多志同道合的朋友以及游戏队友～"
        binding.ivHead.loadHeadImage(inviteBean?.invitor_avatar_url)
        binding.tvNickName.text = inviteBean?.nick_name
    }
}
