package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** Bitmaps for the share poster: the downloaded background, scaled to the screen, and a view drawn into one. */
object BitmapUtils {

    /** The image at [url], or null when it can't be fetched or decoded. */
    suspend fun urlToBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    /** [bitmap] scaled to [width], keeping its aspect ratio. */
    fun scaleBitmap(bitmap: Bitmap, width: Int): Bitmap {
        val height = (bitmap.height.toLong() * width / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** [view] as laid out, drawn into a bitmap of its size. */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
