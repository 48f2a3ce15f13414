/*
 * Bottom dialog where the user enters an Alipay account to bind. Confirm trims the input and
 * rejects a blank entry with a toast. Otherwise it sends an authenticated GET with the
 * alipay_account parameter, subscribed on the IO scheduler. On failure it toasts the server
 * message, logs the code, data and URL, and stays open. On success it toasts, calls onBound and
 * then dismisses.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBindAlipayBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.getWithToken
import schedulers.SchedulerProvider

class BindAlipayDialog(
    context: Context,
    private val onBound: () -> Unit,
) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_bind_alipay)
        setPopupGravity(Gravity.BOTTOM)
    }

    /**
     * Assigned in onViewCreated. The confirm handler relies on it being set there first.
     */
    private lateinit var mBinding: DialogBindAlipayBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBindAlipayBinding.bind(contentView)
        mBinding.tvAlipayConfirm.setClickListener {
            val account = mBinding.etAlipayAccount.text.toString().trim()
            // The check runs after trimming, so whitespace-only input counts as empty.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入支付宝账号")
                return@setClickListener
            }
            bindAlipayAccount(account)
        }
    }

    /**
     * 绑定支付宝账号
     */
    private fun bindAlipayAccount(account: String) {
        val url = ApiEndpoints.getBindAlipayUrl()
        getWithToken(ApiClient.Api.create(url).addParam("alipay_account", account))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                // The dialog is not dismissed on failure, so the user can correct the account and
                // confirm again.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    Reporter.log("bindAlipay failed: codeAndMsgInfo=${result.codeAndMsgInfo} data=${result.dataJsonFromServer} url=${ApiEndpoints.getBindAlipayUrl()}", true)
                }

                override fun success(result: BaseBean) {
                    // When the server sends no message, a default success text is shown.
                    ToastUtils.showShort(result.msg ?: "绑定成功")
                    // onBound runs before dismiss, so the caller is notified while the dialog is
                    // still showing.
                    onBound.invoke()
                    dismiss()
                }
            })
    }
}
