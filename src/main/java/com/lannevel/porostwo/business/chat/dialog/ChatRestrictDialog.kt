/*
 * A centred, non-cancellable popup that tells the user one-to-one chat is restricted. Cancel
 * dismisses it, reports the "close" click, then runs dismissCallback. Unlock routes to the unlock
 * page and reports "answer" but leaves the popup open. An exposure event is reported each time it
 * shows.
 */
package com.lannevel.porostwo.business.chat.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import app.config2.UrlConfig
import com.lannevel.poros.R
import com.lannevel.poros.databinding.P2pChatRestrictDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 单聊聊天限制弹窗
 */
class ChatRestrictDialog(context: Context) : BaseDialog(context) {

    lateinit var mBinding: P2pChatRestrictDialogBinding

    var dismissCallback: (() -> Unit)? = null

    /**
     * With back press and outside taps disabled, the buttons in onViewCreated are the only ways
     * out of the dialog.
     */
    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.p2p_chat_restrict_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = P2pChatRestrictDialogBinding.bind(contentView)

        mBinding.btnCancel.setClickListener {
            // dismissCallback runs only on this button path, not from onDismiss, so other
            // dismissals do not trigger it.
            dismiss()
            EventReporter.reportEventWithUser("b_p2p_lock_pop_click", mapOf("button_type" to "close"))
            dismissCallback?.invoke()
        }
        mBinding.btnUnlock.setClickListener {
            AppRouter.navigate(UrlConfig.P2P_BANED_UNLOCK)
            EventReporter.reportEventWithUser("b_p2p_lock_pop_click", mapOf("button_type" to "answer"))
        }
    }

    override fun onShowing() {
        super.onShowing()
        EventReporter.reportEventNoParams("b_p2p_lock_pop_exposure")
    }
}
