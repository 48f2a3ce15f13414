/*
 * Forwards login and verification requests to the host's login handler in CommonApp, passing the
 * optional callback through unchanged.
 */
package app.analytics

import androidx.fragment.app.FragmentActivity
import app.core.CommonApp

object ActivityLauncher {

    fun launchLogin(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
        CommonApp.loginHandler.requestLogin(activity, callback)
    }

    fun launchVerify(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
        CommonApp.loginHandler.requestVerify(activity, callback)
    }
}
