/*
 * Shows a one-button notice with the gift's pop title and pop content when the newer dialog
 * reports a received blind gift.
 */
package com.lannevel.porostwo.business.chat

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 新版盲盒弹窗监听
 */
class BlindGiftPopupListener(private val activity: SessionActivity) :
    ReceivedCFBlindGiftDialog.BlindGiftListener {

    override fun onBlindGiftReceived(blindGiftBean: BlindGiftBean?) {
        // A null bean, or an empty title or content, skips the notice entirely.
        if (blindGiftBean != null && !blindGiftBean.popContent.isNullOrEmpty()
            && !blindGiftBean.popTitle.isNullOrEmpty()
        ) {
            CommonDialog.Builder(activity).apply {
                setDesc(blindGiftBean.popContent)
                setTitle(blindGiftBean.popTitle)
                // Only the confirm button stays visible, and its callback does no extra work.
                setCancelVisible(false)
                setConfirmCallback { }
            }.create().showPopupWindow()
        }
    }
}
