/*
 * Shows a dialog that forces an app restart for a family action attachment. A non-empty title or
 * confirm text in the attachment replaces the fixed Chinese default. Before the dialog appears,
 * the attachment is posted to the app view model's force-restart event and logged. Cancel is
 * hidden and cancelling is disabled, so confirming is the only way out: it reports an event and
 * exits the app.
 */
package com.lannevel.porostwo.business.union.dialog

import analytics.EventReporter
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.widgets.CommonDialog
import app.media.utils.AppUtils.getAppViewModel
import logging.logDebug
import app.media.utils.AppUtils.nullIfDead

object ForceRestartDialogHelper {

    fun showForceRestartDialog(attach: FamilyActionAttach?) {
        if (attach == null) {
            return
        }
        // If getTopActivity or nullIfDead yields null, the method returns before posting the event
        // or showing anything.
        val topActivity = ActivityUtils.getTopActivity()?.nullIfDead() ?: return
        val forceTitle =
            attach.forceRestartTitle.emptyToNull() ?: "家族升级中"
        val confirmText =
            attach.forceRestartConfirm.emptyToNull() ?: "重新打开APP"
        getAppViewModel()
            .forceRestartEvent()
            .postValue(attach)
        "force restart app: ${attach.action}".logDebug(persist = true)
        val builder = CommonDialog.Builder(topActivity)
        builder.setCancelVisible(false)
        builder.setCancelable(false)
        builder.setConfirmText(confirmText)
        builder.setTitle(forceTitle)
        builder.setConfirmCallback {
            onRestartConfirmed(attach)
        }
        builder.create().showPopupWindow()
    }

    private fun onRestartConfirmed(attach: FamilyActionAttach) {
        EventReporter.reportEventNoParams("pro_notice_family_update")
        "force restart app: ${attach.action} click ok".logDebug(persist = true)
        com.blankj.utilcode.util.AppUtils.exitApp()
    }

}
