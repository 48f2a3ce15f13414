package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import rx.StreamEmitter
import target.ImageTarget
import transition.ImageTransition

/**
 * Emits one single-entry map keyed by bitmapKey for each ready bitmap. The emitter is never
 * completed or errored here.
 */
class CircleBitmapTarget(
    private val emitter: StreamEmitter<Map<String, Bitmap>>,
    private val bitmapKey: String
) : ImageTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        emitter.onNext(
            mapOf(
                bitmapKey to resource
            )
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
