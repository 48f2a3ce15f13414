/*
 * Glide target used by loadBitmapWithCrop for both circle and plain requests. It emits each
 * delivered bitmap as a one-entry map keyed by bitmapKey. onLoadCleared is empty, and the target
 * keeps no bitmap reference.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import rx.StreamEmitter
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

class ConditionalCircleBitmapTarget(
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
