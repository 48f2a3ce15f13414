/*
 * Shows blind-gift info from ReceivedBlindGiftDialog as a notice: if title and text are both
 * non-empty, a CommonDialog shows them with only a confirm button.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.business.gift.dialog.ReceivedBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

class FragmentBlindGiftListener(private val fragment: McVoiceChannelFragment) : ReceivedBlindGiftDialog.GiftListener {

    override fun onCpGiftInfo(bean: CpBlindGiftInfo?) {
        if (bean == null || bean.popContent.isNullOrEmpty() || bean.popTitle.isNullOrEmpty()) return
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        val builder = CommonDialog.Builder(fragment.requireContext())
        builder.setDesc(bean.popContent)
        builder.setTitle(bean.popTitle)
        builder.setCancelVisible(false)
        builder.setConfirmCallback { }
        builder.create().showPopupWindow()
    }
}
