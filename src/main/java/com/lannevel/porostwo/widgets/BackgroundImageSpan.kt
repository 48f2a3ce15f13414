/*
 * Paints a drawable behind the spanned text, then draws the text over it, optionally recolored.
 * getSize measures the span and caches the font metrics and width in fields, and draw later reads
 * them, so draw relies on an earlier getSize call. The width is the text width plus the left and
 * right margins, or the drawable's intrinsic width when that option is set. The drawable gets that
 * width and a fixed height, centered between the line's top and bottom.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.Log
import com.blankj.utilcode.util.SizeUtils

/**
 * Draws a drawable as the background of the span's text, vertically centered at the given height,
 * with optional margins, vertical padding and text color.
 */
class BackgroundImageSpan constructor(
    private var resId: Int,
    private var drawable: Drawable?
) : ReplacementSpan() {
    /**
     * Height of the background drawable; it is 14dp unless a constructor supplies one.
     */
    private var height: Int =SizeUtils.dp2px(14f)
    private var width: Int
    /**
     * Non-null only after getSize has received metrics; draw uses it to choose between centered
     * text and text on the line's baseline.
     */
    private var fontMetrics: Paint.FontMetricsInt? = null
    private var leftMargin = 0f
    private var rightMargin = 0f
    private var verticalPadding = 0
    private var useIntrinsicWidth = false
    // Used only when set through the constructor; otherwise the paint's own color is kept
    private var textColor = -1
    private var hasTextColor = false

    init {
        width = -1
    }

    constructor(resId: Int, drawable: Drawable?, height: Int) : this(resId, drawable) {
        this.height = height
    }

    constructor(resId: Int, drawable: Drawable?, height: Int, textColor: Int) : this(
        resId,
        drawable
    ) {
        this.height = height
        this.textColor = textColor
        this.hasTextColor = true
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        var fontMetricsInt = fontMetricsInt
        if (fontMetricsInt != null) {
            paint.getFontMetricsInt(fontMetricsInt)
            fontMetrics = fontMetricsInt
        }
        var tempWidth: Int
        if (useIntrinsicWidth && drawable != null) {
            width = drawable!!.intrinsicWidth
            tempWidth = drawable!!.intrinsicWidth
        } else {
            // Margins are added here, so with margins 4 and 6, text 30px wide gives a width of 40.
            tempWidth = measureTextWidth(paint, text, start, end)
        }
        width = tempWidth
        // Only top and bottom are widened, while ascent and descent are kept.
        if (verticalPadding != 0 && fontMetricsInt != null) {
            fontMetricsInt.top = fontMetricsInt.top - verticalPadding
            fontMetricsInt.bottom = fontMetricsInt.bottom + verticalPadding
        }
        return tempWidth
    }

    private fun measureTextWidth(paint: Paint, text: CharSequence, start: Int, end: Int): Int {
        return paint.measureText(text, start, end).toInt() + leftMargin.toInt() + rightMargin.toInt()
    }

    private fun computeBaselineOffset(paint: Paint): Float {
        val metrics = paint.fontMetrics
        // Offset from the vertical center down to the baseline that centers the glyphs: ascent -20
        // and descent 5 give 25/2 - 5 = 7.5.
        return (metrics.descent - metrics.ascent) / 2 - metrics.descent
    }

    fun drawDrawable(
        canvas: Canvas,
        width: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint?
    ) {
        if (drawable == null) {
            Log.e(TAG, "mDrawable is null draw()")
            return
        }
        // Centers the drawable in the line: top 0, bottom 30 and height 14 give transY 8.
        val transY = top + (bottom - top - height) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        // Bounds are set on every draw, so the drawable follows the width from the last
        // measurement.
        drawable?.setBounds(0, 0, width, height)
        drawable?.draw(canvas)
        canvas.restore()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        drawDrawable(canvas, width, x, top, y, bottom, paint)
        // The paint is shared with the surrounding text, so its color is restored after drawing.
        val originalColor = paint.color
        if (hasTextColor) {
            paint.color = textColor
        }
        if (fontMetrics != null) {
            // Vertical center of the drawable: with top 0, bottom 30 and height 14 this is 8 + 7 =
            // 15.
            val textBottom = top + (bottom - top - height) / 2 + height / 2
            canvas.drawText(
                text,
                start,
                end,
                x + leftMargin,
                textBottom + computeBaselineOffset(paint),
                paint
            )
        } else {
            // Without cached metrics, the text stays on the line's own baseline.
            canvas.drawText(text, start, end, x + leftMargin, y.toFloat(), paint)
        }
        paint.color = originalColor
    }

    override fun updateDrawState(tp: TextPaint) {
        // do nothing
    }

    fun setRightMargin(margin: Float) {
        rightMargin = margin
    }

    fun setLeftMargin(margin: Float) {
        leftMargin = margin
    }

    fun setVerticalPadding(padding: Int) {
        verticalPadding = padding
    }

    fun setUseIntrinsicWidth(useIntrinsicWidth: Boolean) {
        this.useIntrinsicWidth = useIntrinsicWidth
    }

    companion object {
        private const val TAG = "BackgroundImageSpan"
    }
}
