/*
 * Supplies host UI through WebNavigator. It provides a recharge dialog preset for gift sending, a
 * loading SVGA from a fixed path, web navigation through AppRouter, and fixed app name and version
 * strings.
 */
package app.host.services

import android.content.Context
import app.api.WebNavigator
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.opensource.svgaplayer.SVGAImageView

class UiProvider : WebNavigator {
    override fun createDialog(context: Context): LiquidBaseDialog {
        // The setters run inside apply before the dialog is returned, so callers receive it
        // already tagged.
        return RechargeCoinDialog(context).apply {
            setFromPayQuick(true)
            setRechargeSourceTag("send_gift")
            setRechargeFrom("family_gift_to_recharge")
        }
    }

    override fun playSvga(context: Context, imageView: SVGAImageView) {
        SvgaLoader.loadSvga(context, imageView, "svga/loading.svga")
    }

    override fun toWebViewActivity(
        targetPath: String,
        isShowNativeHeader: Boolean,
        hideToolBar: Boolean,
        fromTag: String?
    ) {
        // Only targetPath reaches the router, always with false. The other three parameters go
        // unused.
        AppRouter.routeToWebView(targetPath, false)
    }

    override val appVersion get() = "2.3.3.6"

    override val appName get() = "jinquan"

}
