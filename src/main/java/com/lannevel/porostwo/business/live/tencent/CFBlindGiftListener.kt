/*
 * Shows the pop title and pop content of a blind gift, handed back by the received close-friend
 * blind-gift dialog, in a notice dialog with only a confirm action.
 */
package com.lannevel.porostwo.business.live.tencent

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

class CFBlindGiftListener(private val activity: LiveVoiceActivity) : ReceivedCFBlindGiftDialog.BlindGiftListener {

  override fun onBlindGiftReceived(bean: BlindGiftBean?) {
    // Returns without a dialog when the bean is null or either text is null or empty.
    if (bean?.popContent.isNullOrEmpty() || bean?.popTitle.isNullOrEmpty()) {
      return
    }
    val builder = CommonDialog.Builder(activity)
    builder.setDesc(bean?.popContent)
    builder.setTitle(bean?.popTitle)
    builder.setCancelVisible(false)
    builder.setConfirmCallback {
    }
    val dialog = builder.create()
    dialog.showPopupWindow()
  }
}
