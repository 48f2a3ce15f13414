/*
 * setProgress clamps the percentage and invalidates the view. onDraw paints the full rounded
 * track, then the fill from the left edge to that share of the width, reusing one RectF.
 */
package com.lannevel.porostwo.business.romantic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The romantic task bar: a rounded track filled from the left to the percentage (0-100) that
 * RomanticView sets from current / total.
 */
class RomaticHorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF5C8A.toInt() }
    private val rect = RectF()

    fun setProgress(percent: Float) {
        // Out-of-range input is clamped, for example 130 becomes 100 and -5 becomes 0.
        progress = percent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height gives both bars fully rounded ends.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // For example, a width of 200 at progress 30 puts the fill's right edge at 60.
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
