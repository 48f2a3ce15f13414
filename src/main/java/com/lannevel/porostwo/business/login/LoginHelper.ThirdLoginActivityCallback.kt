/*
 * Ties the one-click login page's lifecycle to LoginHelper's shared state. onCreate tracks
 * exposures, records the activity weakly and on the view, subscribes the login and logout
 * observers and finishes other open activities. onDestroy undoes this and also clears the shared
 * login flag, the view ref and the button ref. onResume hides the progress bar.
 */
package com.lannevel.porostwo.business.login

import app.analytics.login.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.login.view.ThirdLoginView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import lifecycle.RtcRoomListener
import app.media.utils.RoomViewModel

class ThirdLoginActivityCallback(
    private val view: ThirdLoginView,
    private val context: Context,
    private val loginFlag: Ref.BooleanRef,
    private val loginView: Ref.ObjectRef<View?>,
    private val loginButton: Ref.ObjectRef<Button?>
) : RtcRoomListener() {

    override fun onCreate(activity: Activity) {
        AnalyticsTracker.trackOneClickLoginPageExposure()
        AnalyticsTracker.trackLoginRegisterExposure("phone")
        LoginHelper.setCurrentActivityRef(WeakReference(activity))
        view.activity = activity
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .getLoginSuccess()
            .observeForever(LoginHelper.getLoginObserver())
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .tokenInvalidFlag
            .observeForever(LoginHelper.getLogoutObserver())
        // Every listed activity except this page and the launching context is finished, leaving
        // the login page on top.
        ActivityUtils.getActivityList().forEach { item ->
            if (item == activity || item == context) return@forEach
            item.finish()
        }
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
        LoginHelper.clearLoginViews(loginView, loginButton)
        // loginFlag is shared with the caller through a Ref, so the caller sees false once the
        // page is destroyed.
        loginFlag.element = false
        LoginHelper.getCurrentActivityRef()?.clear()
        LoginHelper.setCurrentActivityRef(null)
        // Both observers are removed through the same getters used in onCreate, which must return
        // the same instances.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .getLoginSuccess()
            .removeObserver(LoginHelper.getLoginObserver())
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .tokenInvalidFlag
            .removeObserver(LoginHelper.getLogoutObserver())
    }

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
        val weakActivity = LoginHelper.getCurrentActivityRef()
        val current = weakActivity?.get()
        // The progress bar is hidden on the tracked activity, which may differ from the resumed
        // one.
        current?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
    }
}
