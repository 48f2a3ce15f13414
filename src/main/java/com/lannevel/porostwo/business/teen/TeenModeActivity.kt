/*
 * Screen that shows whether teen mode is on and lets the user switch it. The main button routes to
 * the close or open flow based on the cached teenModeOn flag, which updateViews reloads from
 * AccountUtil at creation and whenever the app view model signals a status refresh. While teen
 * mode is on, back navigation is blocked and the back icon is hidden, so the user can leave only
 * through routing. An auto-close signal refreshes user info and leaves the page, reopening
 * MainActivity if it is not in the stack. When no MainActivity exists at creation, a token-invalid
 * observer stays attached until logout or onDestroy.
 */
package com.lannevel.porostwo.business.teen

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityTeenModeBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegate
import app.utils.LogUtils2

@Router(path = "/poros/teen_mode")
class TeenModeActivity : BaseActivity<ActivityTeenModeBinding>() {

    var entrance by extraDelegate<String>("entrance")
    /**
     * Cached copy of AccountUtil.isTeenModeEnabled. Only updateViews writes it, so click handling
     * and tracking read the state from the last refresh.
     */
    private var teenModeOn = false

    override fun getPageId() = "p_about_poros"

    override fun onBackPressed() {
        // System back is ignored while teen mode is on. Otherwise the page finishes and a home
        // screen is opened if none exists.
        if (teenModeOn) {
            return
        }
        super.onBackPressed()
        openMainIfAbsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes false so the first render tracks no exposure event. Only refresh notifications
        // report exposure.
        updateViews(false)
        mBinding.ivBack.setClickListener {
            openMainIfAbsent()
            finish()
        }
        mBinding.tvEnterTeenMode.setClickListener {
            if (teenModeOn) {
                AppRouter.routeToCloseTeenMode()
            } else {
                // Opening is refused with a short toast while AvKitManager.isInTalteTor() is true.
                // Closing has no such check.
                if (AvKitManager.isInTalteTor()) {
                    ToastUtils.showShort("请先下麦")
                } else {
                    AppRouter.routeToOpenTeenMode()
                }
            }
            // Runs after routing but still sees the state from before any change, because
            // teenModeOn changes only in updateViews.
            trackSwitchClick()
        }

        AppUtils.getAppViewModel().refreshStatusLiveData.observe(this, {
            updateViews(true)
        })

        AppUtils.getAppViewModel().autoCloseLiveData.observe(this, {
            if (it) {
                AccountUtil.refreshUserInfo(UserInfoSource.TeenModeAutoClose)
                openMainIfAbsent()
                finish()
            }
            AppUtils.getAppViewModel().autoCloseLiveData.clear()
        })
        registerTokenInvalidObserver()
    }

    /**
     * Attached with observeForever, so it is not bound to the lifecycle. It removes itself on the
     * first true value before logging out, and onDestroy removes it in every other case.
     */
    private val bindTokenInvalidObserver  = object : Observer<Boolean> {
        override fun onChanged(isInvalid: Boolean) {
            LogUtils2.log("bindTokenInvalidObserver  onChanged ${isInvalid} ")
            if (isInvalid == true) {
                AppUtils.getAppViewModel().tokenInvalidFlag.removeObserver(this)
                AccountUtil.logoutAndReset(this@TeenModeActivity, "teen_token_invalid")
            }
        }
    }

    private fun registerTokenInvalidObserver() {
        // Checked once in onCreate. If MainActivity is already in the stack, this page never
        // attaches the observer.
        val mainExist = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
        LogUtils2.log("bindTokenInvalidObserver  ${mainExist.not()} ")
        if (mainExist.not()) {
            AppUtils.getAppViewModel().tokenInvalidFlag.observeForever(bindTokenInvalidObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        AccountUtil.refreshUserInfo(UserInfoSource.TeenModeOnResume)
    }

    override fun onDestroy() {
        AppUtils.getAppViewModel().tokenInvalidFlag.removeObserver(bindTokenInvalidObserver)
        super.onDestroy()
    }

    private fun openMainIfAbsent() {
        // Scans the whole activity list, so a MainActivity anywhere in the stack counts as
        // present.
        val exists = ActivityUtils.getActivityList().any { it is MainActivity }
        if (!exists) {
            AppRouter.routeToHome(this, fromTeenMode = true)
        }
    }

    private fun updateViews(isFromNotify: Boolean) {
        teenModeOn = AccountUtil.isTeenModeEnabled
        mBinding.ivBack.setVisibleOrInvisible(!teenModeOn)
        mBinding.tvEnterTeenMode.text = if (teenModeOn) "关闭青少年模式" else "打开青少年模式"
        mBinding.leftTips3.isVisible = !teenModeOn
        mBinding.tvItem3.isVisible = !teenModeOn
        if (isFromNotify) {
            trackSwitchExposure()
        }
    }

    private fun trackSwitchClick() {
        StatisticsUtils.trackClick(
            "all_adolescent_model_set_click", mutableMapOf<String, String>().apply {
                // A null entrance extra is sent as an empty string. button_type names the action
                // being taken, the opposite of the current state; for example, when teen mode is
                // on the value is "off".
                this["entrance"] = entrance ?: ""
                this["button_type"] = if (teenModeOn) "off" else "on"
            }
        )
    }

    private fun trackSwitchExposure() {
        StatisticsUtils.trackEvent(
            "all_adolescent_model_set_exposure", mutableMapOf<String, String>().apply {
                this["entrance"] = entrance ?: ""
                // model_type reports the current state, unlike button_type in the click event.
                this["model_type"] = if (teenModeOn) "on" else "off"
            }
        )
    }
}
