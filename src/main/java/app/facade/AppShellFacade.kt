/*
 * Forwards every WebNavigator call to the navigator held in SdkConfigHolder's base config. This
 * gives code such as DownloadScheduler the app name and version without passing a config around.
 */
package app.facade

import android.content.Context
import app.api.WebNavigator
import app.sdk.SdkConfigHolder
import com.lannevel.base.base.LiquidBaseDialog
import com.opensource.svgaplayer.SVGAImageView

object AppShellFacade : WebNavigator {

    /**
     * Read once when the object is first accessed, so the base config must already hold its
     * navigator by then, and later replacements are not seen.
     */
    private val navigator = SdkConfigHolder.baseConfig.webNavigator

    override fun toWebViewActivity(
        targetPath: String,
        showTitle: Boolean,
        isTransparent: Boolean,
        title: String?,
    ) = navigator.toWebViewActivity(targetPath, showTitle, isTransparent, title)

    override fun createDialog(context: Context): LiquidBaseDialog = navigator.createDialog(context)

    override val appName: String get() = navigator.appName
    override val appVersion: String get() = navigator.appVersion
    override fun playSvga(context: Context, imageView: SVGAImageView) = navigator.playSvga(context, imageView)
}
