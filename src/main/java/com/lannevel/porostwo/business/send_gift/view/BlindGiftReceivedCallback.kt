/*
 * Passes the gifts that a ReceivedBlindGiftDialog reports on to the owning fragment's
 * onGiftInfoSent, and ignores the CP blind-gift callback.
 */
package com.lannevel.porostwo.business.send_gift.view

import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.business.gift.dialog.ReceivedBlindGiftDialog

/**
 * 盲盒礼物接收回调
 *
 */
class BlindGiftReceivedCallback(val mCpGiftSendFragment: CpGiftSendFragment) :
    ReceivedBlindGiftDialog.GiftListener {
    /**
     * This body is empty, so CP blind-gift results cause no action here.
     */
    override fun onCpGiftInfo(cpGiftInfo: CpBlindGiftInfo?) {}
    override fun onGiftInfo(giftInfo: GiftInfo) {
        super.onGiftInfo(giftInfo)
        // This runs after the interface's default handling has finished.
        mCpGiftSendFragment.onGiftInfoSent(giftInfo)
    }
}
