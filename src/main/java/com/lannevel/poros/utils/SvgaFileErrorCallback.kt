/*
 * Completion handler for loadSvgaFromFileWithError. It shows or forwards the decoded animation and
 * passes parse errors to the caller's onFail.
 */
package com.lannevel.poros.utils

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

class SvgaFileErrorCallback(
    private val callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)?,
    private val view: SVGAImageView, private val file: File,
    private val onFail: (() -> Unit)?
) : SVGAParser.ParseCompletion {
    /**
     * With no callback, it sets the item and plays from frame 0. Exposure is logged without a
     * source, so the tracked scene is an empty string.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (callback != null) {
            callback.invoke(view, videoItem)
        } else {
            view.setVideoItem(videoItem)
            view.stepToFrame(0, true)
        }
        SvgaAnimationUtils.logAnimExpose(file)
    }

    override fun onError() {
        onFail?.invoke()
    }
}
