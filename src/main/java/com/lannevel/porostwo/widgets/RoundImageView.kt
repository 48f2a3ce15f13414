/*
 * Clips an image to a rectangle whose four corners can each have their own radius, read once from
 * styled attributes. A shared corner_radius fills any corner whose own value is zero. onDraw
 * rebuilds the clip path on every frame before the image is drawn.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lannevel.poros.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {
    /**
     * Radii are whole pixels, because getDimensionPixelOffset truncates, e.g. 10.7 px becomes 10.
     */
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0

    private var cornerRadius = 0

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView).apply {
            cornerRadius = getDimensionPixelOffset(R.styleable.RoundImageView_corner_radius, 0)
            topLeftRadius = getDimensionPixelOffset(R.styleable.RoundImageView_top_left_image_corner_radius, 0)
            topRightRadius = getDimensionPixelOffset(R.styleable.RoundImageView_top_right_image_corner_radius, 0)
            bottomLeftRadius = getDimensionPixelOffset(R.styleable.RoundImageView_bottom_left_image_corner_radius, 0)
            bottomRightRadius = getDimensionPixelOffset(R.styleable.RoundImageView_bottom_right_image_corner_radius, 0)

            // Zero means unset, so a corner cannot stay square while corner_radius is nonzero;
            // e.g. corner_radius 8 with top_left 16 gives 16, 8, 8, 8.
            if (cornerRadius != 0) {
                if (topLeftRadius == 0) {
                    topLeftRadius = cornerRadius
                }
                if (topRightRadius == 0) {
                    topRightRadius = cornerRadius
                }
                if (bottomLeftRadius == 0) {
                    bottomLeftRadius = cornerRadius
                }
                if (bottomRightRadius == 0) {
                    bottomRightRadius = cornerRadius
                }
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Clips only when the radii fit side by side, e.g. width 100 with left radii 20 and 10 and
        // right radii 30 and 40 needs 20 + 40 < 100; otherwise the image is drawn unclipped.
        if (width > Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius) && height > Math.max(
                topLeftRadius,
                topRightRadius
            ) + Math.max(bottomLeftRadius, bottomRightRadius)
        ) {
            val path = Path()
            // Traced clockwise; each quadTo uses the corner point as its control point, so corners
            // are curves rather than exact circular arcs.
            path.moveTo(topLeftRadius.toFloat(), 0f)

            path.lineTo((width - topRightRadius).toFloat(), 0f)
            path.quadTo(width.toFloat(), 0f, width.toFloat(), topRightRadius.toFloat())

            path.lineTo(width.toFloat(), (height - bottomRightRadius).toFloat())
            path.quadTo(width.toFloat(), height.toFloat(), (width - bottomRightRadius).toFloat(), height.toFloat())

            path.lineTo(bottomLeftRadius.toFloat(), height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, (height - bottomLeftRadius).toFloat())

            path.lineTo(0f, topLeftRadius.toFloat())
            path.quadTo(0f, 0f, topLeftRadius.toFloat(), 0f)

            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
