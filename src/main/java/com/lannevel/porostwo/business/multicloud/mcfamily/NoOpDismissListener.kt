/*
 * Popup dismiss listener whose onDismiss does nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import razerdp.basepopup.BasePopupWindow

class NoOpDismissListener : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // No operation
    }
}
