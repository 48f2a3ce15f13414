package app.utils

import android.app.Application
import android.content.Context

/**
 * Holds the application context; PorosApplication sets it in onCreate through init.
 */
object AppContextHolder {
    private lateinit var appContext: Context

    @JvmStatic
    fun init(application: Application) {
        appContext = application.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = appContext
}
