/*
 * Restyles a TextView for a spriteId. It loads an optional background, then reflectively calls the
 * SpriteFont method named by textStyle and applies the color, size and bold flag that method
 * returns. Method lookups are cached in a companion map shared by all instances.
 */
package app.sprite2

import android.graphics.Color
import android.widget.TextView

import com.lannevel.base.bean.BaseFontConfigBean
import com.lannevel.base.ext.takeIfNotBlank
import com.lannevel.libsprite.provider.SpriteFont
import com.lannevel.libsprite.provider.SpriteImage
import com.lannevel.logger.LoganLogger

import app.util4.loadBackground

import java.lang.reflect.Method

/**
 * 更新文字样式
 */
class TextStyleApplier(private val tv: TextView, private val textStyle: String, private val bgImage: SpriteImage? = null) : SpriteApplier {

    private var lastSpriteId: String? = null

    override fun apply(spriteId: String) {
        // If the id matches the last one, nothing is reapplied, not even the background.
        if (spriteId == lastSpriteId) {
            return
        }
        lastSpriteId = spriteId

        //更新背景图片
        if (bgImage != null) {
            loadBackground(tv, bgImage.url(spriteId))
        }

        //更新文字样式
        val styleMethod = textStyle.takeIfNotBlank()?.let { findStyleMethod(it) } ?: return
        // Any result that is not a BaseFontConfigBean is ignored.
        val result = styleMethod.invoke(SpriteFont, spriteId) as? BaseFontConfigBean ?: return
        result.textColor?.let {
            tv.setTextColor(Color.parseColor(it))
        }
        result.textSize?.let {
            // This assigns through setTextSize(float), so a value of 14 becomes 14sp.
            tv.textSize = it.toFloat()
        }
        result.isBold?.let {
            tv.paint.isFakeBoldText = it
        }
    }

    companion object {
        private val methodCache = mutableMapOf<String, Method?>()

        fun findStyleMethod(name: String): Method? {
            // getOrPut treats a stored null like a missing key, so a failed lookup is retried and
            // logged again on every call.
            return methodCache.getOrPut(name) {
                try {
                    SpriteFont::class.java.getMethod(name, String::class.java)
                } catch (e: java.lang.Exception) {
                    LoganLogger.ChannelLog.error("ConfigElement", "getStyleMethod error: ${e.stackTraceToString()}")
                    null
                }
            }
        }
    }
}
