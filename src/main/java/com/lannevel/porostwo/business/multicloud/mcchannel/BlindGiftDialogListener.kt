/*
 * Turns a received blind-box gift callback into a notice: the bean's title and text go into a
 * CommonDialog built on the activity, which is shown as a popup window.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 盲盒礼物弹窗回调：有标题和内容时弹出提示弹窗
 */
class BlindGiftDialogListener(private val activity: McVoiceChannelActivity) : ReceivedCFBlindGiftDialog.BlindGiftListener {

    override fun onBlindGiftReceived(bean: BlindGiftBean?) {
        if (bean == null || bean.popContent.isNullOrEmpty() || bean.popTitle.isNullOrEmpty()) return
        val builder = CommonDialog.Builder(activity)
        builder.setDesc(bean.popContent)
        builder.setTitle(bean.popTitle)
        // Only the confirm button shows, and its callback does nothing.
        builder.setCancelVisible(false)
        builder.setConfirmCallback { }
        builder.create().showPopupWindow()
    }
}
