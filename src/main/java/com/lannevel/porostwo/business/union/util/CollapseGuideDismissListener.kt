/*
 * Marks the voice-channel guide as seen in UserFlagStore whenever its popup is dismissed.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.utils.UserFlagStore
import razerdp.basepopup.BasePopupWindow

class CollapseGuideDismissListener: BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        UserFlagStore.setVoiceChannelGuideShown(true)
    }
}
