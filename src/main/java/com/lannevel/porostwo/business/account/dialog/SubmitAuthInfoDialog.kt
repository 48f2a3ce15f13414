/*
 * Centered form that collects a name, an ID number and a phone number, and posts them with the
 * account token. onViewCreated binds the views, sets the width to 80% of the screen and wires both
 * buttons. Submit checks the fields in a fixed order and stops at the first failure with a toast.
 * Only when every check passes does it send the request. On success it stores the returned user
 * info and closes. On failure it shows the server message and stays open, so the user can edit and
 * retry.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentSubmitAuthInfoBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import schedulers.SchedulerProvider

/**
 * 提交身份证信息
 */
class SubmitAuthInfoDialog(context: Context) : BaseDialog(context) {
    /**
     * Bound in onViewCreated, so it cannot be read before the content view is created.
     */
    lateinit var mBinding: FragmentSubmitAuthInfoBinding

    init {
        setContentView(R.layout.fragment_submit_auth_info)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentSubmitAuthInfoBinding.bind(contentView)
        // Width is 0.8 times the value from ScreenUtils.getScreenWidth(), truncated to Int, so 1080 gives
        // 864.
        val layoutParams = mBinding.root.layoutParams
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        mBinding.root.layoutParams = layoutParams
        mBinding.tvSubmit.setClickListener {
            // The texts are not trimmed, so input made only of spaces passes the emptiness checks
            // below.
            val userName = mBinding.etUserName.text.toString()
            val idcard = mBinding.etIdcard.text.toString()
            val phone = mBinding.etPhone.text.toString()
            if(TextUtils.isEmpty(userName)){
                ToastUtils.showShort("请输入姓名")
                return@setClickListener
            }
            if(TextUtils.isEmpty(idcard)){
                ToastUtils.showShort("请输入身份证号")
                return@setClickListener
            }
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showShort("请输入手机号")
                return@setClickListener
            }
            // Only a length under 11 is rejected here, so "1380013800" (10 characters) fails while
            // any 11 or more characters pass.
            if(phone.length < 11){
                ToastUtils.showShort("手机号不合法,请重新输入")
                return@setClickListener
            }
            // The request is subscribed on every valid tap, so each tap sends its own request.
            ApiClient.create(ApiEndpoints.submitAuthInfoUrl())
                    .addParam("token", AccountUtil.getToken())
                    .addParam("real_name", userName)
                    .addParam("id_card", idcard)
                    .addParam("phone", phone)
                    .post()
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(object : ObjectObserver<PorosUserInfo>(){
                        override fun failed(result: PorosUserInfo) {
                            ToastUtils.showShort(result.msg)
                        }

                        // The user info is saved before the dialog closes, so code reacting to the
                        // dismiss can read the updated account.
                        override fun success(result: PorosUserInfo) {
                            AccountUtil.setUserInfo(result)
                            ToastUtils.showShort("提交信息成功")
                            dismiss()
                        }
                    })

        }
        mBinding.tvCancel.setClickListener {
            dismiss()
        }
    }

}
