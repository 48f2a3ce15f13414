/*
 * Draws a circular progress ring on a Canvas: a full track circle in insideColor, an arc whose
 * sweep is proportional to currentProgress / maxValue, and optional centred text. The init block
 * at the end runs after the field initialisers and sets every styled value, including
 * startDirection. setProgress and maxProgress are synchronized; setProgress clamps its value and
 * schedules a redraw. With gradient on, drawGradientArc paints the arc as one-degree slices whose
 * colour moves from the start colour toward the end colour.
 */
package com.lannevel.porostwo.widgets

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lannevel.base.guideview.Tools
import com.lannevel.im.kit.R
import com.lannevel.poros.R.styleable

class RoundProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 绘制的文本内容
    private var textContent: String? = null

    // 百分比模式
    private val percentMode = 0

    // 文本绘制区域
    private var textBounds: Rect? = null

    // 顺时针
    private val clockwiseValue = 1

    // 逆时针
    private val counterClockwiseValue = 2

    // 默认值
    private val defaultValue = 1

    // 渐变色变化
    private val colorEvaluator = ArgbEvaluator()

    // 渐变 绘制方向
    private var direction = clockwiseValue

    // 文本样式，默认百分比
    private var textMode = percentMode

    // 外层圆环的半径
    var outsideRadius = 0F

    // 外层圆环颜色
    var insideColor = 0

    // 进度条圆环颜色
    var outsideColor = 0

    // 中间文字的颜色
    var progressTextColor = 0

    // 中间文字的大小
    var progressTextSize = 0F

    // 设置圆环的宽度
    var progressWidth = 0F

    // 是否开启渐变色
    private var gradient = false

    // 渐变开始色
    private var gradientStartColor = 0

    // 渐变结束色
    private var gradientEndColor = 0

    // 最大进度，默认100
    private var maxValue = 0

    // 当前进度
    private var currentProgress = 0F

    // 进度条 起始位置 默认为3
    private val startDirection: Int

    // 画笔
    private val paint = Paint()


    /**
     * Any mode other than EXACTLY, AT_MOST included, gets the diameter plus one stroke width, not
     * capped by the parent; e.g. radius 132 and width 20 give 284 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量宽
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width: Int =
            if (widthSpecMode != MeasureSpec.EXACTLY) { // wrap_content
                (outsideRadius * 2 + progressWidth).toInt()
            } else {
                widthSize
            }

        // 测量高
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int =
            if (heightSpecMode != MeasureSpec.EXACTLY) { // wrap_content
                (outsideRadius * 2 + progressWidth).toInt()
            } else {
                heightSize
            }
        setMeasuredDimension(width, height)
    }

    // 绘制渐变色效果
    private fun drawGradientArc(
        canvas: Canvas,
        f: RectF,
        deviation: Double,
        speed: Float
    ) {
        var i = 0
        // The bound is the progress in degrees, e.g. 25 of 100 draws slices 0 to 89; the maxValue
        // > 0 test ends at once when the bound would be infinite or NaN.
        while (maxValue > 0 && i < deviation / maxValue * 360) {
            if (gradient) {
                // Overwrites the public outsideColor, so after a gradient draw it holds the last
                // slice's colour; the fraction i / 360 nears the end colour only close to a full
                // ring.
                outsideColor = colorEvaluator.evaluate(
                    i / 360f,
                    gradientStartColor, gradientEndColor
                ) as Int
            }
            paint.color = outsideColor
            if (i < maxValue * 360) {
                // Each slice starts i degrees from the start angle, negated when speed is -1, and
                // sweeps half a degree.
                canvas.drawArc(
                    f,
                    DirectionEnum.getDegreeOf(startDirection) + i * speed, speed * 0.5f,
                    false, paint
                )
            }
            i++
        }
    }

    // 设置进度.此为线程安全控件,由于考虑多线的问题,需要同步
    @Synchronized
    fun getProgress(): Float = currentProgress

    /**
     * Negative values leave progress unchanged; values over the maximum are clamped, e.g. 150 with
     * a maximum of 100 stores 100.
     */
    @Synchronized
    fun setProgress(progress: Int) {
        var progress = progress
        if (progress < 0) {
            return
        }
        if (progress > maxValue) {
            progress = maxValue
        }
        setProgressValue(progress.toFloat())
    }


    private fun setProgressValue(progress: Float) {
        this.currentProgress = progress
        // postInvalidate queues the redraw for the UI thread, so callers need not be on it.
        postInvalidate()
    }

    // 获取文本内容
    private val progressText: String
        /**
         * Percent mode prints the float quotient, e.g. 50 of 100 gives "50.0%"; the other mode
         * truncates, so 37.9 gives "37".
         */
        private get() = if (textMode == percentMode) {
            "" + (currentProgress / maxValue * 100) + "%"
        } else {
            "" + currentProgress.toInt()
        }

    // 设置最大进度,此为线程安全控件,由于考虑多线的问题,需要同步
    @get:Synchronized
    @set:Synchronized
    var maxProgress: Int
        get() = maxValue
        set(maxProgress) {
            // A negative value throws IllegalArgumentException; current progress is not re-clamped
            // and no redraw is queued.
            require(maxProgress >= 0) {
                ("maxProgress should not be less than 0")
            }
            this.maxValue = maxProgress
        }

    // 绘制进度条
    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both centre coordinates come from the width, so the ring is vertically centred only when
        // height equals width.
        val mCircleXY: Int = width / 2
        // 绘制最内层圆环
        paint.color = insideColor
        // The shared paint was left in FILL style by the previous frame's text, so STROKE is set
        // again here.
        paint.style = Paint.Style.STROKE // 设置空心
        paint.strokeWidth = progressWidth // 设置圆环宽度
        paint.isAntiAlias = true // 消除锯齿
        canvas.drawCircle(
            mCircleXY.toFloat(), mCircleXY.toFloat(), outsideRadius,
            paint
        )
        // 设置画笔颜色及 圆环半径
        paint.color = outsideColor
        paint.strokeCap = Paint.Cap.ROUND
        val oval = RectF(
            mCircleXY - outsideRadius, mCircleXY - outsideRadius,
            mCircleXY + outsideRadius, mCircleXY + outsideRadius
        )
        // Sweep is 360 * progress / max, negated when direction is not 1, e.g. 50 of 100 gives 180
        // or -180.
        canvas.drawArc(
            oval, DirectionEnum.getDegreeOf(startDirection),
            (if (direction == clockwiseValue) 360 else -360) * (currentProgress / maxValue), false, paint
        )
        // 如果开启渐变,则处理渐变情况
        if (gradient) {
            // Any direction value other than 1 counts as counter-clockwise, here and in the else
            // branch.
            if (direction == clockwiseValue) {
                drawGradientArc(
                    canvas, oval, currentProgress.toDouble(),
                    1f
                )
            } else {
                drawGradientArc(
                    canvas, oval, currentProgress.toDouble(),
                    -1f
                )
            }
        } else { // 画进度圆弧
            if (direction == clockwiseValue) {
                canvas.drawArc(
                    oval, DirectionEnum.getDegreeOf(startDirection),
                    360 * (currentProgress / maxValue), false, paint
                )
            } else {
                canvas.drawArc(
                    oval, DirectionEnum.getDegreeOf(startDirection),
                    -360 * (currentProgress / maxValue), false, paint
                )
            }
        }
        // 开始绘制内部文字
        if (progressTextSize > 0) {
            textBounds = Rect()
            paint.color = progressTextColor
            paint.textSize = progressTextSize
            // The paint is switched to FILL style here; its width, colour and size also change for
            // the text.
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            textContent = progressText
            paint.getTextBounds(textContent, 0, textContent!!.length, textBounds)
            val fontMetrics: Paint.FontMetricsInt = paint.getFontMetricsInt()
            // fontMetrics.top is negative, so this formula puts the middle of the text's line box
            // at the middle of the view.
            val baseline: Int = ((measuredHeight - fontMetrics.bottom
                    + fontMetrics.top) / 2 - fontMetrics.top)
            canvas.drawText(
                textContent!!, (measuredWidth / 2 - textBounds!!.width()
                        / 2).toFloat(), baseline.toFloat(), paint
            )
        }
    }

    // 枚举方向类，作为起始方向的选取
    enum class DirectionEnum(val direction: Int, val degree: Float) {
        /**
         * Degrees follow Canvas.drawArc, which measures clockwise from three o'clock, so TOP is
         * 270 and BOTTOM is 90.
         */
        LEFT(0, 180F), TOP(1, 270F), RIGHT(2, 0F), BOTTOM(3, 90F);

        fun equalsDescription(description: Int): Boolean {
            return direction == description
        }

        companion object {
            fun getDegreeOf(value: Int): Float {
                return fromDirection(value).degree
            }

            /**
             * Values outside 0 to 3 fall back to RIGHT, a start angle of 0.
             */
            fun fromDirection(value: Int): DirectionEnum {
                for (temp in values()) {
                    if (temp.equalsDescription(value)) {
                        return temp
                    }
                }
                return RIGHT
            }
        }
    }

    init {
        val a: TypedArray = context.theme // 获取主题中定义的属性,在attrs文件中定义的styleable中
            .obtainStyledAttributes(
                attrs,
                styleable.RoundProgressView, defStyleAttr, 0
            )
        // 获取自定义属性和默认值
        outsideColor = a.getColor(
            styleable.RoundProgressView_progress_outside_color,
            ContextCompat.getColor(context, R.color.wecan_gray_8c92a8)
        )
        outsideRadius = a.getDimension(
            styleable.RoundProgressView_progress_outside_radius,
            Tools.dp2px(context, 66f)
        )
        insideColor = a.getColor(styleable.RoundProgressView_progress_inside_color, ContextCompat.getColor(context, R.color.white))
        progressTextColor = a.getColor(
            styleable.RoundProgressView_progress_text_color,
            ContextCompat.getColor(context, R.color.wecan_gray_8c92a8)
        )
        progressTextSize = a.getDimension(
            styleable.RoundProgressView_progress_text_size,
            Tools.dp2px(context, 14f)
        )
        progressWidth = a.getDimension(
            styleable.RoundProgressView_progress_width,
            Tools.dp2px(context, 10f)
        )
        // Defaults: progress 50 of 100, start direction 3 (BOTTOM, 90 degrees), clockwise, no
        // gradient and percent text.
        currentProgress = a.getFloat(styleable.RoundProgressView_progress, 50f)
        maxValue = a.getInt(styleable.RoundProgressView_max_progress, 100)
        startDirection = a.getInt(styleable.RoundProgressView_start_direction, 3)
        direction = a.getInt(styleable.RoundProgressView_direction, clockwiseValue)
        gradient = a.getBoolean(styleable.RoundProgressView_gradient, false)
        gradientStartColor =
            a.getColor(styleable.RoundProgressView_gradient_start_color, Color.WHITE)
        gradientEndColor =
            a.getColor(styleable.RoundProgressView_gradient_end_color, Color.WHITE)
        textMode = a.getInt(styleable.RoundProgressView_text_format_mode, percentMode)
        a.recycle()
    }
}
