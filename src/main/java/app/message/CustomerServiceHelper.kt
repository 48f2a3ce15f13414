/*
 * Maps an action string to a customer-service step: a report screen opened with a fresh random id,
 * a Sobot chat, or a toast for any other value.
 */
package app.message

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.SobotChatHelper
import java.util.UUID

object CustomerServiceHelper {

    fun handleAction(action: String?) {
        // Null or empty actions do nothing at all, not even a toast.
        if (action.isNullOrEmpty()) {
            return
        }
        when (action) {
            "report" -> {
                // Each report gets a new random UUID string, while the first two arguments are
                // passed as empty strings.
                var reportUUID = UUID.randomUUID().toString()
                AppRouter.routeToReportUser("", "",reportUUID)
            }
            "sobot" -> {
                SobotChatHelper.openChat(PorosApplication.instance)
            }
            else -> {
                ToastUtils.showLong("暂不支持该功能")
            }
        }
    }
}
