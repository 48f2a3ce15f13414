// Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat), under the name the app gives it:
// whether the app may draw over other apps, and the request that opens the system's setting.
package floatpermission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import floatcallback.PermissionResultListener

object FloatPermissionUtil {
    @JvmStatic
    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, listener: PermissionResultListener) {
        if (hasPermission(activity)) {
            listener.onResult(true)
            return
        }
        runCatching {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
        }
        listener.onResult(hasPermission(activity))
    }
}
