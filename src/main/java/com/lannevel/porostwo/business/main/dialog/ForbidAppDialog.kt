/*
 * Blocking, high-priority center dialog that ignores outside taps and back press. When uploadInfo
 * reports success, its message and button label come from that info; otherwise they come from
 * defaultMessage and buttonText. If successful info also has popupCanClose set, the button only
 * dismisses the dialog; otherwise it calls confirmListener. The texts are applied in
 * showPopupWindow, so the fields must be set before the dialog is shown.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogForbidAppBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ForbidUploadInfo
import com.lannevel.porostwo.utils.setDebouncedClick
import razerdp.basepopup.BasePopupWindow

class ForbidAppDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogForbidAppBinding

    var buttonText: String? = null
    var defaultMessage: String? = null
    var uploadInfo: ForbidUploadInfo? = null
    var confirmListener: (() -> Unit)? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setPriority(BasePopupWindow.Priority.HIGH)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_forbid_app)
    }

    override fun onViewCreated(contentView: View) {
        super<BaseDialog>.onViewCreated(contentView)
        binding = DialogForbidAppBinding.bind(contentView)
    }

    private fun hasValidInfo(): Boolean = uploadInfo?.successful() == true

    private fun resolveMessage(): String? = when {
        // The upload message is used only when the info is successful and the message is
        // non-empty; otherwise the default is used, which may be null.
        hasValidInfo() && !uploadInfo?.message.isNullOrEmpty() -> uploadInfo?.message
        else -> defaultMessage
    }

    private fun resolveButtonText(): String? = when {
        hasValidInfo() && uploadInfo?.popupCanClose == true -> "我知道了"
        else -> buttonText
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        binding.tvDesc.text = resolveMessage()
        binding.tvConfirm.text = resolveButtonText()

        binding.tvConfirm.setDebouncedClick {
            // This matches the condition in resolveButtonText, so the fixed label always goes with
            // a plain dismiss, and the listener path leaves the dialog open.
            if (hasValidInfo() && uploadInfo?.popupCanClose == true) {
                dismiss()
                return@setDebouncedClick
            }
            confirmListener?.invoke()
        }
    }

}
