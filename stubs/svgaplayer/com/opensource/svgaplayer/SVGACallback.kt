// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer), which no registry serves:
// the playback events of an SVGAImageView. OooO0O0/OooO0OO are the names some callers give
// onRepeat/onFinished; either name may be overridden.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()

    fun onFinished() = OooO0OO()

    fun onRepeat() = OooO0O0()

    fun onStep(frame: Int, percentage: Double)

    fun OooO0O0() {}

    fun OooO0OO() {}
}
