/*
 * Plays Lottie animations from files already on disk and frees the image bitmaps that the previous
 * animation left in the view. playCachedAnimation first stops the view and calls
 * clearAssetBitmaps, which uses reflection on Lottie's internals to recycle the bitmaps of the
 * current composition. It then loads the JSON from dataPath. When the image folder exists, it
 * attaches a FileAssetDelegate so that each image asset is decoded from that folder when Lottie
 * asks for it. After a start, the path is passed to SvgaLoader.exposePath.
 */
package com.lannevel.poros.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.manager.ImageAssetManager
import com.blankj.utilcode.util.ReflectUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.utils.ErrorLogger
import java.io.File
import java.io.FileInputStream

object LottieCacheHelper {

    /**
     * 强制使用本地文件路径播放缓存动画
     */
    fun playCachedAnimation(
        lottieAnimationView: LottieAnimationView,
        imagePath: String,
        dataPath: String,
        zipFileName: String?,
    ): Boolean {
        lottieAnimationView.cancelAnimation()
        // 播放前清理大图对象
        lottieAnimationView.clearAssetBitmaps()
        // Keeps the composition loaded below out of Lottie's composition cache, so the cache does
        // not hold a copy of it.
        lottieAnimationView.setCacheComposition(false)

        val imagesDir = File(imagePath)
        val jsonFile = File(dataPath)
        val imageFiles = imagesDir.exists()
        var jsonInput: FileInputStream? = null
        // Without an image folder the animation plays from JSON alone with no asset delegate. The
        // result is true only when the JSON stream was opened.
        if (!imageFiles){
            if (jsonFile.exists()){
                jsonInput = FileInputStream(jsonFile)
                lottieAnimationView.setAnimation(jsonInput,null)
                lottieAnimationView.setImageAssetDelegate(null)
                lottieAnimationView.playAnimation()
                SvgaLoader.exposePath(dataPath, zipFileName)
            }
            return jsonInput != null
        }
        // Opening a missing JSON file throws here, so the method returns false instead of playing.
        try {
            val rawAnimInput = FileInputStream(jsonFile)
            val finalPath = imagesDir.absolutePath
            lottieAnimationView.setAnimation(rawAnimInput,null)
            lottieAnimationView.setImageAssetDelegate(FileAssetDelegate(finalPath))
            lottieAnimationView.playAnimation()
            SvgaLoader.exposePath(dataPath, zipFileName)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    fun LottieAnimationView.clearAssetBitmaps() {
        try {
            // lottieDrawable is a private field of the view, so reflection is the only way to
            // reach it. Any lookup or cast failure lands in the catch below and is logged.
            val lottieDrawable = ReflectUtils.reflect(this)
                .field("lottieDrawable").get() as LottieDrawable

            val cachedAssetsManager = ReflectUtils.reflect(lottieDrawable)
                .method("getImageAssetManager")
                .get() as ImageAssetManager? ?: return

            val bitmaps = ReflectUtils.reflect(cachedAssetsManager).field("imageAssets").get() as MutableMap<String?, LottieImageAsset?>

            // Only bitmaps whose refId belongs to a layer of the current composition are recycled.
            // Other entries in imageAssets stay untouched.
            composition?.layers?.forEach {
                val refId = ReflectUtils.reflect(it).field("refId").get() as String?
                Log.d("LottieImageAsset","准备清理:$refId")
                if (bitmaps.containsKey(refId)){
                    bitmaps[refId]?.bitmap?.run {
                        if (!isRecycled){
                            recycle()
                        }
                    }
                    Log.d("LottieImageAsset","开始清理:$refId")
                    // After recycling, the slot is set to null so that Lottie asks the delegate
                    // for a new bitmap instead of drawing a recycled one.
                    updateBitmap(refId,null)
                    Log.d("LottieImageAsset","清理结果:$refId = ${bitmaps[refId]?.bitmap}")
                }
            }

            LottieCompositionFactory.clearCache(PorosApplication.context)
            Runtime.getRuntime().gc()

        } catch (e: Throwable) {
            ErrorLogger.logThrowableWithType(e)
        }
    }

    class FileAssetDelegate(private val path: String) : ImageAssetDelegate {
        private var cachedBitmap: Bitmap? = null

        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            val bitmapFile = "$path${File.separator}${asset.fileName}"
            // The field holds only the last bitmap decoded, because each fetch replaces it.
            cachedBitmap = decodeBitmapFile(bitmapFile, cachedBitmap)
            return cachedBitmap
        }
    }

    private fun decodeBitmapFile(bitmapFile: String?, cachedBitmap: Bitmap?): Bitmap? {
        val options = BitmapFactory.Options()
        // ARGB_4444 uses 2 bytes per pixel instead of 4 for ARGB_8888. A 100x100 image therefore
        // takes 20,000 bytes instead of 40,000. decodeFile returns null when the file cannot be
        // decoded.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444
        return BitmapFactory.decodeFile(bitmapFile, options)
    }
}
