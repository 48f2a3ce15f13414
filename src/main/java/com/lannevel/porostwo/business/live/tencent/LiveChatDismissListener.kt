/*
 * When the popup it listens to is dismissed, clears the input's showLiveChatDialog flag.
 */
package com.lannevel.porostwo.business.live.tencent

import razerdp.basepopup.BasePopupWindow

class LiveChatDismissListener(val activity: LiveVoiceActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.binding.input.showLiveChatDialog = false
    }

}
