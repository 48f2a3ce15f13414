/*
 * Applies a Glide bitmap transformation that rounds each of the four corners of a loaded image
 * with its own radius in pixels. transform hands the radii to Glide's roundedCorners helper.
 * equals, hashCode and updateDiskCacheKey all derive from the same four radii, so two instances
 * with equal radii produce the same cache keys and can share cached results.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class CornersTransformation(
    private val ltCornerRadius: Int,
    private val lbCornerRadius: Int,
    private val rtCornerRadius: Int,
    private val rbCornerRadius: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, width: Int, height: Int): Bitmap {
        // The constructor order is left-top, left-bottom, right-top, right-bottom, but
        // roundedCorners takes top-left, top-right, bottom-right, bottom-left, so the arguments
        // are reordered here.
        return TransformationUtils.roundedCorners(
            pool,
            toTransform,
            ltCornerRadius.toFloat(),
            rtCornerRadius.toFloat(),
            rbCornerRadius.toFloat(),
            lbCornerRadius.toFloat()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CornersTransformation

        if (ltCornerRadius != other.ltCornerRadius) return false
        if (lbCornerRadius != other.lbCornerRadius) return false
        if (rtCornerRadius != other.rtCornerRadius) return false
        if (rbCornerRadius != other.rbCornerRadius) return false

        return true
    }

    /**
     * Must stay consistent with equals, since equal transformations need equal hashes to match as
     * cache keys.
     */
    override fun hashCode(): Int {
        var result = ltCornerRadius
        result = 31 * result + lbCornerRadius
        result = 31 * result + rtCornerRadius
        result = 31 * result + rbCornerRadius
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // The radii are hyphen-joined in constructor order, so lt=8, lb=0, rt=8, rb=0 hashes
        // "8-0-8-0" and any changed radius changes the disk cache key.
        messageDigest.update("$ltCornerRadius-$lbCornerRadius-$rtCornerRadius-$rbCornerRadius".toByteArray(Key.CHARSET))
    }

    companion object {
        private val idBytes =
            "com.lannevel.poros.protwo.widgets.CornersTransformation".toByteArray(Key.CHARSET)
    }
}
