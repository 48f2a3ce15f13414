// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer), which no registry serves:
// the playback events of an SVGAImageView. onFinished and onRepeat do nothing unless overridden.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()

    fun onFinished() {}

    fun onRepeat() {}

    fun onStep(frame: Int, percentage: Double)
}
