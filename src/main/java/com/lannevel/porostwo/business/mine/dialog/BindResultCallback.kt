/*
 * Handles the invite-code bind response for InviteBindDialog: a failure toasts the server message,
 * while a success shows the reward result, posts 0 to the app-wide invite-bind LiveData and closes
 * the dialog.
 */
package com.lannevel.porostwo.business.mine.dialog

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.DialogInviteBindBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.InviteBindAwardListBean
import app.media.utils.AppUtils

open class BindResultCallback(
    private val dialog: InviteBindDialog, private val binding: DialogInviteBindBinding
) : ObjectObserver<InviteBindAwardListBean>() {
    override fun failed(result: InviteBindAwardListBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: InviteBindAwardListBean) {
        InviteBindDialog.showInviteResult(dialog, result, binding.inviteCodeEt)
        // postValue hands the 0 to observers through the main thread rather than synchronously.
        AppUtils.getAppViewModel().inviteBindLiveData().postValue(0)
        dialog.dismiss()
    }

}
