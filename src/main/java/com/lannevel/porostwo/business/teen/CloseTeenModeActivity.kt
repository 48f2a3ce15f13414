/*
 * Turns teen mode off by password or, when the password is forgotten, by face verification.
 * EditPasswordView enables submit only when the password is complete. Submit sends the MD5 of the
 * input to IdentityViewModel.login, and on success the login observer toasts, signals
 * teenModeClosedEvent and closes the page; it tracks both outcomes. The forget-password link asks
 * the view model to check teen mode, in some cases after a self face-verify step. The check result
 * then routes to the teen mode reset, shows a not-verified dialog, or toasts the message. Each
 * request shows a loading state, and the matching observer hides it.
 */
package com.lannevel.porostwo.business.teen

import android.os.Bundle
import androidx.core.view.isVisible
import app.media.utils.AppUtils
import app.media.utils.AppUtils.FunctionObserver
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityOpenTeenModeBinding
import com.lannevel.poros.entity.TeenModeCheckBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.face.self.SelfFaceVerifyEntry
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.teen.dialog.TeenNotVerifyDialog
import com.lannevel.porostwo.business.teen.view.EditPasswordView
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.md5
import com.lannevel.porostwo.widgets.setClickListener
import app.identity.IdentityViewModel

/**
 * @describe 关闭青少年模式
 */
@Router(path = "/poros/close_teen_mode")
class CloseTeenModeActivity : BaseActivity<ActivityOpenTeenModeBinding>() {

    private val identityViewModelLazy = lazyNone { getActivityViewModel(IdentityViewModel::class.java) }
    private val viewModel get() = identityViewModelLazy.value


    override fun getPageId() = "p_close_teen_mode"

    /**
     * 监听ViewModel数据
     */
    private fun observeViewModel() {
        viewModel.getLoginResult().observe(this, FunctionObserver {
            hideLoading()
            // On failure the page stays open, and only the two tracking events below are sent.
            if (it.successful()) {
                ToastUtils.showShort("已关闭青少年模式")
                AppUtils.getAppViewModel().teenModeClosedEvent().postValue(true)
                finish()
            }
            EventTracker.trackEvent(
                "all_adolescent_model_input_password_result",
                linkedMapOf("status" to if (it.successful()) "success" else "fail")
            )
            EventTracker.trackEvent(
                "all_adolescent_model_set_result",
                linkedMapOf(
                    "status" to if (it.successful()) "success" else "fail",
                    "set_type" to "off"
                )
            )
        })
        viewModel.getTeenModeResult().observe(this, FunctionObserver {
            hideLoading()
            // Code 0 passes the cert, name, phone and verify id to AppRouter.resetTeenMode, with
            // empty strings for nulls. Code 2084 shows the not-verified dialog, and any other code
            // toasts the server message.
            when (it.code) {
                0 -> {
                    AppRouter.resetTeenMode(
                        it.certNo.orEmpty(), it.certName.orEmpty(),
                        it.phone.orEmpty(), it.verifyId.orEmpty()
                    )
                }
                // 未认证
                2084 -> showNotVerifyDialog(it)
                else -> {
                    ToastUtils.showShort(it.msg)
                }
            }
        })
        AppUtils.getAppViewModel().teenPageFinishEvent().observe(this, FunctionObserver {
            if (it) {
                finish()
            }
            // The event is cleared after each handling, whether its value was true or false.
            AppUtils.getAppViewModel().teenPageFinishEvent().clear()
        })
    }


    /**
     * 请求刷脸
     */
    private fun requestFaceVerify() {
        // The getTeenModeResult observer hides this loading state.
        showLoading(false)
        // The face-verify meta infos go with the check, as an empty string when null.
        viewModel.checkTeenMode(FaceVerifyManager.getMetaInfos(this).orEmpty())
    }

    /**
     * 未认证时的弹窗
     *
     * @param teenModeBean
     */
    private fun showNotVerifyDialog(teenModeBean: TeenModeCheckBean) {
        TeenNotVerifyDialog(this).apply {
            setTitleAndContent(teenModeBean.title1.orEmpty(), teenModeBean.title2.orEmpty())
            showPopupWindow()
        }
    }

    /**
     * 控制提交按钮是否可用
     *
     * @param isEnable 是否可用
     */
    private fun setSubmitEnabled(isEnable: Boolean) {
        mBinding.tvSubmit.isEnabled = isEnable
        mBinding.tvSubmit.isSelected = isEnable
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        setSubmitEnabled(false)
        mBinding.ivBack.setClickListener {
            finish()
        }
        // Only a complete password enables submit; adding or removing any digit disables it again
        // until onComplete fires.
        mBinding.editPasswordView.setOperationListener(object :
            EditPasswordView.OperationListener {
            override fun onComplete(password: String) {
                setSubmitEnabled(true)
            }

            override fun onDigitAdded() {
                setSubmitEnabled(false)
            }

            override fun onDigitRemoved() {
                setSubmitEnabled(false)
            }
        })
        //显示忘记密码入口
        mBinding.tvForgetPassword.isVisible = true
        mBinding.tvForgetPassword.setClickListener {
            EventTracker.trackClick("all_adolescent_model_forget_password_result")
            // When self face verify is off, the check is requested at once. Otherwise
            // SelfFaceVerifyEntry runs first with "teen", and its callback calls
            // requestFaceVerify.
            if (!AccountUtil.isSelfFaceVerifyEnabled()) {
                requestFaceVerify()
            } else {
                SelfFaceVerifyEntry.route("teen", null) {
                    requestFaceVerify()
                }
            }
        }
        mBinding.tvPasswordHint.text = ""
        mBinding.tvPasswordTitle.text = "输入操作密码"
        mBinding.tvSubmit.text = "确定"
        mBinding.tvSubmit.setClickListener {
            showLoading(false)
            // The password is sent as its MD5 hash, or as an empty string if md5 returns null. The
            // getLoginResult observer hides the loading state.
            viewModel.login(md5(mBinding.editPasswordView.getTextContent()).orEmpty())
        }
        EventTracker.trackExposure("all_adolescent_model_input_password_exposure")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }
}
