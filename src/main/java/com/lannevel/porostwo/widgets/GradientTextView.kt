/*
 * Draws its text with a horizontal linear gradient built from nickname colour strings.
 * setNickNameColors parses and stores the colours and requests a redraw. onDraw then installs the
 * gradient shader on the paint before the normal text drawing runs.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lannevel.porostwo.utils.NickNameGradientHelper

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null

    override fun onDraw(canvas: Canvas) {
        // The shader is set again on every draw because the paint keeps it between draws; without
        // colours or text it is cleared, so the plain text colour shows.
        val colors = gradientColors
        val text = getText()
        if (colors != null && colors.isNotEmpty() && !text.isNullOrEmpty()) {
            val textValue = text.toString()
            val textWidth = paint.measureText(textValue)
            // The gradient runs from x=0 across the measured text width and falls back to the view
            // width when that measure is 0; CLAMP holds the end colours past that width.
            val width = if (textWidth > 0f) textWidth else this.width.toFloat()
            // LinearGradient needs at least two colours, so a single colour is doubled to give a
            // flat fill.
            val finalColors = if (colors.size == 1) {
                intArrayOf(colors[0], colors[0])
            } else {
                colors
            }
            paint.shader = LinearGradient(
                0f,
                0f,
                width,
                0f,
                finalColors,
                null,
                Shader.TileMode.CLAMP
            )
        } else {
            paint.shader = null
        }
        super.onDraw(canvas)
    }

    fun setNickNameColors(colors: List<String>?) {
        gradientColors = NickNameGradientHelper.parseColors(colors)
        invalidate()
    }
}
