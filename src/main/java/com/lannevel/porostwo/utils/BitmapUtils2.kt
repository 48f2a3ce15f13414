/*
 * Two bitmap helpers: cacheBitmap passes the bitmap to the WeChat share helper, and bitmapToFile
 * saves it to the album as full-quality PNG, returning the file or null.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import app.wechat.WeChatShareHelper
import java.io.File

object BitmapUtils2 {
    fun cacheBitmap(bitmap: Bitmap) {
        WeChatShareHelper.getInstance().shareImage(bitmap)
    }

    fun bitmapToFile(bitmap: Bitmap): File? {
        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, 100)
    }
}
