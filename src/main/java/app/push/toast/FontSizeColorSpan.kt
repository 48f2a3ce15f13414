/*
 * Draws a text span at its own sp size and colour inside a line laid out with another paint.
 * createPaint copies the line's paint and overrides the colour and the size, which DimenUtil
 * converts from sp with the application context. getSize and draw both use that paint, so the
 * measured width matches what is drawn.
 */
package app.push.toast

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import app.utils.AppContextHolder
import com.lannevel.base.guideview.DimenUtil

class FontSizeColorSpan(private var fontSizeSp: Int, private var color: Int) : ReplacementSpan() {
    private fun createPaint(paint: Paint): TextPaint {
        val textPaint = TextPaint(paint)
        textPaint.color = color
        textPaint.textSize = DimenUtil.sp2px(AppContextHolder.getContext(), fontSizeSp).toFloat()
        return textPaint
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
        val textPaint = createPaint(paint)
        // Example: with top 0, bottom 40, baseline y 30, ascent -20 and descent 5, the offset is
        // 45/2=22 minus 20, which is 2. The text is drawn at baseline 28, centred near 20.
        val fontMetricsInt = textPaint.fontMetricsInt
        // Centers the resized text vertically within the line
        canvas.drawText(
            text,
            start,
            end,
            x,
            y.toFloat() - ((fontMetricsInt.ascent + y + y + fontMetricsInt.descent) / 2 - (top + bottom) / 2),
            textPaint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is not changed, so the line height stays that of the surrounding paint.
        val textPaint = createPaint(paint)
        return textPaint.measureText(text, start, end).toInt()
    }

}
