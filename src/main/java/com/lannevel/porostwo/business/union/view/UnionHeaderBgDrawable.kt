/*
 * Draws a header background in three layers: a white fill, then a bitmap fetched from a url and
 * passed through centerCropBitmap to a requested size, then a white wash whose strength follows
 * the drawable's alpha. loadImage starts the fetch, and onBitmapLoaded stores the result and calls
 * invalidateSelf. Until the first load delivers a bitmap, draw paints only white.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.media.utils.AppUtils
import com.lannevel.porostwo.utils.centerCropBitmap
import com.lannevel.porostwo.utils.loadBitmapPair
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.subscribeNext

internal class UnionHeaderBgDrawable(private val context: Context) : Drawable() {

    private var bitmap: Bitmap? = null

    private val paintLazy = AppUtils.lazyNone {
        createPaint()
    }

    private fun getPaint(): Paint {
        return paintLazy.value
    }

    private fun createPaint(): Paint = Paint()

    /**
     * Last url handed to loadImage. It is recorded before the fetch finishes, so a repeat call
     * with the same url returns early even if that fetch yielded no bitmap.
     */
    private var url: String? = null
    private fun onBitmapLoaded(width: Int, height: Int, bitmap: Pair<String?, Bitmap?>) {
        // A null bitmap keeps whatever bitmap was held before.
        if (bitmap.second != null) {
            this.bitmap = centerCropBitmap(bitmap.second!!, width, height)
            invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        if (this.alpha != alpha) {
            this.alpha = alpha
            invalidateSelf()
        }
    }

    private var alpha: Int = 255

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * Reported as opaque because draw always starts with a solid white fill.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)

        bitmap?.let { _bitmap ->
            canvas.drawBitmap(_bitmap, 0F, 0F, getPaint())
            // The wash alpha is the inverse of alpha. At 255 the wash is invisible and the bitmap
            // shows fully, at 200 the wash alpha is 55, and at 0 the bitmap is covered in white.
            canvas.drawColor(Color.argb(255 - alpha, 255, 255, 255))
        }
    }

    fun loadImage(url: String?, width: Int, height: Int) {
        if (url.isNullOrBlank()) {
            return
        }

        if (url == this.url) {
            return
        }
        this.url = url

        // 预加载背景
        loadBitmapPair(
            context,
            url,
            transform = false,
        ).observeIoToMain().subscribeNext {
            onBitmapLoaded(width, height, it)
        }
    }
}
