// Stand-in for the lyrics library's FloatLyricsView (com.zlm.hp), which no registry serves: shows
// the current lyric line, coloured in the highlight colour as far as the line has played, and the
// next line below it, playing on its own clock from the position it is put at.
package com.zlm.hp.lyrics.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import lyrics.LrcReader
import lyrics.model.LyricsLine

class FloatLyricsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var reader: LrcReader? = null
    private var status = 0
    private var position = 0L
    private var startedAt = 0L
    private var playing = false
    private var colors = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
    private var highlightColors = intArrayOf(0xFF00E0B7.toInt(), 0xFF00E0B7.toInt())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * resources.displayMetrics.scaledDensity }
    private val extraPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = paint.textSize }
    private val ticker = object : Runnable {
        override fun run() {
            if (!playing) return
            invalidate()
            postDelayed(this, 30)
        }
    }

    /** The view's state, e.g. 1 while the lyrics load. */
    fun setLrcStatus(status: Int) {
        this.status = status
        invalidate()
    }

    fun setLyricsReader(reader: LrcReader?) {
        this.reader = reader
        invalidate()
    }

    fun initLrcData() {
        release()
        reader = null
        position = 0
        invalidate()
    }

    fun seekto(progress: Int) {
        position = progress.toLong()
        if (playing) startedAt = SystemClock.uptimeMillis()
        invalidate()
    }

    fun resume() {
        if (playing) return
        playing = true
        startedAt = SystemClock.uptimeMillis()
        post(ticker)
    }

    fun release() {
        if (playing) position = currentPosition()
        playing = false
        removeCallbacks(ticker)
    }

    fun setSize(fontSize: Int, extraFontSize: Int, invalidate: Boolean) {
        paint.textSize = fontSize.toFloat()
        extraPaint.textSize = extraFontSize.toFloat()
        if (invalidate) invalidate()
    }

    fun setPaintHLColor(colors: IntArray, invalidate: Boolean) {
        highlightColors = colors
        if (invalidate) invalidate()
    }

    fun setPaintColor(colors: IntArray, invalidate: Boolean) {
        this.colors = colors
        if (invalidate) invalidate()
    }

    private fun currentPosition() = if (playing) position + SystemClock.uptimeMillis() - startedAt else position

    override fun onDraw(canvas: Canvas) {
        val lines = reader?.lines ?: return
        if (lines.isEmpty()) return
        val now = currentPosition()
        val index = lines.indexOfLast { it.start <= now }.coerceAtLeast(0)
        val current = lines[index]
        val lineHeight = paint.fontSpacing
        drawLine(canvas, current, paddingTop - paint.ascent(), now)
        lines.getOrNull(index + 1)?.let {
            extraPaint.shader = gradient(colors, extraPaint.measureText(it.text))
            canvas.drawText(it.text, paddingLeft.toFloat(), paddingTop - paint.ascent() + lineHeight, extraPaint)
        }
    }

    private fun drawLine(canvas: Canvas, line: LyricsLine, baseline: Float, now: Long) {
        val text = line.text
        val width = paint.measureText(text)
        val x = paddingLeft.toFloat()
        paint.shader = gradient(colors, width)
        canvas.drawText(text, x, baseline, paint)
        val span = (line.end - line.start).coerceAtLeast(1)
        val done = ((now - line.start).toFloat() / span).coerceIn(0f, 1f)
        if (done <= 0f) return
        canvas.save()
        canvas.clipRect(x, 0f, x + width * done, height.toFloat())
        paint.shader = gradient(highlightColors, width)
        canvas.drawText(text, x, baseline, paint)
        canvas.restore()
    }

    private fun gradient(colors: IntArray, width: Float): Shader? =
        if (colors.size < 2) null else LinearGradient(0f, 0f, width.coerceAtLeast(1f), 0f, colors, null, Shader.TileMode.CLAMP)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(ticker)
    }
}
