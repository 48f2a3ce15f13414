package app.api

/**
 * The network settings the SDK parts read: the token, the servers' base URLs (each ends in '/')
 * and the token refresh that a request answered with an expired token starts.
 */
interface UserSession {
    val apiBaseUrl: String
    val token: String?
    val webBaseUrl: String
    val registeredActivities: List<Class<*>>
    fun refreshToken(token: String?)
    val baseUrl: String get() = apiBaseUrl
    val liveHost: String get() = webBaseUrl
}
