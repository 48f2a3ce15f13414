/*
 * Shows the phone-binding and real-name verification entries, with their status coming from
 * IdentityVerifyViewModel. initView draws both entries in their default state, onResume asks the
 * view model to recheck status, and each authStatus emission reattaches the click handlers. An
 * unbound phone opens the phone-binding flow and a bound phone opens the current-phone page. An
 * unverified name opens real-name verification, and a verified name offers unbinding. Because the
 * check runs on every resume, returning from any of these flows refreshes the page.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAuthCenterBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.view.AuthItemView.AuthCenterItem
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter

@Router(path = "/poros/auth_center")
class AuthCenterActivity : BaseActivity<ActivityAuthCenterBinding>() {

    private val mViewModel: IdentityVerifyViewModel by lazyNone { createViewModel() }

    override fun getPageId() = "p_auth_center"

    private fun createViewModel(): IdentityVerifyViewModel {
        return getActivityViewModel(IdentityVerifyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeAuthStatus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not just once, so status changed on another screen is picked up on
        // return.
        mViewModel.checkAuthStatus()
    }

    private fun observeAuthStatus() {
        mViewModel.authStatus.observe(this) { authStatusBean ->
            val loginAuth = authStatusBean.loginPhoneAuth ?: false
            val idCardAuth = authStatusBean.idCardAuth ?: false
            if (!loginAuth) {
                // 未绑定手机号
                mBinding.authPhone.setBindClickListener {
                    Reporter.log("AuthCenterActivity click go to bind phone", true)
                    // Falls back to an empty string when nothing is stored under this key.
                    val mobilePhone = MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", "")
                    LoginHelper.toBindPhone(this@AuthCenterActivity, mobilePhone, "auth_center")
                }
            } else {
                mBinding.authPhone.bind(AuthCenterItem.PhoneBind)
                mBinding.authPhone.setChangeClickListener {
                    AppRouter.routeToCurrentPhone(authStatusBean.markedLoginPhone)
                }
            }

            if (!idCardAuth) {
                // 未实名
                mBinding.authRealName.setClickListener {
                    // Opens real-name verification tagged with the AuthCenter source id.
                    AppRouter.routeToRealNameVerify(RealNameVerifyActivity.Source.AuthCenter.id)
                }
            } else {
                // 检查解除实名认证限制
                val reason = authStatusBean.unbindBlockReason
                // Unbinding is allowed only when there is no block reason; otherwise the reason is
                // passed to ToastUtils.showShort instead.
                mBinding.authRealName.bind(AuthCenterItem.RealName,
                    name = authStatusBean.markedName ?: "",
                    callback = {
                        if (reason.isNullOrBlank()) {
                            AppRouter.verifyAndUnbindRealName()
                        } else {
                            ToastUtils.showShort(reason)
                        }
                    }
                )
            }
        }
    }

    private fun initView() {
        mBinding.authPhone.bind(AuthCenterItem.PhoneBind)
        mBinding.authRealName.bind(AuthCenterItem.RealName)
    }
}
