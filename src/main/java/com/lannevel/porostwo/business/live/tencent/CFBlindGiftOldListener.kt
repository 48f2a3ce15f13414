/*
 * When the older close-friend blind-gift dialog closes, shows the bean's pop title and pop content
 * in a notice dialog with only a confirm action.
 */
package com.lannevel.porostwo.business.live.tencent

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.widgets.CommonDialog

class CFBlindGiftOldListener(private val activity: LiveVoiceActivity) : ReceivedCFBlindGiftOldDialog.OnCloseListener {

  override fun onClose(bean: BlindGiftBean?) {
    // A null bean leaves both fields null through the safe calls, so nothing is shown.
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
