/*
 * Shows a withdrawal notice whose message and contact number come from a WithdrawWhite passed in
 * through the chainable setWithdrawInfo. The text views are filled in onShowing, not in
 * onViewCreated, so info set before each show is what appears. The debounced sure button copies
 * the number to the clipboard, shows a toast, launches another app by package name and finishes
 * the context.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWithdrawTipsBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WithdrawWhite
import com.lannevel.porostwo.utils.setDebouncedClick

class WithdrawNoticeDialog(context: Context): BaseDialog(context) {
    lateinit var tipsBinding:DialogWithdrawTipsBinding
    private var withdrawInfo: WithdrawWhite?=null

    init {
        setContentView(R.layout.dialog_withdraw_tips)
    }

    /**
     * Returns this so the call can be chained before showing; null is accepted.
     */
    fun setWithdrawInfo(whiteInfo: WithdrawWhite?):WithdrawNoticeDialog{
        withdrawInfo=whiteInfo
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tipsBinding= DialogWithdrawTipsBinding.bind(contentView)
        // The debounce wrapper guards against repeated taps firing the copy-and-launch sequence
        // more than once.
        tipsBinding.tvSure.setDebouncedClick { onCopyQqClick(it) }
    }

    override fun onShowing() {
        super.onShowing()
        // With null info the message text is set to null, which a TextView displays as empty.
        tipsBinding.tvMsg.text=withdrawInfo?.desc
        // Kotlin string concatenation turns a null number into the literal text null, so with
        // missing info the label ends in null.
        tipsBinding.tvQq.text="官方QQ："+withdrawInfo?.QQ
    }

    private fun onCopyQqClick(it: TextView) {
        // Order: copy qq to the clipboard, toast, then pass the package name to AppUtils.launchApp before
        // finishing context.
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("text", withdrawInfo?.QQ)
        cmb.setPrimaryClip(data)
        ToastUtils.showShort("已经复制到粘贴板")
        AppUtils.launchApp("com.tencent.mobileqq")
        context.finish()
    }
}
