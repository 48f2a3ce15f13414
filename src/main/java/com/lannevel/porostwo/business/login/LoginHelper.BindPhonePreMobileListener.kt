/*
 * Handles the quick-login SDK's phone-number prefetch before the bind-phone screen opens. Both
 * outcomes hide the loading view on the context when it is an Activity, then route to the
 * bind-phone screen with the same source, scene and extra. On success the login stack is cleared
 * first through LoginHelper.clearLoginStackThen, and routing runs from its follow-up block. On
 * error, routing happens at once. The token callbacks only log and then defer to the interface
 * defaults.
 */
package com.lannevel.porostwo.business.login

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.hideLoading
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import app.cloud.log.Reporter
import org.json.JSONObject

class BindPhonePreMobileListener(
    private val source: String,
    private val scene: String,
    private val extra: String,
    private val context: Context
) : QuickLoginPreMobileListener {

    override fun onExtendMsg(extendMsg: JSONObject?): Boolean {
        Reporter.log("toBindPhoneActivity onExtendMsg extendMsg:$extendMsg", true)
        return super.onExtendMsg(extendMsg)
    }

    /**
     * A failed prefetch still opens the bind-phone screen; only the stack clearing is skipped.
     */
    override fun onGetMobileNumberError(ydToken: String?, msg: String?) {
        // Navigation is posted to the UI thread, so the log line below may be written before it
        // runs.
        ThreadUtils.runOnUiThread {
            navigateToBindPhoneWithContext(context, source, scene, extra)
        }
        Reporter.log("toBindPhoneActivity onGetMobileNumberError $source,$scene,$extra,$msg", true)
    }

    override fun onGetMobileNumberSuccess(ydToken: String?, mobileNumber: String?) {
        ThreadUtils.runOnUiThread {
            clearAndNavigateToBindPhone(context, source, scene, extra)
        }
        Reporter.log("toBindPhoneActivity onGetMobileNumberSuccess $source,$scene,$extra", true)
    }

    override fun onGetTokenError(YDToken: String?, code: Int, msg: String?) {
        super.onGetTokenError(YDToken, code, msg)
        Reporter.log("toBindPhoneActivity onGetTokenError YDToken:$YDToken,code:$code,msg:$msg", true)
    }

    override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
        super.onGetTokenSuccess(YDToken, accessCode)
        Reporter.log("toBindPhoneActivity onGetTokenSuccess YDToken:$YDToken", true)
    }

    private fun clearAndNavigateToBindPhone(
        context: Context,
        source: String,
        scene: String,
        extra: String
    ) {
        (context as? Activity).hideLoading()
        // Routing is passed in as the block so it happens only after LoginHelper has cleared the
        // stack.
        LoginHelper.clearLoginStackThen(context, source, scene) {
            navigateToBindPhone(source, scene, extra)
        }
    }

    private fun navigateToBindPhoneWithContext(
        context: Context,
        source: String,
        scene: String,
        extra: String
    ) {
        (context as? Activity).hideLoading()
        navigateToBindPhone(source, scene, extra)
    }

    private fun navigateToBindPhone(source: String, scene: String, extra: String) {
        AppRouter.routeToBindPhone(source, scene, extra, 2)
    }
}
