/*
 * Runs the SMS verification step of account cancellation: the masked phone number, tip text and
 * money flag arrive as intent extras, the user requests a code, enters it and submits it for
 * checking through a shared LoginViewModel. Button taps call into the view model, and its LiveData
 * results come back through observeViewModel, which moves the request button through states 0, 1
 * and 2 via updateState. A main-looper Handler counts down once per second while state 1 is
 * active. A successful check opens CancelAccountDialog with the entered code.
 */
package com.lannevel.porostwo.business.account

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCancelAccoutVerifyBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.BehaviorVerifyHelper
import com.lannevel.porostwo.business.login.viewmodel.LoginViewModel
import com.lannevel.porostwo.dialog.CancelAccountDialog
import com.lannevel.porostwo.utils.EventTracker
import androidx.core.widget.addTextChangedListener
import com.lannevel.porostwo.widgets.setClickListener

import app.media.utils.AppUtils
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/cancel_verify")
class CancelAccountVerifyActivity :
    BaseActivity<ActivityCancelAccoutVerifyBinding>() {

    /**
     * Each of these three extras is read through a delegate keyed by the quoted name; hasMoney
     * falls back to false when the extra is absent.
     */
    var tipMessage: String? by extraDelegate("tipMessage")
    var markedPhone: String? by extraDelegate("markedPhone")
    var hasMoney: Boolean by extraDelegateWithDefault("hasMoney", false)

    private val viewModel: LoginViewModel by AppUtils.lazyNone { createViewModel() }

    /**
     * Seconds left in the countdown; it is set back to 60 by resetTimer each time a code is sent.
     */
    private var countTime: Int = 60
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds 0, 1 or 2 and changes only through updateState; onVerifyClick reads it to ignore taps
     * while a countdown runs.
     */
    private var verifyState = 0
    private var verifyCode: String? = null
    /**
     * One tick per second: when countTime is 1 it becomes 0, "0s" is shown and the tick is posted
     * again, and the next tick sees 0 and switches to state 2, so state 2 arrives about 61 seconds
     * after the code was sent.
     */
    private val runnable = Runnable {
        if (countTime <= 0) {
            updateState(2)
        } else {
            countTime--
            mBinding.tvToVerify.text = "${countTime}s"
            scheduleTimer()
        }
    }

    override fun getPageId(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        // Drops any pending tick so the runnable cannot touch the binding after the activity is
        // gone.
        mHandler.removeCallbacks(runnable)
        super.onDestroy()
    }

    private fun createViewModel(): LoginViewModel {
        return getActivityViewModel(LoginViewModel::class.java)
    }

    private fun initView() {
        mBinding.ivBack.setClickListener {
            onBackClick(it)
        }
        // This runs before the text listener is attached below, so clearing the field here does
        // not pass through onVerifyTextChanged.
        updateState(0)
        mBinding.phoneEdit.setText(markedPhone)
        mBinding.tvToVerify.setClickListener {
            onVerifyClick(it)
        }
        mBinding.verifyEdit.addTextChangedListener(
            onTextChanged = { s, start, before, count -> onVerifyTextChanged(s, start, before, count) }
        )
        mBinding.tvSubmit.setClickListener {
            onSubmitClick(it)
        }
        EventTracker.trackEvent(
            "all_cancel_account_verify_code_page_exposure",
            mutableMapOf(
                "have_verify" to "1",
                "have_money" to if (hasMoney) "1" else "0",
            )
        )
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onVerifyClick(v: View) {
        // a code can only be requested before the first request or after the countdown ended
        if (verifyState == 0 || verifyState == 2) {
            // A null markedPhone is sent as an empty string. The result arrives later through
            // verifyCodeSuccessData or verifyCodeFailData, not here.
            viewModel.requestVerifyCode(markedPhone ?: "",
                4,
                userId = AccountUtil.getUserIdOrEmpty())
        }
    }

    private fun onVerifyTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = s?.length ?: 0
        // Submit is enabled only when the field holds four or more characters, e.g. "1234" but not
        // "123".
        mBinding.tvSubmit.isEnabled = length > 3
    }

    private fun onSubmitClick(v: View) {
        // Kept in a field so the smsCodeData observer can pass the same code to the dialog after
        // the check returns.
        verifyCode = mBinding.verifyEdit.text.toString()
        viewModel.checkSmsCode(verifyCode)
    }

    private fun scheduleTimer() {
        mHandler.postDelayed(runnable, 1000)
    }


    private fun observeViewModel() {
        viewModel.verifyCodeSuccessData.observe(this) { _ ->
            updateState(1)
            // Sets the countdown back to 60 and restarts the ticks.
            resetTimer()
        }
        viewModel.verifyCodeFailData.observe(this) { bean ->
            // 2078: an additional behaviour check is needed before the code is sent
            if (bean.result.code == 2078) {
                BehaviorVerifyHelper.showCaptcha(this, object : BehaviorVerifyHelper.VerifyCallbackLogger() {
                    override fun onSuccess(validate: String?) {
                        super.onSuccess(validate)
                        // Repeats the original request and adds the captcha result, so success
                        // again flows through verifyCodeSuccessData.
                        viewModel.requestVerifyCode(markedPhone ?: "",
                            4,
                            validate,
                            AccountUtil.getUserIdOrEmpty())
                    }
                })
            } else {
                ToastUtils.showShort(bean.result.msg)
            }
        }
        viewModel.smsCodeData.observe(
            this
        ) { baseBean ->
            if (baseBean.successful()) {
                CancelAccountDialog(this, verifyCode, tipMessage, hasMoney, true).showPopupWindow()
            } else {
                ToastUtils.showShort(baseBean.msg)
            }
            // The submit event is tracked for both outcomes, with status recording whether the
            // check succeeded.
            EventTracker.trackEvent(
                "all_cancel_account_verify_code_submit_click",
                mutableMapOf(
                    "have_verify" to "1",
                    "have_money" to if (hasMoney) "1" else "0",
                    "status" to if (baseBean.successful()) "success" else "fail"
                )
            )

        }
    }

    private fun updateState(state: Int) {
        verifyState = state
        when (state) {
            // initial state, code not requested yet
            0 -> {
                mBinding.tvToVerify.text = "获取验证码"
                mBinding.tvToVerify.setTextColor(ContextCompat.getColor(this, com.lannevel.im.kit.R.color.white))
                mBinding.tvToVerify.setBackgroundResource(R.drawable.bg_button_blue)
                mBinding.verifyEdit.setText("")
            }

            // code sent, countdown running
            1 -> {
                mBinding.tvToVerify.background = null
                // The fixed text matches the countTime of 60 that resetTimer sets right after this
                // call.
                mBinding.tvToVerify.text = "60s"
                mBinding.tvToVerify.setTextColor(ContextCompat.getColor(this, R.color.grey_600))
            }

            // countdown finished, code can be requested again
            2 -> {
                mBinding.tvToVerify.text = "重新获取"
                mBinding.tvToVerify.setTextColor(ContextCompat.getColor(this, com.lannevel.im.kit.R.color.white))
                mBinding.tvToVerify.setBackgroundResource(R.drawable.bg_button_blue)
                // Clearing the field fires the attached text listener with length 0, which
                // disables submit until a new code is typed.
                mBinding.verifyEdit.setText("")
            }
        }
    }

    private fun resetTimer() {
        countTime = 60
        // Removing any pending tick before posting keeps only one tick queued, so a second success
        // does not make the countdown run twice as fast.
        mHandler.removeCallbacks(runnable)
        scheduleTimer()
    }

}
