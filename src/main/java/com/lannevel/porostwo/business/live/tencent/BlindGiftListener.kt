/*
 * Turns CP blind-gift info reported by the received blind-gift dialog into a notice dialog over
 * the live voice activity, showing only a confirm action.
 */
package com.lannevel.porostwo.business.live.tencent

import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.business.gift.dialog.ReceivedBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

class BlindGiftListener(private val activity: LiveVoiceActivity) : ReceivedBlindGiftDialog.GiftListener {

  override fun onCpGiftInfo(info: CpBlindGiftInfo?) {
    // A null info makes both safe calls yield null, so it returns as well; both the title and the
    // content must be non-empty.
    if (info?.popContent.isNullOrEmpty() || info?.popTitle.isNullOrEmpty()) {
      return
    }
    val builder = CommonDialog.Builder(activity)
    builder.setDesc(info?.popContent)
    builder.setTitle(info?.popTitle)
    builder.setCancelVisible(false)
    builder.setConfirmCallback {
    }
    val dialog = builder.create()
    dialog.showPopupWindow()
  }
}
