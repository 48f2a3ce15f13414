/*
 * Draws an image span centred on the text's ascent-to-descent band instead of on the baseline. For
 * example, with y = 100, ascent -20, descent 6 and a drawable whose bounds bottom is 24, the
 * drawable is drawn from 100 + (-14)/2 - 12 = 81.
 */
package com.lannevel.im.kit.emoji

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/** An image span drawn centred on the line's text instead of on its baseline. */
class ImageSpanAlignCenter(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        val fm = paint.fontMetricsInt
        val transY = y + (fm.descent + fm.ascent) / 2 - image.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
