/*
 * Walks a newly registered user through sex, birthday and profile-completion pages. onCreate maps
 * the account's register_status to a starting step. setLoginParams and submitProfile store the
 * step in stepType and send data through UserProfileViewModel. One observer reads stepType to
 * decide what follows. On success, step 1 shows the birthday page and refreshes config, step 5
 * shows a new profile page, and step 4 syncs the account and leaves. On failure it reports an
 * event and leaves only at step 5. Config is requested again on destroy.
 */
package com.lannevel.porostwo.business.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.media.utils.AppUtils
import com.bun.miitmdid.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityNewComerGuideBinding
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.register.BirthdayFragment
import com.lannevel.porostwo.business.login.register.ProfileCompleteFragment
import com.lannevel.porostwo.business.login.register.SexFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import statistics.ProStatistics as StatsReporter
import viewmodel.UserProfileViewModel

class NewComerGuideActivity : BaseActivity<ActivityNewComerGuideBinding>() {
    companion object {
    }

    /**
     * Created on first access, which is the observer registration in onCreate.
     */
    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(UserProfileViewModel::class.java)
    }

    /**
     * Current page, and also the key the result observer switches on. It must be set before the
     * request whose result it handles. showStep knows 0, 1 and 5, and 4 is set only by
     * submitProfile.
     */
    private var stepType = 0
    private var typeValue = ""
    private var appendValue = ""
    private var levelValue = ""
    private var extraParams: Map<String, Any> = mapOf()
    override fun getPageId(): String = "user_info"
    override fun needTransparent(): Boolean = true
    private lateinit var currentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, so every result, whichever method sent its request, is judged by the
        // stepType value at the time it arrives.
        viewModel.getCommonResult().observe(this, {
            if (it.code == 0) {
                // On success, any other stepType, including 0, matches no branch and changes
                // nothing.
                when (stepType) {
                    1 -> {
                        showStep(stepType, appendValue, typeValue)
                        AppConfigManager.requestUserConfig()
                        AppConfigManager.requestAppConfig()
                        AppConfigManager.fetchGlobalConfig()
                    }

                    5 -> {
                        showStep(stepType, appendValue, typeValue)
                    }

                    4 -> {
                        AccountUtil.syncUserInfo(UserInfoSource.NewComerEndStep)
                        MmkvUtil.encode("show_interest_tags_pending", true)
                        routeAfterRegister()
                    }
                }

            } else {
                // On failure only step 5 leaves the wizard, and other steps stay on the current
                // page. Every failure sends b_user_failed with submit_type user_control_group.
                if (stepType == 5) {
                    routeAfterRegister()
                }
                //提交用户数据错误
                val params = HashMap<String, String>()
                params["submit_type"] = "user_control_group"
                StatsReporter.onEvent("b_user_failed", params)
            }

        })
        // For example, "birthday" and "age" both start on the profile page (5), "gender" starts on
        // the birthday page (1), and "", null or any other status starts on the sex page (0).
        stepType = when (AccountUtil.getUserInfo()?.getRegister_status()) {
            "" -> 0
            "gender" -> 1
            "birthday" -> 5
            "age" -> 5
            else -> 0
        }
        showStep(stepType)
    }

    private fun showStep(step: Int, append: String = "", type: String = "") {

        // Each branch picks the fragment and the counter text. Step 0 shows "1", step 1 shows "2"
        // and step 5 shows "3", each over "/4".
        when (step) {
            0 -> {
                currentFragment = SexFragment.newInstance()
                getMBinding().guideStepTv.text = "1"
                getMBinding().guideStepTitleTv.text = "您的\"性别\"是？"
                getMBinding().guideStepTipTv.text = "性别选择后不可修改哦～"
                getMBinding().guideStepAllTv.text = "/4"
            }

            1 -> {
                getMBinding().guideStepTv.text = "2"
                getMBinding().guideStepTipTv.text = "生日选择后不可修改哦～"
                currentFragment = BirthdayFragment.newInstance()
                getMBinding().guideStepTitleTv.text = "您的\"生日\"是？"
                getMBinding().guideStepAllTv.text = "/4"
            }

            5 -> {
                currentFragment = ProfileCompleteFragment.newInstance()
                getMBinding().guideStepTv.text = "3"
                getMBinding().guideStepAllTv.text = "/4"
                getMBinding().guideStepTitleTv.text = "完善个人资料"
                getMBinding().guideStepTipTv.text = "让大家更好的认识你"
            }
        }
        // replace swaps out whatever fragment the container held. Each fragment is tagged with its
        // class's simple name.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, currentFragment, currentFragment.javaClass.simpleName)
            .commit()
    }

    private fun routeAfterRegister() {
        // When LoginHelper takes over the end of the guide, the page just closes without routing.
        if (LoginHelper.interceptGuideFinish(this)) {
            finish()
            return
        }
        val config: AppBaseConfigBean? = AppConfigManager.getBaseConfig()
        // A null config, or one without invitation registration, goes to home.
        if (config != null && config.isInvitationReg) {
            AppRouter.navigateToInvitationRegister()
        } else {
            AppRouter.routeToHome(this, source = "NewComerGuideActivity2")
        }
        finish()
    }

    fun setLoginParams(
        jsonObject: Map<String, Any>,
        step: Int,
        append: String = "",
        type: String = "",
        level: String = ""
    ) {
        // stepType is set before updateUserInfo, so the observer handles this request's result
        // under the new step.
        stepType = step
        appendValue = append
        typeValue = type
        levelValue = level
        extraParams = jsonObject
        viewModel.updateUserInfo(jsonObject)
    }

    fun submitProfile(nickName: String, avatarUrl: String) {
        // Step 4 is set before the submit so that a success takes the sync-and-leave branch.
        stepType = 4
        viewModel.submitUserFields(
            mapOf(
                "nick_name" to nickName,
                "avatar_url" to avatarUrl
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Config is requested on every destroy, even after a step 1 success already requested it.
        AppConfigManager.requestUserConfig()
        AppConfigManager.requestAppConfig()
        AppConfigManager.fetchGlobalConfig()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The start is logged each time the window gains focus, not only the first time.
        if (hasFocus) {
            PorosApplication.AppEventLogger.logAppStart(System.currentTimeMillis(), getPageId())
        }
    }
}
