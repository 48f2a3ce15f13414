/*
 * Draws a filled rounded rectangle with a drop shadow as the background of a ConstraintLayout.
 * Construction reads the corner radius, blur, offsets and colors from the ShadowLayout styleable.
 * It then pads each side by the blur plus the absolute offset on that axis, so children stay clear
 * of the shadow. Whenever the view gets a nonzero size, a new ARGB bitmap of that size is drawn
 * and set as the background, so the shadow follows the current dimensions.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import kotlin.math.abs

class ShadowLayout : ConstraintLayout {

    /** 圆角半径  */
    private var cornerRadius: Float = 0f
    /** 阴影模糊半径  */
    private var shadowBlur: Float = 0f

    /** 阴影横向偏移  */
    private var shadowDx: Float = 0f
    /** 阴影纵向偏移  */
    private var shadowDy: Float = 0f

    /**
     * Color handed to setShadowLayer; it falls back to color_black when the attribute is absent.
     */
    private var shadowColor: Int = 0

    /**
     * Fill color of the rounded rectangle drawn into the bitmap; it falls back to white when the
     * attribute is absent.
     */
    private var backgroundColor: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * 创建阴影图像
     */
    private fun createShadowBitmap(
        w: Int,
        h: Int,
        cornerRadius: Float,
        shadowBlur: Float,
        shadowDx: Float,
        shadowDy: Float,
        shadowColor: Int,
        backgroundColor: Int
    ): Bitmap {
        val output: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // 矩形
        val rect = RectF(shadowBlur, shadowBlur, w - shadowBlur, h - shadowBlur)

        // Both opposite edges move inward by the absolute offset whatever its sign, so the shifted
        // shadow still fits inside the bitmap; example: w 100, blur 4 and dx -3 give left 7 and
        // right 93.
        if (shadowDy > 0) {
            rect.top += shadowDy
            rect.bottom -= shadowDy
        } else if (shadowDy < 0) {
            rect.top += abs(shadowDy)
            rect.bottom -= abs(shadowDy)
        }

        if (shadowDx > 0) {
            rect.left += shadowDx
            rect.right -= shadowDx
        } else if (shadowDx < 0) {
            rect.left += abs(shadowDx)
            rect.right -= abs(shadowDx)
        }

        val shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = backgroundColor
        shadowPaint.style = Paint.Style.FILL
        // In the layout editor preview only the fill is drawn, without the shadow layer.
        if (!isInEditMode) {
            shadowPaint.setShadowLayer(shadowBlur, shadowDx, shadowDy, shadowColor)
        }

        // 在给定矩形上绘制圆角矩形
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        return output
    }

    // 读取属性
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = obtainAttributes(context, attrs, R.styleable.ShadowLayout)
        try {
            // The numeric indexes are positions in R.styleable.ShadowLayout, so they depend on the
            // attribute order declared there; radius and blur default to 4dp.
            cornerRadius = a.getDimension(1, DimensionUtils.dpToPx(4f))
            shadowBlur = a.getDimension(5, DimensionUtils.dpToPx(4f))
            shadowDx = a.getDimension(2, 0f)
            shadowDy = a.getDimension(3, 0f)
            shadowColor = a.getColor(4, ResourcesCompat.getColor(resources, R.color.color_black, null))
            backgroundColor = a.getColor(0, ResourcesCompat.getColor(resources, R.color.white, null))
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            a.recycle()
        }
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray): TypedArray {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)

        // 根据阴影周边距离设置 Padding(计算结果转为 int，灵活处理，确保四周有多的留白可显示发光阴影)
        val paddingH: Int = (shadowBlur + abs(shadowDx)).toInt()
        val paddingV: Int = (shadowBlur + abs(shadowDy)).toInt()
        setPadding(paddingH, paddingV, paddingH, paddingV)
    }

    /**
     * 更新背景
     */
    private fun updateBackground(w: Int, h: Int) {
        val shadowBitmap: Bitmap = createShadowBitmap(w, h, cornerRadius, shadowBlur, shadowDx, shadowDy, shadowColor, backgroundColor)
        background = BitmapDrawable(this.resources, shadowBitmap)
    }

    /**
     * Returning 0 stops the size of the bitmap background, which becomes the drawable's minimum,
     * from setting this view's suggested minimum size.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return 0
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped because Bitmap.createBitmap rejects a zero width or height.
        if (w > 0 && h > 0) {
            updateBackground(w, h)
        }
    }
}
