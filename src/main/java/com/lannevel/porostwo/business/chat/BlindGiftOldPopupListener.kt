/*
 * Shows a one-button notice built from the gift's pop title and pop content when the older
 * received blind gift dialog closes.
 */
package com.lannevel.porostwo.business.chat

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 老版盲盒弹窗监听
 */
class BlindGiftOldPopupListener(private val activity: SessionActivity) :
    ReceivedCFBlindGiftOldDialog.OnCloseListener {

    override fun onClose(blindGiftBean: BlindGiftBean?) {
        // A null bean, or an empty pop title or pop content, means no notice is shown.
        if (blindGiftBean != null && !blindGiftBean.popContent.isNullOrEmpty()
            && !blindGiftBean.popTitle.isNullOrEmpty()
        ) {
            // Cancel is hidden and the confirm callback is empty, so confirm is the only button
            // and does no extra work.
            CommonDialog.Builder(activity).apply {
                setDesc(blindGiftBean.popContent)
                setTitle(blindGiftBean.popTitle)
                setCancelVisible(false)
                setConfirmCallback { }
            }.create().showPopupWindow()
        }
    }
}
