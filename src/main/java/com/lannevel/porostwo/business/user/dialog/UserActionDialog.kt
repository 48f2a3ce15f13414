/*
 * Shows a sheet at the bottom of the screen with actions on another user, report and block, and
 * returns the choice to the caller as an integer code through the callback from setCallback.
 * Report sends its code at once. Block first opens a separate confirmation dialog and sends its
 * code only if the user confirms.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.UserActionDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 用户操作弹窗（举报/拉黑）
 */
class UserActionDialog constructor(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: UserActionDialogBinding
    private var callback: ((Int) -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.user_action_dialog)
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = UserActionDialogBinding.bind(contentView)

        // Neither action closes this sheet; the callback must close it if needed, since only
        // cancel closes it here.
        setClickListener(mBinding.tvBlock) {
            showBlockConfirm()
        }
        setClickListener(mBinding.tvReport) {
            callback?.invoke(1) // 1 = report
        }
        setClickListener(mBinding.tvCancel) {
            dismiss()
        }
    }

    private fun showBlockConfirm() {
        // A new confirmation dialog is built on each block tap. It reads callback only when
        // confirmed, so it uses whatever callback is set at that moment.
        val builder = CommonDialog.Builder(context)
        builder.setTitle("确定要拉黑TA么？")
        builder.setDesc("拉黑后你将不再收到对方消息和呼叫")
        builder.setConfirmCallback {
            callback?.invoke(2) // 2 = block
        }
        val confirmDialog = builder.create()
        confirmDialog.showPopupWindow()
    }
}
