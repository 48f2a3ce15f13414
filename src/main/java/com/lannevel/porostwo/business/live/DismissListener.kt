/*
 * Sets showLiveChatDialog on the activity's input binding back to false whenever the popup is
 * dismissed.
 */
package com.lannevel.porostwo.business.live

import razerdp.basepopup.BasePopupWindow

class DismissListener(private val activity: AnnounceVoiceActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        AnnounceVoiceActivity.getBindingStatic(activity).input.showLiveChatDialog = false
    }
}
