/*
 * Shows the masked phone number of the logged-in account and offers a button into the bind-phone
 * flow. The number starts from the markedPhone extra and is replaced by markedLoginPhone whenever
 * IdentityVerifyViewModel posts authStatus. The ViewModel is asked to refresh that status in every
 * onResume.
 */
package com.lannevel.porostwo.business.login

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCurrentPhoneBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/current_phone")
class CurrentPhoneActivity : BaseActivity<ActivityCurrentPhoneBinding>() {

    // 掩码手机号（当前登录的手机号）
    val markedPhone by extraDelegateWithDefault("markedPhone", "")

    // 获取 IdentityVerifyViewModel
    private val viewModel by lazyNone { getActivityViewModel(IdentityVerifyViewModel::class.java) }

    override fun getPageId(): String {
        return "p_current_phone"
    }

    override fun needTransparent() = true

    override fun isLightMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moves the title row down by the status bar height so the status bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.rlTitle)

        // 订阅 authStatus
        observeAuthStatus()

        mBinding.tvPhoneNum.text = markedPhone

        mBinding.btnLogin.setClickListener {
            // The first argument is the string stored under that key via MmkvUtil, or an empty
            // string when nothing is stored; the other arguments are fixed.
            AppRouter.routeToBindPhone(MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", ""), "auth_center", "", 5)
        }

        mBinding.ivBack.setClickListener{
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on each return to the page, such as after the bind-phone screen
        // closes, so a changed number appears without reopening; the observer is already
        // registered in onCreate, before the first onResume.
        viewModel.checkAuthStatus()
    }

    // 监听 authStatus，更新手机号显示
    private fun observeAuthStatus() {
        viewModel.authStatus.observe(this) { status ->
            mBinding.tvPhoneNum.text = status.markedLoginPhone
        }
    }
}
