// Stand-in for SVGAPlayer's SVGASoundManager (com.opensource.svgaplayer), which no registry
// serves. This stand-in plays no sound of the animations; it keeps the volume that is set.
package com.opensource.svgaplayer

object SVGASoundManager {
    private var volume = 1f
    private var initialized = false

    fun init() {
        initialized = true
    }

    fun setVolume(volume: Float) {
        this.volume = volume.coerceIn(0f, 1f)
    }
}
