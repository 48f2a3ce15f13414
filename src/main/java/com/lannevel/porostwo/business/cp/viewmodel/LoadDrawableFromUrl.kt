/*
 * Loads an image through Glide and waits for the result, returning the Drawable, or null with a
 * printed stack trace if anything throws; because it waits on a future, it blocks the calling
 * thread.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide

fun loadDrawableFromUrl(context: Context, imageUrl: String, width: Int?, height: Int?): Drawable? {
    return try {
        val requestBuilder = Glide.with(context)
            .asDrawable()
            .load(imageUrl)
        // The size override applies only when both width and height are given; with one of them
        // null, the image loads at Glide's default size.
        val futureTarget = if (width != null && height != null) {
            requestBuilder.override(width, height).submit()
        } else {
            requestBuilder.submit()
        }

        futureTarget.get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
