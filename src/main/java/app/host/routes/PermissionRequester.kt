/*
 * Implements ActivityActionHandler by forwarding both requests to PermissionHelper, one for
 * storage permissions and one for RTC permissions. Its companion offers static helpers for the
 * float-window permission under several names. Every check alias goes through one null-safe
 * hasPermission. Every request alias goes through requestPermission, which needs an Activity.
 */
package app.host.routes

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import callback.BooleanCallback
import floatcallback.PermissionResultListener
import floatpermission.FloatPermissionUtil
import app.contract.ActivityActionHandler
import com.lannevel.porostwo.utils.PermissionHelper

class PermissionRequester : ActivityActionHandler {

    override fun requestLogin(activity: FragmentActivity, onGranted: ((Boolean) -> Unit)?) {
        // A null onGranted is forwarded as is to PermissionHelper.
        PermissionHelper.requestStoragePermissions(activity, onGranted)
    }

    override fun requestVerify(activity: FragmentActivity, onComplete: ((Boolean) -> Unit)?) {
        PermissionHelper.requestRtcPermissions(activity, onComplete)
    }

    /** Told when the float-window permission is granted. */
    fun interface Callback {
        fun onGranted()
    }

    /** The float-window (draw over other apps) permission, under the names the screens call it by. */
    companion object {
        @JvmStatic
        fun hasPermission(context: Context?): Boolean = context != null && FloatPermissionUtil.hasPermission(context)

        @JvmStatic
        fun hasOverlayPermission(context: Context?): Boolean = hasPermission(context)

        @JvmStatic
        fun hasFloatPermission(context: Context?): Boolean = hasPermission(context)

        @JvmStatic
        fun checkOverlayPermission(context: Context?): Boolean = hasPermission(context)

        @JvmStatic
        fun requestPermission(context: Context?, callback: BooleanCallback) {
            // A non-Activity context, such as an application context, returns here silently, so
            // the callback is never invoked.
            val activity = context as? Activity ?: return
            // Adapts the library's PermissionResultListener to BooleanCallback, passing the
            // granted flag through unchanged.
            FloatPermissionUtil.requestPermission(activity, object : PermissionResultListener {
                override fun onResult(granted: Boolean) = callback.onResult(granted)
            })
        }

        @JvmStatic
        fun requestOverlayPermission(context: Context?, callback: BooleanCallback) = requestPermission(context, callback)

        @JvmStatic
        fun requestFloatPermission(context: Context?, callback: BooleanCallback) = requestPermission(context, callback)

        @JvmStatic
        fun requestFloatPermission(context: Context?, callback: Callback) =
            requestPermission(context) { granted -> if (granted) callback.onGranted() }
    }
}
