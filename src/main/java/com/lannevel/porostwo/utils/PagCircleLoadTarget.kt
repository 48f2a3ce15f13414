/*
 * Glide target for playPagAvatarImage that puts the circle-cropped avatar bitmap into the PAG file
 * at image index 1. It is bound to the view and key that were current when the request started. A
 * result arriving after the activity is gone, or after the view has taken another key, is ignored,
 * and errors are only printed.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGImageView

class PagCircleLoadTarget(private val pagContainer: PAGImageView, private val tag: String, private val pagFile: PAGFile): CustomTarget<Bitmap>() {
    override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            if(isActivityDestroyed(pagContainer.context) || !pagContainer.hasSameTag(tag)) { // 已改变
                return
            }
            val image = PAGImage.FromBitmap(res)
            pagFile.replaceImage(1, image)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
