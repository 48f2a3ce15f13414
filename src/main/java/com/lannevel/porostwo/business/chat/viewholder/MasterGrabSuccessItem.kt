/*
 * Displays a success message with a title taken from the attachment's desc. Its join button routes
 * to the room given by room_id and marks the navigation as coming from a message.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import im.attachment.parser.AttachmentV2Util as AttachmentParser
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.databinding.ItemMsgMasterGrabViewBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.MasterGrabSuccessAttachment

class MasterGrabSuccessItem(context: Context) : MsgBaseViewHolder<ItemMsgMasterGrabViewBinding>(context) {
    
    private fun onJoinClick(attachment: MasterGrabSuccessAttachment?, view: View) {
        AppRouter.routeToRoom(roomid = attachment?.room_id, fromMessage = true)
    }
    
    override fun bindContent() {
        // Safe cast: an attachment of another type yields null, which leaves the title null and
        // passes a null room id to the router.
        val attachment = AttachmentParser.parse(imMessage) as? MasterGrabSuccessAttachment
        
        contentBinding.textTitle.text = attachment?.desc
        contentBinding.btnJoin.setClickListenerGuarded { onJoinClick(attachment, it) }
    }
}
