/*
 * A Glide bitmap transformation that redraws an image through a zero-saturation color filter,
 * giving a gray copy of the same size.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 将Bitmap图片置为灰度
 * 主要思路：
 *          利用矩阵的方式，通过画笔的颜色过滤器把图片处理成黑白。
 *          首先通过new Canvas()创建一个画布,将传入的原图bitmap画在画布上。
 */
class GrayscaleTransformation : BitmapTransformation() {

    /**
     * The key is the class name alone, so every instance shares one disk-cache entry per source,
     * since the transformation holds no settings that would need to be in the key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val bytes = GrayscaleTransformation::class.java.name.toByteArray()
        messageDigest.update(bytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Size and config come from the source, so outWidth, outHeight and the pool are not used,
        // and the new bitmap is not taken from the pool.
        val bitmap = Bitmap.createBitmap(toTransform.width, toTransform.height, toTransform.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // 饱和度
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // Drawing at 0,0 onto a canvas of the same size covers every pixel once, through the gray
        // filter.
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }

}
