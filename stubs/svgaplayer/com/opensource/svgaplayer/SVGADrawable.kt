// Stand-in for SVGAPlayer's SVGADrawable (com.opensource.svgaplayer), which no registry serves:
// draws one frame of an SVGAVideoEntity, scaled to fit its bounds, with the dynamic images and
// texts of an SVGADynamicEntity in place of the layers they name.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {
    var currentFrame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var cleared = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        dynamicItem.onChanged = { invalidateSelf() }
    }

    /** Drops the animation's sounds; this stand-in plays none, so there is nothing to release. */
    fun clearAudio() {}

    override fun draw(canvas: Canvas) {
        if (cleared || videoItem.videoWidth <= 0 || videoItem.videoHeight <= 0) return
        val b = bounds
        val scale = minOf(b.width() / videoItem.videoWidth, b.height() / videoItem.videoHeight).toFloat()
        canvas.save()
        canvas.translate(
            b.left + (b.width() - videoItem.videoWidth.toFloat() * scale) / 2,
            b.top + (b.height() - videoItem.videoHeight.toFloat() * scale) / 2
        )
        canvas.scale(scale, scale)
        for (sprite in videoItem.sprites) {
            val frame = sprite.frames.getOrNull(currentFrame) ?: continue
            if (frame.alpha <= 0f) continue
            val key = sprite.imageKey ?: continue
            canvas.save()
            frame.transform?.let { canvas.concat(it) }
            paint.alpha = (frame.alpha * 255).toInt().coerceIn(0, 255)
            val bitmap = dynamicItem.dynamicImages[key] ?: videoItem.images[key]
            val box = RectF(0f, 0f, frame.layout.width(), frame.layout.height())
            if (bitmap != null && !bitmap.isRecycled) canvas.drawBitmap(bitmap, null, box, paint)
            dynamicItem.dynamicTexts[key]?.let { text ->
                canvas.translate((box.width() - text.width) / 2, (box.height() - text.height) / 2)
                text.paint.alpha = paint.alpha
                text.draw(canvas)
            }
            canvas.restore()
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt()
}
