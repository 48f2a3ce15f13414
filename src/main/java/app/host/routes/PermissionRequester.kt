package app.host.routes

import androidx.fragment.app.FragmentActivity
import app.contract.ActivityActionHandler
import com.lannevel.porostwo.utils.PermissionHelper

/**
 * Both requests are answered by permission prompts, and the nullable callback is forwarded as
 * given.
 */
class PermissionRequester : ActivityActionHandler {

    override fun requestLogin(activity: FragmentActivity, onGranted: ((Boolean) -> Unit)?) {
        PermissionHelper.requestStoragePermissions(activity, onGranted)
    }

    override fun requestVerify(activity: FragmentActivity, onComplete: ((Boolean) -> Unit)?) {
        PermissionHelper.requestRtcPermissions(activity, onComplete)
    }
}
