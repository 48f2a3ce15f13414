/*
 * Popup dismiss listener that calls LivePartnerGameView.dismissGame; it holds no activity and
 * takes no constructor argument.
 */
package com.lannevel.porostwo.business.live.tencent

import com.lannevel.porostwo.business.live.game.partner.LivePartnerGameView

import razerdp.basepopup.BasePopupWindow

class PartnerGameDismissListener : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        LivePartnerGameView.dismissGame()
    }
}
