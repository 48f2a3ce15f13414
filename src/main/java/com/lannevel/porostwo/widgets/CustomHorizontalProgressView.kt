/*
 * A rounded horizontal progress bar drawn straight on the canvas: setProgressValue clamps the
 * value and asks for a redraw, and onDraw paints the full track first, then the filled part over
 * it.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal bar filled from the left to progressValue percent (0..100) of its width. */
class CustomHorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5C8A") }
    private var progressValue = 0f

    fun setProgressValue(value: Float) {
        // Out-of-range input is clamped rather than rejected, so 150 draws as 100 and -5 draws as
        // an empty bar.
        progressValue = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        // The fill's right edge is width × progress / 100. For example, width 300 and progress 40
        // fill to x = 120. A corner radius of half the height gives both bars round ends.
        canvas.drawRoundRect(0f, 0f, width * progressValue / 100f, height.toFloat(), radius, radius, progressPaint)
    }
}
