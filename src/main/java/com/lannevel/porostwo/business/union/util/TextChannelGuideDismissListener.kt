/*
 * Records the text-channel guide as seen in UserFlagStore once its popup is dismissed.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.utils.UserFlagStore
import razerdp.basepopup.BasePopupWindow

class TextChannelGuideDismissListener: BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        UserFlagStore.setTextChannelGuideShown(true)
    }
}
