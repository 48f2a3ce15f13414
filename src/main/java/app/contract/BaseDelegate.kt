package app.contract

import android.os.Bundle
import com.lib.common.router.RouterKeys

interface BaseDelegate {
    /**
     * These codes are nullable, so callers must handle a missing value.
     */
    fun getAppId(): Int?

    fun getIdProvider(): IdProvider

    fun getLoginHandler(): ActivityActionHandler

    fun trackEvent(name: String, params: Map<String, String>)

    fun navigate(type: RouterKeys, args: Bundle)

    fun getPlatformCode(): Int?

    fun getRoleCode(): Int?

    /** Backgrounds the host may give the feed's dialogs and top bar; null keeps the layout's own. */
    fun confirmBackgroundRes(): Int? = null

    fun cancelBackgroundRes(): Int? = null

    fun topBackgroundRes(): Int? = null
}
