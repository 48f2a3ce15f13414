/*
 * When the popup it listens to is dismissed, sets the input's ignoreKeyboardChange flag back to
 * false.
 */
package com.lannevel.porostwo.business.live.tencent

import razerdp.basepopup.BasePopupWindow

class KeyboardDismissListener(val activity: LiveVoiceActivity): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.binding.input.ignoreKeyboardChange = false
    }

}
