package permission

import androidx.core.app.NotificationManagerCompat
import com.lannevel.poros.PorosApplication

/** Tells the caller whether the app may post notifications. */
object PushPermissionChecker {
    fun check(callback: (granted: Boolean) -> Unit) {
        callback(NotificationManagerCompat.from(PorosApplication.context).areNotificationsEnabled())
    }
}
