/*
 * Draws a horizontal bar whose filled part grows with a progress value between 0 and max, either
 * set directly or driven by a value animator. playAnimation and startProgress restart the animator
 * from 0 to 100 over the given time, and each frame stores the value, redraws and passes it to
 * onProgressChange. pauseAnimation and resumeAnimation hold and continue a run. Background and
 * fill are both rounded rectangles, and the fill is painted with a gradient that spans its current
 * width.
 */
package com.lannevel.porostwo.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class CustomProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val progressRect = RectF()
    private val backgroundRect = RectF()
    private var progress: Float = 0f
    private var max: Float = 100f
    private var radius: Float = 0f

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.parseColor("#0D000000")
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor("#00C2B2")
    }

    var onProgressChange: ((Float) -> Unit)? = null

    /**
     * The animated range of 0 to 100 equals max, so a finished run fills the full width.
     */
    private val animator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 100f). apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                updateProgress(value)
                onProgressChange?.invoke(value)
            }
        }

    fun updateProgress(value: Float) {
        progress = value
        invalidate()
    }

    /**
     * A running run is cancelled first, so each call starts over from 0 with the new duration.
     */
    fun playAnimation(time: Long) {
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.duration = time
        animator.start()
    }

    /**
     * Stays 0 until setProgressDuration is called, and with 0 startProgress jumps straight to the
     * end value.
     */
    private var progressDuration = 0L

    /** The length of a whole run that startProgress plays, in milliseconds. */
    fun setProgressDuration(duration: Long) {
        progressDuration = duration
    }

    fun startProgress() = playAnimation(progressDuration)

    /**
     * Only pauses, so resumeAnimation can continue the run from where it stopped.
     */
    fun stopProgress() = pauseAnimation()

    fun pauseAnimation() {
        if (animator.isRunning) {
            animator.pause()
        }
    }

    fun resumeAnimation() {
        if (animator.isPaused) {
            animator.resume()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The corner radius is taken from half the view's width, not its height.
        radius = width / 2f
        backgroundRect.left = 0f
        backgroundRect.top = 0f
        backgroundRect.right = width.toFloat()
        backgroundRect.bottom = height.toFloat()

        // For example, progress 25 with max 100 on a 400 px wide view gives a fill 100 px wide.
        val progressWidth = (progress / max) * width
        progressRect.left = 0f
        progressRect.top = 0f
        progressRect.right = progressWidth
        progressRect.bottom = height.toFloat()

        // The gradient is rebuilt on every draw so that both colours always span just the filled
        // part, and as the shader it replaces the colour set on progressPaint in init.
        val gradient = LinearGradient(0f, 0f, progressRect.right, progressRect.bottom,
            intArrayOf(Color.parseColor("#FFFE4C81"), Color.parseColor("#FFFE6593")),
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        progressPaint.shader = gradient

        // The background is drawn first so that the fill lies on top of it.
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint)
    }
}
