package floatpermission

import android.app.Activity
import com.lannevel.porostwo.utils.FloatPermissionCallback
import floatcallback.PermissionResultListener

/** Asks for the draw-over-other-apps permission that the float room needs. */
object FloatPermissionHelper {

    fun requestFloatPermission(activity: Activity, callback: FloatPermissionCallback) {
        FloatPermissionUtil.requestPermission(activity, object : PermissionResultListener {
            override fun onResult(granted: Boolean) = callback.onPermission(granted)
        })
    }
}
