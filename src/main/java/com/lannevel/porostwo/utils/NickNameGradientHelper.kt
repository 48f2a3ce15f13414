package com.lannevel.porostwo.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.widget.TextView

/**
 * Nickname colours as the server sends them ("#RRGGBB" strings): one colour paints the name flat,
 * several paint it in a left-to-right gradient. No usable colour leaves the text colour as it is.
 */
object NickNameGradientHelper {
    fun parseColors(colors: List<String?>?): IntArray? {
        val parsed = colors.orEmpty().mapNotNull { color ->
            color?.trim()?.takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        }
        return if (parsed.isEmpty()) null else parsed.toIntArray()
    }

    private fun shader(colors: IntArray, width: Float): Shader {
        // LinearGradient needs two colours at least, so a single colour is doubled into a flat fill.
        val finalColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        return LinearGradient(0f, 0f, width.coerceAtLeast(1f), 0f, finalColors, null, Shader.TileMode.CLAMP)
    }

    /** Paints the view's current text; null or unusable colours clear an earlier gradient. */
    fun applyNickNameColors(textView: TextView, colors: List<String?>?) {
        val parsed = parseColors(colors)
        textView.paint.shader = parsed?.let { shader(it, textView.paint.measureText(textView.text.toString())) }
        textView.invalidate()
    }

    fun setNickNameColor(textView: TextView, colors: List<String?>?) = applyNickNameColors(textView, colors)

    /** A span that paints [name] in the colours, or null when there are none to paint. */
    fun buildGradientForName(name: String?, colors: List<String?>?): CharacterStyle? {
        val parsed = parseColors(colors) ?: return null
        return object : CharacterStyle(), UpdateAppearance {
            override fun updateDrawState(tp: TextPaint) {
                tp.shader = shader(parsed, tp.measureText(name.orEmpty()))
            }
        }
    }
}
