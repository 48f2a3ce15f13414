/*
 * Shows a centered notice that the account has been banned, with one button that opens a
 * customer-service chat and one that closes the notice. The caller passes an identifier and a
 * message through configure, and onShowing puts that message on screen. When no identifier was
 * given, onViewCreated starts with the local device UUID and launches a coroutine that asks for
 * the OAID. If the OAID arrives, it replaces the captured value. The customer-service click reads
 * that value only when tapped, so an OAID that came back before the tap is what gets sent.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInjunctionNoticeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.SobotChatHelper
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class InjunctionNoticeDialog(context: Context) : BaseDialog(context) {

    init {
        // Outside taps and the back key do not close the notice; the two buttons wired below call
        // dismiss.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_injunction_notice)
    }

    private var deviceId: String? = null
    private lateinit var binding: DialogInjunctionNoticeBinding
    private var promptMessage: String? = null

    fun configure(deviceId: String?, promptMessage: String?): InjunctionNoticeDialog {
        this.deviceId = deviceId
        this.promptMessage = promptMessage
        return this
    }

    override fun onShowing() {
        super.onShowing()
        // A null message, including when configure was never called, shows the built-in ban text;
        // an empty string is shown as it is.
        binding.promptInfo.text = promptMessage
            ?: "您的账号\n因违反平台规定，已被封禁"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogInjunctionNoticeBinding.bind(contentView)

        // 未传入标识时先用本地设备标识，再异步获取 OAID 替换
        var userIdentifier = deviceId ?: ""
        // Both configure(null, ...) and configure("  ", ...) reach this branch.
        if (userIdentifier.isBlank()) {
            userIdentifier = GlobalConfig.getInstance().getDeviceUuid() ?: ""
            GlobalScope.launch(Dispatchers.Main) {
                val deviceId = fetchDeviceId(context)
                if (!deviceId.isNullOrBlank()) {
                    withContext(Dispatchers.IO) {
                        // The click lambda below captures this same variable, so this assignment
                        // changes what a later tap sends.
                        userIdentifier = deviceId
                    }
                }
            }
        }
        binding.customerService.setClickListener {
            // A non-blank configured deviceId wins. Otherwise the UUID or OAID value held in
            // userIdentifier is used.
            onCustomerServiceClick(deviceId?.takeIf { id -> id.isNotBlank() } ?: userIdentifier, it)
        }
        binding.cancelView.setClickListener { onCancelClick(it) }
    }

    // 将 OAID 回调桥接为挂起函数
    private suspend fun fetchDeviceId(context: Context): String? =
        suspendCancellableCoroutine { cont ->
            GlobalConfig.getInstance().getOaid(context, object : GlobalConfig.OaidCallback {
                override fun onOaidResult(deviceID: String) {
                    // 回调时续接协程，返回设备ID
                    cont.resume(deviceID)
                }
            })
        }

    private fun onCustomerServiceClick(userId: String, view: View) {
        // When both sources are blank, a fixed placeholder is sent so the chat still opens.
        val finalUserId = if (userId.isBlank()) {
            "unknown_device"
        } else {
            userId
        }
        SobotChatHelper.openChatWithPartner(context, finalUserId)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
