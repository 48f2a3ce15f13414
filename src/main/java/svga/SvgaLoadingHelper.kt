/*
 * Decodes the bundled loading animation from assets on every playLoading call, then sets it on the
 * given view and starts it once parsing completes.
 */
package svga

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/** Plays the loading animation (assets/loading.svga) in the loading window's view, looping. */
object SvgaLoadingHelper {

    private const val LOADING_ASSET = "loading.svga"

    fun playLoading(context: Context, view: SVGAImageView) {
        SVGAParser(context).decodeFromAssets(LOADING_ASSET, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            // A parse error leaves the view as it was and reports nothing.
            override fun onError() {}
        })
    }
}
