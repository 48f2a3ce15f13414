/*
 * Reads the signed-in user id from the host delegate and forwards tracked events to it.
 */
package app.analytics

import app.core.CommonApp

object AnalyticsTracker {

    val currentUserId: String
        get() = CommonApp.baseDelegate.getIdProvider().getUserId()

    fun isCurrentUser(userId: String?): Boolean {
        // Null or empty ids never match, even when the provider itself returns an empty id.
        return !userId.isNullOrEmpty() && userId == currentUserId
    }

    fun trackEvent(event: String, params: Map<String, String>) {
        CommonApp.baseDelegate.trackEvent(event, params)
    }
}
