/*
 * When ReceivedCFBlindGiftOldDialog closes with a BlindGiftBean, shows that bean's popTitle and
 * popContent in a CommonDialog on the wrapped MCSimpleFamilyFragment's activity, with the cancel
 * button hidden.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.widgets.CommonDialog

class CFBlindGiftOldListener internal constructor(
    private val fragment: MCSimpleFamilyFragment
) : ReceivedCFBlindGiftOldDialog.OnCloseListener {
    override fun onClose(bean: BlindGiftBean?) {
        // A null bean or an empty title or content means no follow-up dialog.
        if (bean == null || bean.popContent.isNullOrEmpty() || bean.popTitle.isNullOrEmpty()) {
            return
        }
        CommonDialog.Builder(MCSimpleFamilyFragment.getBaseActivity(this.fragment))
            .setDesc(bean.popContent)
            .setTitle(bean.popTitle)
            .setCancelVisible(false)
            .setConfirmCallback(noOpConfirm)
            .create()
            .showPopupWindow()
    }

    /**
     * This one empty lambda serves as the confirm callback for every dialog the listener builds.
     */
    private companion object {
        private val noOpConfirm: () -> Unit = { /* No operation */ }
    }
}
