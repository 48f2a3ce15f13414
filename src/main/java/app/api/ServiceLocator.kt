/*
 * Single access point to the image, web, analytics and session services plus an untyped, possibly
 * null SDK handle.
 */
package app.api

interface ServiceLocator {
    val imageLoader: ImageLoader
    val webNavigator: WebNavigator
    val analyticsTracker: AnalyticsTracker
    val userSession: UserSession
    val sdkHandle: Any?
}
