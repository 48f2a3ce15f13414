/*
 * Draws its text twice so that it has an outline. The first pass strokes the glyphs in
 * strokeColor, and the second pass fills them in the normal text colors on top. Both passes use
 * the same shadow layer, read from XML attributes at construction.
 */
package com.lannevel.porostwo.widgets

import com.lannevel.base.ext.dpToPxInt
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These are plain fields, so changing one does not trigger a redraw by itself. The new value
     * is used on the next draw.
     */
    var strokeWidth: Float = 0F

    var strokeColor: Int = 0

    var textShadowRadius: Float = 0F

    var textShadowDx: Float = 0F

    var textShadowDy: Float = 0F

    var textShadowColor: Int = 0

    @SuppressLint("ResourceAsColor")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // When attributes are missing, the stroke defaults to 1dp in transparent color and the
        // shadow defaults to zero with color 0.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, 0, 0)
        try {
            strokeWidth =
                a.getDimension(R.styleable.StrokeTextView_textStrokeWidth, dpToPxInt(1).toFloat())
            strokeColor = a.getColor(
                R.styleable.StrokeTextView_textStrokeColor,
                ResourcesCompat.getColor(resources, R.color.transparent, null)
            )

            textShadowRadius = a.getDimension(R.styleable.StrokeTextView_textShadowRadius, 0f)
            textShadowDx = a.getDimension(R.styleable.StrokeTextView_textShadowDx, 0f)
            textShadowDy = a.getDimension(R.styleable.StrokeTextView_textShadowDy, 0f)
            textShadowColor = a.getColor(R.styleable.StrokeTextView_textShadowColor, 0)

        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The ColorStateList is saved because the stroke pass replaces the text color and the fill
        // pass has to restore it.
        val textColor = this.textColors

        // The stroke pass uses round joins, which smooth the outline at sharp glyph corners.
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = strokeWidth
        paint.setShadowLayer(textShadowRadius, textShadowDx, textShadowDy, textShadowColor)
        super.setTextColor(strokeColor)
        super.onDraw(canvas)

        // In FILL style the stroke width has no effect, so this pass draws the plain glyphs over
        // the centre of the outline.
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(textShadowRadius, textShadowDx, textShadowDy, textShadowColor)
        super.setTextColor(textColor)
        super.onDraw(canvas)
    }

    init {
        readAttributes(context, attrs)
        // 支持View阴影效果
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}
