/*
 * Shifts the canvas before the normal text drawing so that the left compound drawable, its padding
 * and the text are centred together horizontally.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        // 获取文本宽度
        val textWidth = paint.measureText(text.toString())
        val drawablePadding = compoundDrawablePadding
        // 获取图片的宽度
        val drawableWidth = drawables[0]?.intrinsicWidth ?: 0
        val bodyWidth = textWidth + drawableWidth + drawablePadding
        // For example, width 300 with text 100, drawable 24 and padding 8 gives a body of 132 and
        // a shift of 84.
        canvas.translate((width - bodyWidth) / 2, 0f)
        super.onDraw(canvas)
    }
}
