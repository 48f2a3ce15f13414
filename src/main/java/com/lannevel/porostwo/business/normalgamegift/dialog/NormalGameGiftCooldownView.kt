/*
 * setCooldown stores the remaining and total seconds, hides the view once nothing remains, and
 * invalidates it. onDraw turns their ratio into a sector swept clockwise from twelve o'clock and
 * writes the remaining seconds in the center.
 */
package com.lannevel.porostwo.business.normalgamegift.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Cover over a gift box card while the box cools down: a dark sector for the part of the cooldown
 * still left, and the seconds left in the middle. Gone when nothing is left.
 */
class NormalGameGiftCooldownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var remainingSeconds = 0
    private var totalSeconds = 0
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 14f * resources.displayMetrics.scaledDensity
    }
    private val rect = RectF()

    fun setCooldown(remainingSeconds: Int, totalSeconds: Int) {
        this.remainingSeconds = remainingSeconds
        this.totalSeconds = totalSeconds
        // Zero or negative remaining seconds make the view GONE; onDraw also stops early in that
        // case.
        visibility = if (remainingSeconds > 0) VISIBLE else GONE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (remainingSeconds <= 0) return
        // For example, 15 of 60 seconds gives 0.25, a 90° sweep. Remaining above total is capped
        // to a full circle, and a total of 0 draws a full circle.
        val fraction = if (totalSeconds > 0) remainingSeconds.coerceAtMost(totalSeconds) / totalSeconds.toFloat() else 1f
        // The circle's radius is the larger side, so its sector reaches the corners; the clip then
        // trims it to the view.
        val size = maxOf(width, height).toFloat()
        rect.set(width / 2f - size, height / 2f - size, width / 2f + size, height / 2f + size)
        canvas.save()
        canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawArc(rect, -90f, 360f * fraction, true, coverPaint)
        canvas.restore()
        // Shifts the baseline by half the ascent plus descent, which centers the text vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText("${remainingSeconds}s", width / 2f, baseline, textPaint)
    }
}
