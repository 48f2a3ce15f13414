/*
 * Shows a centered popup for a FemaleGuestInvitationAttachment. init sets the layout, and
 * onViewCreated binds the views and wires the clicks. bindData fills the avatar, nickname and text
 * and keeps the attachment. Tapping the content opens the attachment's room with fromInvite = true
 * and closes the popup; the close icon only closes it.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFemaleGuestInvitationBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FemaleGuestInvitationAttachment
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Desc: 直播里邀请当连麦嘉宾弹窗
 */
class FemaleGuestInvitationDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFemaleGuestInvitationBinding
    /**
     * Stays null until bindData runs, so a content tap before that passes a null roomId to
     * AppRouter.openRoom.
     */
    private var attachment: FemaleGuestInvitationAttachment? = null


    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_female_guest_invitation)
    }

    /**
     * Reads the lateinit mBinding, so calling this before onViewCreated has run throws.
     */
    fun bindData(data: FemaleGuestInvitationAttachment) {
        attachment = data
        mBinding.ivAvatar.loadAdaptive(data.userAvatarUrl)
        mBinding.tvNickname.text = data.userNickName
        mBinding.tvDesc.text = data.text
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFemaleGuestInvitationBinding.bind(contentView)
        mBinding.ivClose.setClickListener {
            dismiss()
        }
        mBinding.clContent.setClickListener {
            AppRouter.openRoom(attachment?.roomId, fromInvite = true)
            dismiss()
        }
    }
}
