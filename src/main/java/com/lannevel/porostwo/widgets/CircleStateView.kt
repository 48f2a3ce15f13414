/*
 * Draws two concentric filled circles as a status dot, a white outer circle and an inner circle
 * whose color setState switches between an inactive and an active value.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import geometry.calcDiameter

class CircleStateView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var outPaint = Paint()
    var inPaint = Paint()

    init {
        outPaint.isAntiAlias = true
        outPaint.color = Color.WHITE
        outPaint.style = Paint.Style.FILL
        inPaint.isAntiAlias = true
        inPaint.color = Color.parseColor("#999999")
        inPaint.style = Paint.Style.FILL
    }

    /**
     * Both circles share the view's center, and their radius comes from half of
     * calcDiameter(width, height). The inner radius is 4 px smaller, so a 4 px white ring shows
     * around the inner fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景圆
        canvas.drawCircle(width / 2f, height / 2f,
                calcDiameter(width, height) / 2f,
                outPaint)
        // 绘制中间圆
        canvas.drawCircle(width / 2f, height / 2f,
                calcDiameter(width, height) / 2f - 4,
                inPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * true selects the active inner color and false restores the initial one. invalidate then
     * makes onDraw repaint with it.
     */
    fun setState(inline: Boolean) {
        if (inline) {
            inPaint.color = Color.parseColor("#00C2B2")
        } else {
            inPaint.color = Color.parseColor("#999999")
        }
        invalidate()
    }
}
