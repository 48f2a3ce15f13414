/*
 * When the older blind-gift dialog closes, shows a confirm-only follow-up dialog over the given
 * activity with the gift's pop-up title and text, under the same rule as BlindGiftDialogListener.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.widgets.CommonDialog

class BlindGiftOldDialogListener(
    private val activity: McVoiceChannelV2Activity
) : ReceivedCFBlindGiftOldDialog.OnCloseListener {

    override fun onClose(bean: BlindGiftBean?) {
        // Requires both popContent and popTitle to be non-null and non-empty; a null bean or any
        // missing or empty field shows nothing.
        if (bean?.popContent != null && bean.popContent!!.isNotEmpty()
            && bean?.popTitle != null && bean.popTitle!!.isNotEmpty()
        ) {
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
