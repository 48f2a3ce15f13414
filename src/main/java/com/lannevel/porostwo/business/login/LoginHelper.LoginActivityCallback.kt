/*
 * Ties the bind-phone page's lifecycle to LoginHelper's shared state. Creation records the
 * activity as a weak reference, subscribes the logout observer to the token-invalid flag and
 * tracks an exposure. Destruction clears the reference and unsubscribes.
 */
package com.lannevel.porostwo.business.login

import app.analytics.login.AnalyticsTracker
import android.app.Activity
import com.lannevel.poros.PorosApplication
import java.lang.ref.WeakReference
import lifecycle.RtcRoomListener
import app.cloud.log.Reporter
import app.media.utils.RoomViewModel

/**
 * 监听绑定手机号页 Activity 生命周期。
 */
class LoginActivityCallback(private val source: String) : RtcRoomListener() {
    override fun onCreate(activity: Activity) {
        Reporter.log("LoginManager createUnifyBindUiConfig onCreate", true)
        LoginHelper.setCurrentActivityRef(WeakReference(activity))
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .tokenInvalidFlag
            .observeForever(LoginHelper.getLogoutObserver())
        AnalyticsTracker.trackOneBindingPhoneExposure(source)
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        LoginHelper.getCurrentActivityRef()?.clear()
        LoginHelper.setCurrentActivityRef(null)
        // Removal works only if getLogoutObserver returns the instance added in onCreate;
        // otherwise observeForever keeps it attached.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .tokenInvalidFlag
            .removeObserver(LoginHelper.getLogoutObserver())
    }
}
