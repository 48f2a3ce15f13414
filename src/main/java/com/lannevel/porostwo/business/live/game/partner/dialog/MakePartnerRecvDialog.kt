/*
 * Shows the receiving side of a partner invite from an InviteMakePartnerAttachment, with a reject
 * button that dismisses and an accept button that sends the invite's gift through
 * MakePartnerInviteDialog.sendGift. The companion keeps a static reference to the dialog on
 * screen: onShowing stores it, onDismiss clears it, and show() consults it, so a new invite
 * replaces the previous dialog.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.InviteMakePartnerAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class MakePartnerRecvDialog(context: Context) : BaseMakePartnerDialog(context) {
    private val binding get() = mBinding

    @SuppressLint("SetTextI18n")
    fun bindData(data: InviteMakePartnerAttachment) {
        binding.tvInfo.text = data.title
        binding.ivGiftIcon.loadImage(data.icon)
        binding.btnLeft.text = "拒绝"
        binding.btnLeft.setClickListener { onRejectClick(it) }
        // The accept label carries the invite's price in coins, so it is rebound for every
        // attachment.
        binding.btnRight.text = "同意(${data.price}金币)"
        binding.btnRight.setClickListener { onAcceptClick(data, it) }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        currentDialog = this
    }

    override fun onDismiss() {
        super.onDismiss()
        currentDialog = null
    }

    companion object {
        private var currentDialog: MakePartnerRecvDialog? = null
        fun show(context: Context, data: InviteMakePartnerAttachment) {
            val current = currentDialog
            // A dialog already showing in the same context is kept, and the new invite is dropped.
            // Otherwise the old dialog is dismissed, which clears currentDialog through onDismiss,
            // and a fresh one is built and shown.
            if (current?.isShowing == true && current.context == context) return
            currentDialog?.dismiss()
            MakePartnerRecvDialog(context).apply {
                bindData(data)
                showPopupWindow()
            }
        }

        private fun MakePartnerRecvDialog.onRejectClick(view: View) {
            dismiss()
        }

        private fun MakePartnerRecvDialog.onAcceptClick(
            data: InviteMakePartnerAttachment,
            view: View
        ) {
            // The accept button stays disabled while the gift request is pending, so repeated taps
            // cannot send duplicate gifts.
            binding.btnRight.isEnabled = false
            MakePartnerInviteDialog.sendGift(
                data.room_id,
                data.user_id,
                data.gift_id,
                data.name,
                { onInviteResult(it) })
        }

        /**
         * On success the dialog closes. On failure the server message is toasted and the dialog
         * stays open for another try. The button is re-enabled in both cases.
         */
        private fun MakePartnerRecvDialog.onInviteResult(giftInfo: GiftInfo) {
            if (giftInfo.successful()) {
                dismiss()
            } else {
                ToastUtils.showShort(giftInfo.msg)
            }
            binding.btnRight.isEnabled = true
        }
    }
}
