/*
 * Walks the user through entering a numeric operation password twice and, when both entries match,
 * submits its MD5 hash through IdentityViewModel to switch teen mode on. The step field decides
 * what the shared submit button does. On the first step it stores the entry and clears the view,
 * and on the second it compares the two entries. The button stays disabled until EditPasswordView
 * reports a completed entry, and the observed result closes the page on success.
 */
package com.lannevel.porostwo.business.teen

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityOpenTeenModeBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.teen.view.EditPasswordView
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.md5
import com.lannevel.porostwo.widgets.setClickListener
import app.identity.IdentityViewModel

@Router(path = "/poros/open_teen_mode")
class OpenTeenModeActivity : BaseActivity<ActivityOpenTeenModeBinding>() {
    private val viewModel by lazy { getActivityViewModel(IdentityViewModel::class.java) }
    private var step: Int = STEP_SET_FIRST_PASSWORD
    private var firstPassword = ""
    /**
     * Set by the listener on every completed entry in either step, so on the confirm step it holds
     * the second entry that is compared with firstPassword.
     */
    private var confirmPassword = ""
    /**
     * Adding or removing a digit disables submit, so it can only be pressed right after onComplete
     * reports a full entry.
     */
    private val operationListener = object : EditPasswordView.OperationListener {
        override fun onDigitRemoved() {
            updateSubmitEnabled(false)
        }

        override fun onDigitAdded() {
            updateSubmitEnabled(false)
        }

        override fun onComplete(password: String) {
            confirmPassword = password
            updateSubmitEnabled(true)
        }
    }

    override fun getPageId(): String {
        return "p_open_teen_mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeResult()
    }

    private fun initView() {
        updateSubmitEnabled(false)
        mBinding.ivBack.setClickListener(this::onBackClick)
        mBinding.editPasswordView.setOperationListener(operationListener)
        mBinding.tvSubmit.setClickListener(this::onSubmitClick)

        EventTracker.trackExposure("all_adolescent_model_set_password_exposure")
    }

    private fun observeResult() {
        viewModel.getChangePasswordResult().observe(this) {
            if (it.successful()) {
                ToastUtils.showShort("已进入青少年模式")
                finish()
            }
            // Tracked for both outcomes; on failure the page stays open so the user can try again.
            EventTracker.trackEvent("all_adolescent_model_set_result", mapOf("status" to if (it.successful()) "success" else "fail", "set_type" to "on"))
        }
    }

    private fun onBackClick(view: View) {
        handleBack()
    }

    override fun onBackPressed() {
        handleBack()
    }

    // On the confirm step, going back restores the first entry instead of leaving the page
    private fun handleBack() {
        // Requiring a non-empty firstPassword keeps a back press from restoring a blank entry; in
        // every other case the page closes.
        if (step == STEP_SET_OPERATION_PASSWORD && firstPassword.isNotEmpty()) {
            step = STEP_SET_FIRST_PASSWORD
            mBinding.editPasswordView.setData(firstPassword)
            mBinding.tvPasswordTitle.text = "设置操作密码"
            mBinding.tvSubmit.text = "下一步"
            EventTracker.trackExposure("all_adolescent_model_set_password_exposure")
        } else {
            finish()
        }
    }

    private fun onSubmitClick(view: View) {
        if (step == STEP_SET_FIRST_PASSWORD) {
            step = STEP_SET_OPERATION_PASSWORD
            // Must be read before clear(), which empties the view for the confirm entry.
            firstPassword = mBinding.editPasswordView.getTextContent()
            mBinding.editPasswordView.clear()
            mBinding.tvPasswordTitle.text = "确认操作密码"
            mBinding.tvSubmit.text = "确定"

            EventTracker.trackExposure("all_adolescent_model_set_password_result")
            EventTracker.trackExposure("all_adolescent_model_confirm_password_exposure")
        } else {
            if (confirmPassword == firstPassword) {
                // Only the hash is sent; if md5 returns null, an empty string is sent instead.
                viewModel.changePassword(md5(firstPassword) ?: "")
            } else {
                ToastUtils.showShort("密码不一致")
            }
            // Logged whether or not the entries matched; on a mismatch the confirm step stays
            // active and no request is made.
            EventTracker.trackEvent("all_adolescent_model_confirm_password_result", mapOf("status" to if (confirmPassword == firstPassword) "success" else "fail"))
        }
    }

    /**
     * Both flags are always set to the same value.
     */
    private fun updateSubmitEnabled(enabled: Boolean) {
        mBinding.tvSubmit.isEnabled = enabled
        mBinding.tvSubmit.isSelected = enabled
    }

    companion object {
        private const val STEP_SET_FIRST_PASSWORD = 0
        private const val STEP_SET_OPERATION_PASSWORD = 1
    }
}
