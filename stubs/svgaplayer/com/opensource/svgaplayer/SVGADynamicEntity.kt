// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer), which no registry
// serves: images and text that replace the layers named by an image key while drawing.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import java.net.URL
import java.util.concurrent.Executors

class SVGADynamicEntity {
    internal val dynamicImages = HashMap<String, Bitmap>()
    internal val dynamicTexts = HashMap<String, StaticLayout>()
    internal var onChanged: (() -> Unit)? = null

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
        onChanged?.invoke()
    }

    /** Loads the image at url in the background and shows it once it has arrived. */
    fun setDynamicImage(url: String, forKey: String) {
        loader.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?: return@execute
            Handler(Looper.getMainLooper()).post { setDynamicImage(bitmap, forKey) }
        }
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicTexts[forKey] = layoutText
        onChanged?.invoke()
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor()
    }
}
