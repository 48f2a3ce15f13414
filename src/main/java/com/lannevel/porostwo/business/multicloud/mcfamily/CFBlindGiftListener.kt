/*
 * Relays a BlindGiftBean from ReceivedCFBlindGiftDialog into a CommonDialog built on the wrapped
 * MCSimpleFamilyFragment's activity, showing its popTitle and popContent with only a confirm
 * button.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 密友盲盒奖励监听器
 */
class 盲盒奖励(private val fragment: MCSimpleFamilyFragment) : ReceivedCFBlindGiftDialog.BlindGiftListener {
    override fun onBlindGiftReceived(bean: BlindGiftBean?) {
        // popTitle and popContent must both be non-empty, and bean non-null; otherwise nothing is
        // shown.
        if (bean == null || bean.popContent.isNullOrEmpty() || bean.popTitle.isNullOrEmpty()) {
            return
        }
        CommonDialog.Builder(MCSimpleFamilyFragment.getBaseActivity(fragment))
            .setDesc(bean.popContent)
            .setTitle(bean.popTitle)
            .setCancelVisible(false)
            .setConfirmCallback {
                // No operation
            }
            .create()
            .showPopupWindow()
    }
}
