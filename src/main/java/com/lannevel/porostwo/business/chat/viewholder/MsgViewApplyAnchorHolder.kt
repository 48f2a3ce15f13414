/*
 * Shows an invitation to open a live stream, with the title and button text taken from the
 * attachment. Tapping the button posts true to the application-wide RoomViewModel live data and
 * then finishes the hosting activity. Any response is left to observers of that live data.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.lannevel.im.kit.custom.ApplyAnchorAttachment
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ItemSessionMsgApplyAnchorBinding
import com.lannevel.porostwo.widgets.setGuardedClickListener

class MsgViewApplyAnchorHolder(context: Context) : MsgBaseViewHolder<ItemSessionMsgApplyAnchorBinding>(context) {
    
    private fun onOpenLiveClick(view: View) {
        // postValue queues the update for the main thread, so observers receive it after this call
        // returns and the activity finish has been requested.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).liveData.postValue(true)
        AppUtils.finishActivity(context)
    }
    
    override fun bindContent() {
        val attachment = getJQAttachment(imMessage) as ApplyAnchorAttachment
        
        contentBinding.nimMessageItemApplyAnchorTitle.text = attachment.desc
        contentBinding.nimMessageItemOpenLive.text = attachment.button_desc
        contentBinding.nimMessageItemOpenLive.setGuardedClickListener(hideAvatar) { onOpenLiveClick(it) }
    }
}
