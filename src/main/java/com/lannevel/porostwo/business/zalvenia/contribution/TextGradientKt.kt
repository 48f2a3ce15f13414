/*
 * Paints a TextView's glyphs with a vertical two-colour gradient through its paint shader.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 给 TextView 文字设置自上而下的线性渐变,渐变高度优先取行高,行高无效时取 textSize。
 */
fun TextView.applyGradient(@ColorInt startColor: Int, @ColorInt endColor: Int) {
    // Example: with lineHeight 0 and textSize 42, the gradient spans 42px, and CLAMP holds the end
    // colours past that span.
    val height = if (lineHeight > 0) lineHeight.toFloat() else textSize
    paint.shader = LinearGradient(
        0f, 0f, 0f, height,
        startColor, endColor,
        Shader.TileMode.CLAMP
    )
    invalidate()
}
