/*
 * A centred, non-cancellable notice about a one-to-one chat limit, closed with its single button.
 * Any dismissal then runs dismissCallback from onDismiss.
 */
package com.lannevel.porostwo.business.chat.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.P2pChatLimitDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 单聊限制弹窗
 */
class P2PChatLimitDialog(context: Context) : BaseDialog(context) {

    lateinit var mBinding: P2pChatLimitDialogBinding

    var dismissCallback: (() -> Unit)? = null

    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.p2p_chat_limit_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = P2pChatLimitDialogBinding.bind(contentView)

        // With back press and outside taps disabled in init, this button is the only dismissal
        // path set up here.
        mBinding.tvIKnow.setClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unlike ChatRestrictDialog, the callback sits in onDismiss, so it runs however the dialog
        // is dismissed.
        dismissCallback?.invoke()
    }
}
