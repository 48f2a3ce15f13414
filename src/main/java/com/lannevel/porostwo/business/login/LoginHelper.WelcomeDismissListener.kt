/*
 * When the welcome popup closes, resets the login flow unless the shared agreed flag is set and
 * always clears the user session. It exits via LoginHelper.handleWelcomeExit only when the context
 * is a WelcomeActivity.
 */
package com.lannevel.porostwo.business.login

import android.app.Activity
import android.content.Context
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.start.WelcomeActivity
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

class WelcomeDismissListener(
    private val agreed: Ref.BooleanRef,
    private val context: Context
) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        if (!agreed.element) {
            LoginHelper.resetLoginFlow()
        }
        AccountUtil.clearUserSession()
        if (context is WelcomeActivity) {
            LoginHelper.handleWelcomeExit(
                context as Activity,
                "welcome_userinfo_cancel",
                true
            )
        }
    }
}
