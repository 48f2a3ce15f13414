/*
 * When a blind gift is reported as received, shows a confirm-only dialog over the given activity,
 * using the gift's pop-up title and pop-up text.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

class BlindGiftDialogListener(
    private val activity: McVoiceChannelV2Activity
) : ReceivedCFBlindGiftDialog.BlindGiftListener {
    override fun onBlindGiftReceived(bean: BlindGiftBean?) {
        // Both popContent and popTitle must be non-null and non-empty; a null bean or either field
        // missing or empty shows no dialog.
        if (bean?.popContent != null && bean.popContent!!.isNotEmpty()
            && bean?.popTitle != null && bean.popTitle!!.isNotEmpty()
        ) {
            // The cancel button is hidden, so confirm is the only action offered.
            CommonDialog.Builder(activity)
                .setDesc(bean.popContent)
                .setTitle(bean.popTitle)
                .setCancelVisible(false)
                .setConfirmCallback {

                }
                .create()
                .showPopupWindow()
        }
    }
}
