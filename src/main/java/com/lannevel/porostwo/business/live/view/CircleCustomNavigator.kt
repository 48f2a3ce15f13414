/*
 * Draws a row of filled dots for a pager indicator, with one highlighted dot that slides between
 * dot centers as the pager scrolls. Dot centers are computed into points whenever layout, data or
 * size properties change, and onDraw paints only from that list and selectedX. onPageScrolled
 * interpolates selectedX while followTouch is on, and onPageSelected jumps it when followTouch is
 * off. circleCount has no setter, so after changing it the caller must trigger onDataSetChanged or
 * a layout for points to match.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import ui.utils.DensityUtils
import net.lucode.hackware.magicindicator.abs.IPagerNavigator as PageObserver

class CircleCustomNavigator(context: Context) : View(context), PageObserver {
    var circleColor = 0
        set(circleColor) {
            field = circleColor
            invalidate()
        }
    var unSelectedColor = 0
        set(unSelectedColor) {
            field = unSelectedColor
            invalidate()
        }
    /**
     * Gap in pixels between the edges of neighbouring dots; changing it recomputes all centers.
     */
    var circleSpacing = 0
        set(circleSpacing) {
            field = circleSpacing
            calculatePoints()
            invalidate()
        }
    private var selectedPosition = 0
    var circleCount = 0

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchSlop = 0
    var touchable = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val points = mutableListOf<PointF>()
    var followTouch = true

    /**
     * Current x center of the highlighted dot, which can sit between two entries of points during
     * a scroll.
     */
    private var selectedX = 0f

    var strokeWidth = 0
        set(strokeWidth) {
            field = strokeWidth
            invalidate()
        }

    var radius = 0
        set(radius) {
            field = radius
            calculatePoints()
            invalidate()
        }

    var startInterpolator: Interpolator? = LinearInterpolator()
        set(startInterpolator) {
            field = startInterpolator
            // a null interpolator falls back to linear
            if (startInterpolator == null) {
                field = LinearInterpolator()
            }
        }

    /**
     * Runs after the property initializers above, so the setters called from initDimensions find
     * points and paint already created; with circleCount still 0, calculatePoints returns early
     * here.
     */
    init {
        initDimensions(context)
    }

    private fun calculatePoints() {
        points.clear()
        if (circleCount <= 0) {
            return
        }
        // Rounds half the view height to the nearest pixel as the shared y of all dots.
        val centerY = (height / 2.0f + 0.5f).toInt()
        val yOffset = radius * 2 + circleSpacing
        // The first center sits one radius plus half the stroke (rounded) past the left padding.
        // Example with radius 6, spacing 16, stroke 2 and no padding: start 7, step 28, centers 7,
        // 35, 63.
        var baseX: Int = radius + (strokeWidth / 2.0f + 0.5f).toInt() + paddingLeft
        for (i in 0 until circleCount) {
            val point = PointF(baseX.toFloat(), centerY.toFloat())
            points.add(point)
            baseX += yOffset
        }
        // Keeps the highlight on the selected dot after a recompute; an out-of-range
        // selectedPosition leaves selectedX as it was.
        if (selectedPosition >= 0 && selectedPosition < points.size) {
            selectedX = points[selectedPosition].x
        }
    }

    private fun drawUnselectedCircles(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = unSelectedColor
        for (point in points) {
            canvas.drawCircle(point.x, point.y, radius.toFloat(), paint)
        }
    }

    private fun drawSelectedCircle(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = circleColor
        if (points.size > 0) {
            canvas.drawCircle(selectedX, height / 2.0f + 0.5f, radius.toFloat(), paint)
        }
    }

    private fun initDimensions(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        radius = DensityUtils.dpToPx(context, 3.0)
        circleSpacing = DensityUtils.dpToPx(context, 8.0)
        strokeWidth = DensityUtils.dpToPx(context, 1.0)
    }

    /**
     * Wrap-content height is the vertical padding, one diameter and two stroke widths; EXACTLY
     * takes the parent's size.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> result =
                paddingTop + paddingBottom + radius * 2 + strokeWidth * 2
            MeasureSpec.EXACTLY -> result = MeasureSpec.getSize(measureSpec)
        }
        return result
    }

    private fun measureWidth(measureSpec: Int): Int {
        var result = 0
        when (MeasureSpec.getMode(measureSpec)) {
            // Example with 3 dots, radius 6, spacing 16, stroke 2 and no padding: 36 + 32 + 4 = 72
            // pixels.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> result =
                paddingLeft + paddingRight + circleCount * radius * 2 + (circleCount - 1) * circleSpacing + strokeWidth * 2
            MeasureSpec.EXACTLY -> result = MeasureSpec.getSize(measureSpec)
        }
        return result
    }


    override fun onAttached() {}
    override fun onDetached() {}
    override fun onDataSetChanged() {
        calculatePoints()
        invalidate()
    }

    interface CircleClickListener

    /**
     * Assigning any value, including null, only turns touchable on; the getter always returns
     * null.
     */
    var circleClickListener: CircleClickListener?
        get() = null
        set(circleClickListener) {
            if (!touchable) {
                touchable = true
            }
        }

    override fun onDraw(canvas: Canvas) {
        paint.color = circleColor
        drawUnselectedCircles(canvas)
        drawSelectedCircle(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        calculatePoints()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = measureWidth(widthMeasureSpec)
        val measuredHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!followTouch) return
        if (points.isEmpty()) return
        // get left position info
        val currentPosition = Math.min(points.size - 1, position)
        val nextPosition = Math.min(points.size - 1, position + 1)
        val current = points[currentPosition]
        val next = points[nextPosition]
        // Moves from current toward next by the interpolated fraction; with centers 35 and 63,
        // offset 0.5 and a linear interpolator it lands at 49. The !! relies on the setter
        // replacing null with a linear interpolator.
        selectedX =
            current.x + (next.x - current.x) * startInterpolator!!.getInterpolation(positionOffset)
        invalidate()
    }

    /**
     * With followTouch on, only the index is stored and scrolling drives selectedX; otherwise the
     * highlight jumps straight to the new dot.
     */
    override fun onPageSelected(position: Int) {
        selectedPosition = position
        if (!followTouch) {
            if (position >= 0 && position < points.size) {
                selectedX = points[position].x
            }
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        // A down event is consumed only when touchable is set, which claims the rest of the
        // gesture for this view; every other event goes to the default View handling.
        if (event.action == MotionEvent.ACTION_DOWN && touchable) {
            touchDownX = touchX
            touchDownY = touchY
        } else {
            return super.onTouchEvent(event)
        }
        return true
    }
}
