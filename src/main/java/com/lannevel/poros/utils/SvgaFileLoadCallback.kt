/*
 * Completion handler for loadSvgaFromFile. It shows or forwards the decoded animation, logs
 * exposure with the caller's source, and logs parse errors with the path.
 */
package com.lannevel.poros.utils

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import logging.ZmLog
import java.io.File

class SvgaFileLoadCallback(
    private val callback: ((view: SVGAImageView, videoItem: SVGAVideoEntity) -> Unit)?,
    private val view: SVGAImageView, private val file: File, private val source: String?,
    private val dataPath: String
) : SVGAParser.ParseCompletion {
    /**
     * The view is left alone when a callback is given, so the callback must set the item itself.
     * Exposure is logged on either branch.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (callback != null) {
            callback.invoke(view, videoItem)
        } else {
            view.setVideoItem(videoItem)
            view.stepToFrame(0, true)
        }
        SvgaAnimationUtils.logAnimExpose(file, source)
    }

    /**
     * Logs whether the file still exists, which tells a missing file apart from a bad one.
     */
    override fun onError() {
        ZmLog.log(
            "decodeFromInputStream onError, dataPath: $dataPath" + ", " +
                    "exist: ${file.exists()}"
        )
    }
}
