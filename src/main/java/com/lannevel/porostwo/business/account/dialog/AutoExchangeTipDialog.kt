/*
 * Shows a centered tip dialog that outside touches cannot close, and arranges for it to appear at
 * most once in a row for the same user. Both the confirm and close buttons dismiss the dialog.
 * Before doing so, they post true to the app-level autoExchangeTipLiveData, but only when the
 * dialog's context is RevenueManagementActivity. The companion entry point reacts to a family
 * action message aimed at the current user by recording that user in MMKV, sending a POST to the
 * auto-exchange endpoint and showing the dialog over the top activity.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAutoExchangeTipBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.account.RevenueManagementActivity
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import app.media.utils.AppUtils.getAppViewModel
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.postWithToken
import app.net.request.execute

class AutoExchangeTipDialog(context: Context) : BaseDialog(context) {

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_auto_exchange_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogAutoExchangeTipBinding.bind(contentView)
        binding.tvConfirm.setDebouncedClick {
            if (context is RevenueManagementActivity) {
                getAppViewModel().autoExchangeTipLiveData().postValue(true)
            }
            dismiss()
        }
        binding.imgClose.setDebouncedClick {
            if (context is RevenueManagementActivity) {
                getAppViewModel().autoExchangeTipLiveData().postValue(true)
            }
            dismiss()
        }
    }

    companion object {
        fun onFamilyActionReceived(attach: FamilyActionAttachment) {
            // Messages whose target_uid differs from the current user id are ignored.
            if (AccountUtil.getUserIdOrEmpty() == attach.target_uid) {
                showIfFirstTime("yunxin")
            }
        }

        private fun showIfFirstTime(from:String) {
            val reporter = Reporter
            reporter.log("AutoExchangeTipDialog: receive msg from $from")

            // Only one user id is stored. For example, if the tip is shown to A and then to B, the
            // stored id becomes B, so a later message for A shows the tip again.
            val hasShownUid = MmkvUtil.decodeString("aetd_has_shown_uid", "")
            if (hasShownUid == AccountUtil.getUserIdOrEmpty()) {
                // 当前用户已经显示过了。
                reporter.log("AutoExchangeTipDialog: userHasShown")
                return
            }

            // 记录为当前用户已显示
            MmkvUtil.encode("aetd_has_shown_uid", AccountUtil.getUserIdOrEmpty())

            // The user is recorded before the request and the display, so a failure in either does
            // not lead to a repeat showing.
            val url = ApiEndpoints.getAutoExchangeUrl()
            // The response is not inspected here.
            postWithToken(ApiClient.Api.create(url)).execute()

            AutoExchangeTipDialog(ActivityUtils.getTopActivity()).showPopupWindow()
        }
    }
}
