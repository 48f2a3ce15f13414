package app.api

/**
 * userId, token and nickname are nullable, so callers must handle a missing session.
 */
interface UserSession {
    val userId: String?
    val token: String?
    val nickname: String?
    val registeredActivities: List<Class<*>>
    fun update(value: String?)
}
