/*
 * Completion handler for asset loads. It either forwards the decoded animation or puts it on the
 * view, and it tracks no exposure.
 */
package com.lannevel.poros.utils

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayCallback(
    private val callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)?,
    private val view: SVGAImageView,
    private val loop: Boolean
) : SVGAParser.ParseCompletion {
    /**
     * loop is passed as stepToFrame's second argument, the slot the file callbacks always fill
     * with true.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (callback != null) {
            callback.invoke(view, videoItem)
        } else {
            view.setVideoItem(videoItem)
            view.stepToFrame(0, loop)
        }
    }

    override fun onError() {

    }
}
