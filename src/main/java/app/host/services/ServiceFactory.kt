package app.host.services

import app.api.AnalyticsTracker
import app.api.ImageLoadService
import app.api.ServiceLocator
import app.api.UserSession
import app.api.WebNavigator
import com.lannevel.poros.utils.AccountUtil

/**
 * Each getter builds a new instance per call, so callers never share an instance through this
 * locator.
 */
class ServiceFactory : ServiceLocator {
    override fun getUserSession(): UserSession = NetworkConfig()

    override fun getSdkHandle(): Any? = AccountUtil.getUserInfo()

    override fun getWebNavigator(): WebNavigator = UiProvider()

    override fun getImageLoader(): ImageLoadService = ImageLoader()

    override fun getAnalyticsTracker(): AnalyticsTracker = StatsReporter()

}
