/*
 * Shows a description and one action button for a text-click message, and chooses what the button
 * does from the attachment's relate_type.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.databinding.ItemSessionMsgTextClickBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.TextClickAttachment
import com.lannevel.porostwo.widgets.setClickListener
import im.attachment.parser.AttachmentV2Util

class MsgViewTextClickHolder(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgTextClickBinding>(context) {

    private fun bindActionButton(label: String, action: () -> Unit) {
        contentBinding.btnAction.text = label
        contentBinding.btnAction.setClickListener { action() }
    }

    override fun bindContent() {
        val parsed: JQIMMsgAttachmentV2? = AttachmentV2Util.parseAttachment(imMessage)
        // The cast throws if parsing gives null or another attachment type.
        val attachment = parsed as TextClickAttachment
        contentBinding.tvDesc.text = attachment.desc
        // Only relate_type 1 opens the user appeal page; any other value shows a toast asking the
        // user to update.
        if (attachment.relate_type != 1) {
            bindActionButton("点击跳转") { showLowVersionToast() }
        } else {
            bindActionButton("点击申诉") { openRelateTarget(attachment) }
        }
    }

    private fun openRelateTarget(attachment: TextClickAttachment) {
        // A missing relate_id is passed as an empty string.
        AppRouter.routeToUserAppeal(
            attachment.relate_id ?: "",
        )
    }

    private fun showLowVersionToast() {
        ToastUtils.showShort("低版本不支持，请更新版本")
    }
}
