/*
 * Fills the BaseDelegate contract with host resource ids, providers, analytics and navigation. The
 * provider getters build a new object on each call. trackEvent forwards straight to EventReporter.
 * navigate turns a router key plus Bundle extras into a typed AppRouter call.
 */
package app.host.routes

import android.os.Bundle
import app.contract.ActivityActionHandler
import app.contract.BaseDelegate
import app.contract.IdProvider
import analytics.EventReporter
import com.lib.common.router.RouterKeys
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.poros.R

class ModuleConfig : BaseDelegate {

    /**
     * All three of these codes return resource ids from the host R class, not resolved values.
     */
    override fun getAppId() = R.drawable.jqtheme_header_bg

    override fun getPlatformCode() = R.string.jq_platform

    override fun getRoleCode() = R.drawable.jqtheme_purchase_svip_icon

    override fun getIdProvider(): IdProvider = AccountIdProvider()

    /**
     * The returned PermissionRequester answers requestLogin with a storage-permission request.
     */
    override fun getLoginHandler(): ActivityActionHandler = PermissionRequester()

    override fun trackEvent(event: String, params: Map<String, String>) {
        EventReporter.reportEventWithParams(event, params)
    }

    override fun navigate(key: RouterKeys, bundle: Bundle) {
        // Keys without a branch fall into the empty else and do nothing.
        when (key) {
            RouterKeys.ROUTER_REPORT_USER -> {
                AppRouter.routeToReportUser(
                    reportedUserId = bundle.getString("reportedUserId", ""),
                    reportContent = "",
                    contactId = bundle.getString("contactId", "")!!,
                    entrance = bundle.getString("entrance", "")
                )
            }

            RouterKeys.USER_CENTER -> {
                AppRouter.routeToUserCenter(
                    targetUserId = bundle.getString("mUserId", "")!!,
                    source = "private_chat",
                    showSendMsg = bundle.getBoolean("showSendMessage", false)
                )
            }

            RouterKeys.LIVE_VOICE -> {
                AppRouter.routeToLiveVoice(
                    roomId = bundle.getString("imRoomId", ""),
                    configRoomId = bundle.getString("roomId", ""),
                    from = bundle.getString("audienceFrom", "libCommon"),
                    enterSceneTip = bundle.getString("enterSceneTip", "")
                )
            }

            else -> {}
        }
    }
}
