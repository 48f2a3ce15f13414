/*
 * Shows the popTitle and popContent of a CpBlindGiftInfo in a confirm-only CommonDialog when
 * ReceivedBlindGiftDialog reports it, using the activity obtained from the wrapped
 * MCSimpleFamilyFragment.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.business.gift.dialog.ReceivedBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

class `盲盒赠品`(private val fragment: MCSimpleFamilyFragment) : ReceivedBlindGiftDialog.GiftListener {
    override fun onCpGiftInfo(gift: CpBlindGiftInfo?) {
        // A null gift or an empty title or content skips the dialog, so no blank popup is shown.
        if (gift == null || gift.popContent.isNullOrEmpty() || gift.popTitle.isNullOrEmpty()) {
            return
        }
        CommonDialog.Builder(MCSimpleFamilyFragment.getBaseActivity(fragment))
            .setDesc(gift.popContent)
            .setTitle(gift.popTitle)
            .setCancelVisible(false)
            .setConfirmCallback {
                // No operation
            }
            .create()
            .showPopupWindow()
    }
}
