/*
 * Keeps the application context, a debug flag and the ServiceLocator in process-wide state, and
 * exposes three of the locator's services under config-style names. init must run first.
 */
package app.sdk

import android.annotation.SuppressLint
import android.content.Context
import app.api.AnalyticsTracker
import app.api.ImageLoader
import app.api.ServiceLocator
import app.api.UserSession

@SuppressLint("StaticFieldLeak")
object SdkConfigHolder {

    lateinit var appContext: Context

    var isDebugMode: Boolean = false
        private set

    lateinit var baseConfig: ServiceLocator

    fun init(context: Context, debugMode: Boolean, config: ServiceLocator) {
        // Keeping the application context rather than the passed one avoids holding an activity.
        appContext = context.applicationContext
        this.isDebugMode = debugMode
        this.baseConfig = config
    }

    /**
     * These getters read baseConfig on each call, so they throw until init has set it.
     */
    val platformConfig: AnalyticsTracker get() = baseConfig.analyticsTracker
    val netConfig: UserSession get() = baseConfig.userSession
    val cacheConfig: ImageLoader get() = baseConfig.imageLoader
}
