/*
 * Answers UserSession by reading the token and base URLs on each access. refreshToken stores
 * nothing; it triggers AccountUtil's invalid-token handling.
 */
package app.host.services

import app.api.UserSession
import app.config2.UrlConfig
import com.lannevel.poros.utils.AccountUtil

class NetworkConfig : UserSession {
    override val token: String get() = AccountUtil.getToken()

    override fun refreshToken(token: String?) {
        AccountUtil.handleTokenInvalid()
    }

    override val apiBaseUrl: String get() = UrlConfig.BASE_B_URL

    override val webBaseUrl: String get() = UrlConfig.BASE_URL

    override val registeredActivities: List<Class<*>> get() = emptyList()
}
