// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), which no registry serves:
// one parsed animation, with its canvas size, frame rate, frame count, images and sprite frames.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

/** One frame of one sprite: its opacity, the box its image fills and the transform of that box. */
class SVGAFrame(val alpha: Float, val layout: RectF, val transform: Matrix?)

/** One layer of the animation: the image key it shows and its state in each frame. */
class SVGASprite(val imageKey: String?, val frames: List<SVGAFrame>)

class SVGAVideoEntity(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int,
    val images: MutableMap<String, Bitmap>,
    val sprites: List<SVGASprite>
) {
    /** Frees the decoded images; the entity draws nothing afterwards. */
    fun clear() {
        images.values.forEach { if (!it.isRecycled) it.recycle() }
        images.clear()
    }
}

typealias SVGAVideoItem = SVGAVideoEntity
