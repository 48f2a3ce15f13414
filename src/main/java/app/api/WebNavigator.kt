/*
 * Host-side hooks for the app name and version, opening a web page, building a dialog and playing
 * an SVGA animation into a view.
 */
package app.api

import android.content.Context
import com.lannevel.base.base.LiquidBaseDialog
import com.opensource.svgaplayer.SVGAImageView

interface WebNavigator {
    val appName: String
    val appVersion: String
    /**
     * The default argument values apply to calls made through this interface, such as calls via
     * AppShellFacade.
     */
    fun toWebViewActivity(targetPath: String, showTitle: Boolean = true, isTransparent: Boolean = false, title: String? = null)
    fun createDialog(context: Context): LiquidBaseDialog
    fun playSvga(context: Context, imageView: SVGAImageView)
}
