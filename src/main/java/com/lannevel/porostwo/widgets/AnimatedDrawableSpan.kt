/*
 * Renders a drawable in place of the spanned characters, sized to a fixed width and height and
 * centered vertically in the line, and reserves that width plus a right gap. Callers set the
 * drawable and a host TextView. The drawable's callback then forwards invalidation and frame
 * scheduling to that view. start, stop and release control the animation of an Animatable
 * drawable.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Draws a (possibly {@link Animatable}) drawable inline with text. The drawable is treated as an image span
 * and bound to a supplied width / height. The associated host view is used to invalidate the view
 * when the drawable's frame changes.
 */
class AnimatedDrawableSpan(
    private val width: Int,
    private val height: Int,
    private val rightPadding: Int,
    private val url: String
) : ReplacementSpan() {
    private var drawable: Drawable? = null
    /**
     * Held weakly so the span does not keep the TextView alive; the callbacks do nothing once it
     * is collected or cleared by release.
     */
    private var hostView: WeakReference<TextView>? = null

    private val callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            hostView?.get()?.postInvalidateOnAnimation()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
            // The drawable passes an absolute uptime, and subtracting the current uptime turns it
            // into the relative delay that postDelayed expects.
            hostView?.get()?.postDelayed(what, whenMillis - SystemClock.uptimeMillis())
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            hostView?.get()?.removeCallbacks(what)
        }
    }

    fun setHostView(textView: TextView) {
        this.hostView = WeakReference(textView)
    }

    fun getUrl(): String = url

    fun setDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        // The old drawable is stopped and detached first, so it can no longer invalidate or post
        // frames to the host.
        this.drawable?.callback = null
        this.drawable = drawable
        this.drawable?.let {
            it.setBounds(0, 0, width, height)
            it.callback = callback
        }
    }

    fun start() {
        (drawable as? Animatable)?.takeIf { it.isRunning.not() }?.start()
    }

    fun stop() {
        (drawable as? Animatable)?.takeIf { it.isRunning }?.stop()
    }

    fun release() {
        stop()
        drawable?.callback = null
        drawable = null
        hostView = null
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
        val currentDrawable = drawable ?: return
        // Centers the image in the line: top 0, bottom 50 and height 40 give an offset of 5.
        val translateY = top + ((bottom - top - height) / 2)
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        currentDrawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.let {
            paint.getFontMetricsInt(it)
            val fontHeight = it.descent - it.ascent
            // The line is enlarged only when the image is taller than the font. With ascent -20,
            // descent 5 (25 high) and height 40, halfPadding is 7, ascent becomes -27 and descent
            // 13, so the line spans exactly 40.
            if (height > fontHeight) {
                val halfPadding = (height - fontHeight) / 2
                it.ascent -= halfPadding
                it.top = it.ascent
                it.descent += (height - fontHeight) - halfPadding
                it.bottom = it.descent
            }
        }
        return width + rightPadding
    }
}
