/*
 * Acts as the ServiceLocator for the host implementations. Every property is a getter, so each
 * read builds a fresh instance or queries AccountUtil again.
 */
package app.host.services

import app.api.AnalyticsTracker
import app.api.ImageLoader as ImageLoadService
import app.api.ServiceLocator
import app.api.UserSession
import app.api.WebNavigator
import com.lannevel.poros.utils.AccountUtil

class ServiceFactory : ServiceLocator {
    override val userSession: UserSession get() = NetworkConfig()

    override val sdkHandle: Any? get() = AccountUtil.getUserInfo()

    override val webNavigator: WebNavigator get() = UiProvider()

    override val imageLoader: ImageLoadService get() = ImageLoader()

    override val analyticsTracker: AnalyticsTracker get() = StatsReporter()

}
