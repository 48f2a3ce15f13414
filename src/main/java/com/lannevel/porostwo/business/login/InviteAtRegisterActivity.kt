/*
 * Shows the invitation-code page during registration, where the user either submits a code or
 * leaves the field empty to skip, and both paths end on the home screen. A non-empty code goes to
 * UserProfileViewModel.sendInvitation, and its result arrives through getResultEvent, observed in
 * initView. Only a successful result moves on; a failed one clears the field. InviteTracker
 * reports a page exposure in onCreate and a click event when the user skips or a submission
 * succeeds.
 */
package com.lannevel.porostwo.business.login

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityInviteAtRegisterBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.CoroutineTag
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import viewmodel.UserProfileViewModel
import analytics.EventReporter

/**
 * 注册时输入邀请码
 */
@Router( path = "/poros/invite_at_register")
class InviteAtRegisterActivity : BaseActivity<ActivityInviteAtRegisterBinding>() {
    private val inviteViewModel by lazyNone { getActivityViewModel(UserProfileViewModel::class.java) }
    private fun getInviteCode() = mBinding.inviteCodeEt.text.toString()
    private fun initView() {
        // isEmpty is also true for null, so a missing config and a missing invitationMsg both fall
        // back to the invite_rule string.
        mBinding.inviteTitleTv.text = if (TextUtils.isEmpty(AppConfigManager.getBaseConfig()?.invitationMsg)) {
            getString(R.string.invite_rule)
        } else {
            AppConfigManager.getBaseConfig()?.invitationMsg
        }
        mBinding.inviteCodeEt.addTextChangedListener(object : CoroutineTag() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button reads not_fill while the field is empty and finish otherwise,
                // matching what a tap will do: skip or submit.
                mBinding.finish.text = if (s.toString().isEmpty()) {
                    getString(R.string.not_fill)
                }else{
                    getString(R.string.finish)
                }
            }
        })
        mBinding.finish.setClickListener {
            // The code is read from the field at click time; an empty field takes the skip path
            // and is tracked with an empty invitation_code.
            if (getInviteCode().isNotEmpty()) {
                inviteViewModel.sendInvitation(getInviteCode())
            } else {
                InviteTracker.trackSubmitClick(getInviteCode(), InviteTracker.VALUE_SKIP)
                AppRouter.routeToHome(this, source = "InviteAtRegisterActivity")
            }
        }

        inviteViewModel.getResultEvent().observe(this) { baseBean ->
            if (baseBean.successful()){
                // getInviteCode is read again when the result arrives, so the tracked code is
                // whatever the field holds then, normally the one submitted.
                InviteTracker.trackSubmitClick(getInviteCode(), InviteTracker.VALUE_FINISH)
                AppRouter.routeToHome(this, source = "InviteAtRegisterActivity")
            }else{
                ToastUtils.showShort(baseBean.msg)
                // Clearing the field also fires the text watcher, which switches the label back to
                // not_fill, so the next tap skips unless a new code is typed.
                mBinding.inviteCodeEt.setText("")
            }
        }
    }
    override fun getPageId(): String {
        return "invite_at_register"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Runs on each onCreate, so a recreated activity reports the exposure again.
        InviteTracker.trackPageExposure()
    }

    object InviteTracker {
        private const val PARAM_ENTRANCE = "entrance"
        private const val PARAM_CLICK_BUTTON = "click_button"
        private const val PARAM_INVITATION_CODE = "invitation_code"

        private const val VALUE_ENTRANCE_NEW_USER = "new_user"
        const val VALUE_SKIP = "skip"
        const val VALUE_FINISH = "finish"

        private const val EVENT_INVITATION_CODE_CLICK = "all_invitation_code_end_button_click"
        private const val EVENT_INVITATION_CODE_EXPOSURE = "all_invitation_code_fill_page_exposure"

        /**
         * Every click event carries the fixed entrance new_user, the button value (skip or finish)
         * and the code as typed.
         */
        fun trackSubmitClick(invitationCode: String, clickButton: String) {
            val params = HashMap<String, String>().apply {
                put(PARAM_ENTRANCE, VALUE_ENTRANCE_NEW_USER)
                put(PARAM_CLICK_BUTTON, clickButton)
                put(PARAM_INVITATION_CODE, invitationCode)
            }
            EventReporter.reportEventWithParams(EVENT_INVITATION_CODE_CLICK, params)
        }

        fun trackPageExposure() {
            EventReporter.reportEventWithParams(EVENT_INVITATION_CODE_EXPOSURE, hashMapOf())
        }
    }
}
