/*
 * Holds the application, its context and the host BaseDelegate in process-wide state, and forwards
 * navigation, login handling and background lookups to that delegate. init must run before any
 * other member is read, because the lateinit fields throw until it sets them.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.contract.ActivityActionHandler
import app.contract.BaseDelegate
import com.lib.common.router.RouterKeys

@SuppressLint("StaticFieldLeak")
object CommonApp {

    lateinit var appContext: Context

    lateinit var application: Application

    private var debugMode: Boolean = false

    lateinit var baseDelegate: BaseDelegate

    /**
     * An application that is not a ViewModelStoreOwner is rejected before any field is assigned,
     * so every lateinit stays unset.
     */
    fun init(application: Application, debugMode: Boolean, delegate: BaseDelegate) {
        if (application is ViewModelStoreOwner) {
            this.application = application
            this.appContext = application.applicationContext
            this.debugMode = debugMode
            this.baseDelegate = delegate
        } else {
            throw IllegalArgumentException("Application must implements ViewModelStoreOwner")
        }
    }

    /** The host's delegate, under the name the feed screens read it by. */
    val delegate: BaseDelegate
        get() = baseDelegate

    fun topBackgroundRes(): Int? = baseDelegate.topBackgroundRes()

    /**
     * Routing is left to the host; this only hands the key and bundle across.
     */
    fun navigate(keys: RouterKeys, bundle: Bundle) {
        baseDelegate.navigate(keys, bundle)
    }

    /**
     * Fetched from the delegate on every access instead of being cached.
     */
    val loginHandler: ActivityActionHandler
        get() = baseDelegate.getLoginHandler()
}
