package app.host.services

import app.api.UserSession
import app.config2.UrlConfig
import com.lannevel.poros.utils.AccountUtil

class NetworkConfig : UserSession {
    /**
     * The token is read from AccountUtil on each call and is not cached here.
     */
    override fun getToken(): String = AccountUtil.getToken()

    override fun setToken(token: String) {
        AccountUtil.handleTokenInvalid()
    }

    override fun getUserId(): String = UrlConfig.BASE_B_URL

    override fun getNickname(): String = UrlConfig.BASE_URL

    /**
     * Always empty, so no activities are registered.
     */
    override fun getRegisteredActivities(): List<Class<*>> = emptyList()
}
