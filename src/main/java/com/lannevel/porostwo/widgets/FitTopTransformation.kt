package com.lannevel.porostwo.widgets

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Crops from the top-left corner to the requested size without scaling. The crop is limited to the
 * size of the source.
 */
class FitTopTransformation : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The id bytes form the disk cache key. Changing the string makes earlier cached results
        // unreachable.
        messageDigest.update(idBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return Bitmap.createBitmap(toTransform, 0, 0, minOf(outWidth, toTransform.width), minOf(outHeight, toTransform.height))
    }

    /**
     * All instances are equal, so the hashCode below must stay constant.
     */
    override fun equals(other: Any?): Boolean {
        return other is FitTopTransformation
    }

    override fun hashCode(): Int {
        return 1818904299
    }

    companion object {
        private val idBytes = "com.bumptech.glide.FitTopTransformation".toByteArray(Charset.forName("UTF-8"))
    }
}
